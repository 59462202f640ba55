/*
 * Filter sample for the suite group: the Bitmap picked in the album goes into the advanced editor,
 * and the editor's saved file goes to showShare under page "filter". A cancel at either step
 * shares nothing.
 */
package soft.gen.selfiecamera.examples.suite;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

import soft.gen.selfiecamera.R;
import soft.gen.selfiecamera.SampleBase;
import soft.gen.selfiecamera.SampleGroup;

/**
 * The advanced (filter) editor: the photo picked goes to it; its result opens the share screen.
 */
public class EditAdvancedComponentSample extends SampleBase
{
    public EditAdvancedComponentSample()
    {
        super(SampleGroup.GroupType.SuiteSample, R.string.sample_EditAdvancedComponent);
    }

    @Override
    public void showSample(final Activity activity)
    {
        componentHelper = new TuSdkHelperComponent(activity);
        componentHelper.presentAlbumComponent(new TuSdkHelperComponent.TuSdkComponentDelegate()
        {
            @Override
            public void onComponentFinished(Bitmap image, File imageFile)
            {
                // The editor runs on the same componentHelper and takes the decoded Bitmap, so it
                // saves a new file.
                componentHelper.presentAdvancedEditComponent(image, new TuSdkHelperComponent.TuSdkComponentDelegate()
                {
                    @Override
                    public void onComponentFinished(Bitmap edited, File editedFile)
                    {
                        // "filter" is the page that the share screen's Back matches to reopen this
                        // sample.
                        showShare(activity, editedFile, "filter");
                    }
                });
            }
        });
    }
}
