/*
 * Application class that starts crash reporting and then preloads TuSDK with its app key before
 * any activity opens.
 */
package soft.gen.selfiecamera;

import com.tencent.bugly.crashreport.CrashReport;

import org.lasque.tusdk.core.TuSdkApplication;

public class TuApplication extends TuSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // The final true argument turns on the crash reporter's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        /* TuSDK 初始化 */
        initPreLoader(getApplicationContext(), "YOUR_TUSDK_APP_KEY");
    }
}
