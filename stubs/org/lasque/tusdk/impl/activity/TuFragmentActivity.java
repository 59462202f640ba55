// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.impl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Stand-in for the image SDK's base screen (stubs/). onCreate runs initActivity(), then
 * initView(). After setAppExitInfoId, Back shows that string as a toast and leaves; without it
 * Back behaves as usual.
 */
public class TuFragmentActivity extends Activity
{
    private int appExitInfoId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initActivity();
        initView();
    }

    /** Sets the screen up before its views; subclasses call setRootView here. */
    protected void initActivity()
    {
    }

    /** Binds the screen's views, once the root view is set. */
    protected void initView()
    {
    }

    /**
     * Sets the layout as this screen's content.
     *
     * @param layoutId the layout
     * @param flags    not used by this stand-in
     */
    public void setRootView(int layoutId, int flags)
    {
        setContentView(layoutId);
    }

    /** Makes Back show this string and leave. */
    public void setAppExitInfoId(int stringId)
    {
        appExitInfoId = stringId;
    }

    @Override
    public void onBackPressed()
    {
        if (appExitInfoId == 0)
        {
            super.onBackPressed();
            return;
        }
        Toast.makeText(this, appExitInfoId, Toast.LENGTH_SHORT).show();
        finish();
    }
}
