// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.core;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the image SDK's application base (stubs/: the SDK is served by no registry).
 * initPreLoader starts the preload that makes the filter manager ready; the app key is taken as
 * given, and nothing checks or makes one.
 */
public class TuSdkApplication extends Application
{
    /**
     * Starts the SDK preload.
     *
     * @param context the application's context
     * @param appKey  the app's SDK key, not checked here
     */
    public void initPreLoader(Context context, String appKey)
    {
        TuSdk.preload();
    }
}
