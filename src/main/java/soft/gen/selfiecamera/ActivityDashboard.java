/*
 * Main menu screen that opens three sample flows or the app's store page. initView registers a
 * filter-manager delegate, and only when TuSDK reports the filters ready does the delegate look up
 * the four image views and attach their click handlers. Until then a tap does nothing. One bounce
 * animation is loaded there and shared by three buttons, while the selfie button shakes once when
 * the menu appears.
 */
package soft.gen.selfiecamera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.secret.StatisticsManger;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.lasque.tusdk.modules.components.ComponentActType;

import soft.gen.selfiecamera.examples.feature.SelfishCameraSample;
import soft.gen.selfiecamera.examples.suite.EditAdvancedComponentSample;
import soft.gen.selfiecamera.examples.suite.EditMultipleComponentSample;

public class ActivityDashboard extends TuFragmentActivity
{
    public static final int layoutId = R.layout.activity_dashboard;

    /**
     * Bound only inside the delegate callback, so they stay null until the filter manager is
     * initialized.
     */
    private ImageView img_filteredit,img_gallary,img_like,img_selfie;

    private Animation animBounce;


    /**
     * 滤镜管理代理
     */
    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = new FilterManager.FilterManagerDelegate()
    {
        @Override
        public void onFilterManagerInited(FilterManager manager)
        {
           img_filteredit = findViewById(R.id.img_filteredit);
            img_gallary=findViewById(R.id.img_gallary);
            img_like=findViewById(R.id.img_like);
            img_selfie=findViewById(R.id.img_selfie);


            // Loaded once and reused by the gallery, filter and like buttons.
            animBounce = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);


            final Animation animShake = AnimationUtils.loadAnimation(ActivityDashboard.this, R.anim.anim_shake);
            img_selfie.startAnimation(animShake);


            // Unlike the other buttons, the selfie button plays no bounce on tap.
            img_selfie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SelfishCameraSample sample = new SelfishCameraSample();
                    sample.showSample(ActivityDashboard.this);
                }
            });




            img_gallary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_gallary.startAnimation(animBounce);
                    EditMultipleComponentSample sample = new EditMultipleComponentSample();
                    sample.showSample(ActivityDashboard.this);

                }
            });


            img_filteredit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    img_filteredit.startAnimation(animBounce);
                    EditAdvancedComponentSample sample = new EditAdvancedComponentSample();
                    sample.showSample(ActivityDashboard.this);



                }
            });

            img_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_like.startAnimation(animBounce);
                    // Builds a market: URI from this app's own package name, so it always points
                    // at the store page of the installed app.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());

                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // A device with no app that handles market: links throws
                    // ActivityNotFoundException here.
                    try {

                        startActivity(myAppLinkToMarket);

                    } catch (ActivityNotFoundException e) {

                        // The toast replaces a crash when no store app is present.
                        Toast.makeText(ActivityDashboard.this, " unable to find market app", Toast.LENGTH_LONG).show();

                    }
                }
            });




        }
    };

    /**
     * 初始化 Activity
     */
    @Override
    protected void initActivity()
    {
        super.initActivity();
        // The second argument is passed through unchanged to the TuSDK base activity.
        setRootView(layoutId,0);
        // Message resource the TuSDK base activity uses when the user leaves the app.
        setAppExitInfoId(R.string.lsq_exit_info);
    }



    @Override
    protected void initView()
    {
        super.initView();

        // 应用统计组件
        StatisticsManger.appendComponent(ComponentActType.sdkComponent);

        // The delegate above runs once the filter manager is ready.
        TuSdk.checkFilterManager(mFilterManagerDelegate);

    }
}
