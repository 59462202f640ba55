/*
 * Launch screen that waits for TuSDK's filter manager, then opens the dashboard one second later
 * and closes itself. The delayed open runs on a Handler created in the callback, and onDestroy
 * clears that Handler so a splash the user already left never starts the dashboard.
 */
package soft.gen.selfiecamera;

import android.content.Intent;
import android.os.Handler;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.secret.StatisticsManger;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.lasque.tusdk.modules.components.ComponentActType;

/**
 * @Describe: 启动画面
 */
public class ActivitySplash extends TuFragmentActivity
{
    public static final int layoutId = R.layout.activity_splash;
    /**
     * Stays null until the filter callback runs, which is why onDestroy checks it.
     */
    Handler handler;

    /**
     * 滤镜管理代理
     */
    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = new FilterManager.FilterManagerDelegate()
    {
        @Override
        public void onFilterManagerInited(FilterManager manager)
        {
            // A splash that was left before the filter manager was ready opens nothing.
            if (isDestroyed()) return;
            handler = new Handler();
            // The 1000 ms delay keeps the splash visible for at least one second after the filters
            // are ready.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent i = new Intent(ActivitySplash.this, ActivityDashboard.class);
                    startActivity(i);
                    // Finishing removes the splash from the back stack, so Back on the dashboard
                    // does not return to it.
                    finish();
                }
            }, 1000);


        }
    };

    /**
     * 初始化 Activity
     */
    @Override
    protected void initActivity()
    {
        super.initActivity();
        setRootView(layoutId,0);
        setAppExitInfoId(R.string.lsq_exit_info);
    }



    @Override
    protected void initView()
    {
        super.initView();

        // 应用统计组件
        StatisticsManger.appendComponent(ComponentActType.sdkComponent);

        // The dashboard is opened only from the callback.
        TuSdk.checkFilterManager(mFilterManagerDelegate);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Leaving the splash early cancels its pending open of the dashboard.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
