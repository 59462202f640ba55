// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.lasque.tusdk.impl.activity.TuResultActivity;

/**
 * Stand-in for the image SDK's component helper (stubs/). The SDK's camera is a device and its
 * editors a renderer, neither of which exists here: the camera hands the capture to the system
 * camera and saves the frame that comes back as a JPEG; the album hands the choice to the system
 * picker and reads the chosen picture; the editors write the picture out again, unchanged, as a
 * new JPEG. Files go to the app's external Pictures folder. The system's results come back through
 * TuResultActivity. A cancel, or a picture that can't be read or written, tells the delegate
 * nothing.
 */
public class TuSdkHelperComponent
{
    private static final String TAG = "TuSdkHelperComponent";

    /** Told a component's result: the picture, and the JPEG it was saved to (null if not saved). */
    public interface TuSdkComponentDelegate
    {
        void onComponentFinished(Bitmap image, File imageFile);
    }

    /** The helper whose system screen is open, waiting for its result. */
    private static TuSdkHelperComponent waiting;

    private final Activity activity;
    private TuSdkComponentDelegate delegate;
    private boolean capture;

    public TuSdkHelperComponent(Activity activity)
    {
        this.activity = activity;
    }

    /** Opens the camera: the system camera takes the photo, which is saved. */
    public void presentCameraComponent(TuSdkComponentDelegate delegate)
    {
        open(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), true, delegate);
    }

    /** Opens the album: the system picker chooses a picture. */
    public void presentAlbumComponent(TuSdkComponentDelegate delegate)
    {
        open(new Intent(Intent.ACTION_PICK).setType("image/*"), false, delegate);
    }

    /** The multiple editor: the picture is saved again, unchanged. */
    public void presentMultipleEditComponent(Bitmap image, TuSdkComponentDelegate delegate)
    {
        saveAndTell(image, delegate);
    }

    /** The advanced (filter) editor: the picture is saved again, unchanged; no filter is drawn. */
    public void presentAdvancedEditComponent(Bitmap image, TuSdkComponentDelegate delegate)
    {
        saveAndTell(image, delegate);
    }

    private void open(Intent request, boolean capture, TuSdkComponentDelegate delegate)
    {
        this.capture = capture;
        this.delegate = delegate;
        waiting = this;
        activity.startActivity(new Intent(activity, TuResultActivity.class)
                .putExtra(TuResultActivity.EXTRA_REQUEST, request));
    }

    /** Called by TuResultActivity with the system screen's result, where it was not cancelled. */
    public static void onSystemResult(Intent data)
    {
        TuSdkHelperComponent helper = waiting;
        waiting = null;
        if (helper == null) return;
        if (helper.capture)
        {
            helper.saveAndTell(data.getParcelableExtra("data"), helper.delegate);
            return;
        }
        try
        {
            InputStream in = helper.activity.getContentResolver().openInputStream(data.getData());
            Bitmap image;
            try
            {
                image = BitmapFactory.decodeStream(in);
            }
            finally
            {
                in.close();
            }
            if (image != null) helper.delegate.onComponentFinished(image, null);
        }
        catch (IOException e)
        {
            Log.w(TAG, "the picked picture can't be read", e);
        }
    }

    private void saveAndTell(Bitmap image, TuSdkComponentDelegate delegate)
    {
        if (image == null) return;
        try
        {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = File.createTempFile("IMG_", ".jpg", dir);
            OutputStream out = new FileOutputStream(file);
            try
            {
                image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            finally
            {
                out.close();
            }
            delegate.onComponentFinished(image, file);
        }
        catch (IOException e)
        {
            Log.w(TAG, "the picture can't be saved", e);
        }
    }
}
