// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * Stand-in for the image SDK's own camera and album screens (stubs/): it opens the system screen
 * that TuSdkHelperComponent asks for, and hands its result back to the helper. A cancel hands on
 * nothing.
 */
public class TuResultActivity extends Activity
{
    /** The system intent to open for a result. */
    public static final String EXTRA_REQUEST = "request";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {
            startActivityForResult((Intent) getIntent().getParcelableExtra(EXTRA_REQUEST), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && data != null)
        {
            TuSdkHelperComponent.onSystemResult(data);
        }
        finish();
    }
}
