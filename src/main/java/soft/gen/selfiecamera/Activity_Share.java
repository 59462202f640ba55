/*
 * Share screen for a saved photo: it reads the file path and the page it came from out of the
 * launching intent. It shows the image, offers a system share chooser for it, and on Back reopens
 * the flow named by page. The path and page strings are kept in fields because the share handler
 * and onBackPressed read them after initView returns.
 */
package soft.gen.selfiecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import org.lasque.tusdk.impl.activity.TuFragmentActivity;

import soft.gen.selfiecamera.examples.feature.SelfishCameraSample;
import soft.gen.selfiecamera.examples.suite.EditAdvancedComponentSample;
import soft.gen.selfiecamera.examples.suite.EditMultipleComponentSample;

public class Activity_Share extends TuFragmentActivity
{
    public static final int layoutId = R.layout.activity_share;
    private String imagePath;

    private ImageView img_top;
    private Button btn_share;
    private String page;


    @Override
    protected void initActivity()
    {
        super.initActivity();
        setRootView(layoutId,0);
    }

    @Override
    protected void initView()
    {
        super.initView();
        img_top = findViewById(R.id.img_top);
        btn_share = findViewById(R.id.btn_share);


        Intent intent = getIntent();
        if (null != intent)
        {

            // Set by SampleBase.showShare to the photo's absolute path.
            imagePath = intent.getStringExtra("img_url");
            page = intent.getStringExtra("page");


            // A missing file leaves the preview empty without an error.
            File imgFile = new  File(imagePath);
            if(imgFile.exists())
            {
                // Decodes the full-size image with no sampling.
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                img_top.setImageBitmap(myBitmap);
            }
        }


        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                File imgFile = new  File(imagePath);
                if(imgFile.exists())
                {
                    try
                    {

                        Intent intent = new Intent(Intent.ACTION_SEND);

                        // The authority is package name plus ".provider", so it has to match the
                        // provider declared for GenericFileProvider; the receiver gets a content
                        // URI rather than a file path.
                        intent.putExtra(Intent.EXTRA_STREAM, GenericFileProvider.getUriForFile(Activity_Share.this, getPackageName() + ".provider", imgFile));
                        // Without this flag the receiving app cannot read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setType("image/*");

                        // A chooser always shows the app picker, titled with the app name.
                        startActivity(Intent.createChooser(intent, Activity_Share.this.getString(R.string.app_name)));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        } );
    }


 @Override
 public void onBackPressed()
 {


    // The share screen finishes first, then the matching flow is started from it.
    super.onBackPressed();

// Values "camera", "filter" and "editor" reopen the camera, advanced editor or multi-component
// editor, ignoring case; any other value just closes the screen.
if(page.equalsIgnoreCase("camera"))
    {
        SelfishCameraSample sample = new SelfishCameraSample();
        sample.showSample(Activity_Share.this);
    }
    else if(page.equalsIgnoreCase("filter"))
    {
        EditAdvancedComponentSample sample = new EditAdvancedComponentSample();
        sample.showSample(Activity_Share.this);
    }
    else    if(page.equalsIgnoreCase("editor"))
    {
        EditMultipleComponentSample sample = new EditMultipleComponentSample();
        sample.showSample(Activity_Share.this);
    }

 }

}
