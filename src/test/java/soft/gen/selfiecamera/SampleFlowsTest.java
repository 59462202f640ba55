/*
 * Drives each dashboard flow end to end. A tap makes the SDK helper start its result screen;
 * answer sets that screen up, checks that it asked for the expected system action, feeds it a
 * result and returns whatever the dashboard then starts, which is the share screen or null. solid
 * and jpeg build pictures of one colour for the camera and picker answers, and
 * assertSharesPictureOf opens the share screen and compares its centre pixel with that colour.
 * ShareTest reuses answer, solid and jpeg.
 */
package soft.gen.selfiecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's selfie, gallery and filter flows, driven as a user's system camera or picker would. */
@RunWith(RobolectricTestRunner.class)
public class SampleFlowsTest
{
    /** Answers the system screen that the SDK opened from this screen; returns what that screen opens then. */
    static Intent answer(Activity from, String systemAction, int resultCode, Intent data) throws Exception
    {
        // The first activity the tapped screen started is the SDK's result screen, and setting it
        // up makes it start the system intent.
        Activity sdk = AppHost.screenFor(shadowOf(from).getNextStartedActivity()).setup().get();
        Intent system = shadowOf(sdk).getNextStartedActivity();
        assertEquals(systemAction, system.getAction());
        // Delivers the answer as if the system screen had returned it; the flow's delegates then
        // run and may start the share screen from the original screen.
        shadowOf(sdk).receiveResult(system, resultCode, data);
        assertTrue(sdk.isFinishing());
        // Null when the answer was a cancel or gave no picture.
        return shadowOf(from).getNextStartedActivity();
    }

    private static Intent tapAndAnswer(int buttonId, String systemAction, int resultCode, Intent data) throws Exception
    {
        ActivityDashboard dashboard = DashboardTest.readyDashboard();
        dashboard.findViewById(buttonId).performClick();
        return answer(dashboard, systemAction, resultCode, data);
    }

    static Bitmap solid(int color)
    {
        // 40 by 30, so (20, 15), the pixel that assertSharesPictureOf reads, is the centre.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    static File jpeg(File dir, int color) throws Exception
    {
        File file = File.createTempFile("picked", ".jpg", dir);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // JPEG at quality 100 is still lossy, so colours are later compared with a tolerance.
            solid(color).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Opens the share screen that the flow asked for and checks it shows a picture of this colour. */
    private static void assertSharesPictureOf(int color, Intent share, String page) throws Exception
    {
        assertEquals(page, share.getStringExtra("page"));
        File saved = new File(share.getStringExtra("img_url"));
        assertEquals(Activity_Share.class.getName(), share.getComponent().getClassName());
        Activity screen = AppHost.screenFor(share).setup().get();
        // The shared file must sit directly in the app's external Pictures folder.
        assertEquals(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        ImageView shown = screen.findViewById(R.id.img_top);
        int pixel = ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(20, 15);
        // Each channel may differ by at most 7 after the JPEG round trips: a red of 255 shown as
        // 249 passes, while 247 fails.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(color)) < 8);
        assertTrue(Math.abs(Color.green(pixel) - Color.green(color)) < 8);
        assertTrue(Math.abs(Color.blue(pixel) - Color.blue(color)) < 8);
    }

    @Test
    public void selfieSharesTheFrameTheCameraTook() throws Exception
    {
        Intent share = tapAndAnswer(R.id.img_selfie, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK,
                new Intent().putExtra("data", solid(Color.RED)));
        assertSharesPictureOf(Color.RED, share, "camera");
    }

    @Test
    public void galleryEditorSharesTheEditedCopyOfThePickedPhoto() throws Exception
    {
        // The picked file goes in the cache folder, so it cannot be mistaken for a saved copy in
        // Pictures.
        File picked = jpeg(DashboardTest.readyDashboard().getCacheDir(), Color.BLUE);
        Intent share = tapAndAnswer(R.id.img_gallary, Intent.ACTION_PICK, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        assertSharesPictureOf(Color.BLUE, share, "editor");
        // The editor saves a new file rather than sharing the picked one.
        assertNotEquals(picked.getAbsolutePath(), share.getStringExtra("img_url"));
    }

    @Test
    public void filterEditorSharesTheEditedCopyOfThePickedPhoto() throws Exception
    {
        File picked = jpeg(DashboardTest.readyDashboard().getCacheDir(), Color.GREEN);
        Intent share = tapAndAnswer(R.id.img_filteredit, Intent.ACTION_PICK, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        assertSharesPictureOf(Color.GREEN, share, "filter");
    }

    @Test
    public void cancelledCaptureOrPickOpensNothing() throws Exception
    {
        // Each call builds its own dashboard, and after a cancel that dashboard must have started
        // nothing.
        assertNull(tapAndAnswer(R.id.img_selfie, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_CANCELED, null));
        assertNull(tapAndAnswer(R.id.img_gallary, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null));
        assertNull(tapAndAnswer(R.id.img_filteredit, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null));
    }
}
