/*
 * Registers the selfie sample in the feature group and, when shown, opens the component camera;
 * once the capture comes back, the delegate hands the saved file to showShare with the page name
 * "camera".
 */
package soft.gen.selfiecamera.examples.feature;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

import soft.gen.selfiecamera.R;
import soft.gen.selfiecamera.SampleBase;
import soft.gen.selfiecamera.SampleGroup;

/**
 * The selfie camera: the photo taken opens the share screen.
 */
public class SelfishCameraSample extends SampleBase
{
    public SelfishCameraSample()
    {
        super(SampleGroup.GroupType.FeatureSample, R.string.sample_comp_SelfishCamera);
    }

    @Override
    public void showSample(final Activity activity)
    {
        componentHelper = new TuSdkHelperComponent(activity);
        componentHelper.presentCameraComponent(new TuSdkHelperComponent.TuSdkComponentDelegate()
        {
            @Override
            public void onComponentFinished(Bitmap image, File imageFile)
            {
                // "camera" is the page name that the share screen's Back matches, in any case, to
                // reopen this flow.
                showShare(activity, imageFile, "camera");
            }
        });
    }
}
