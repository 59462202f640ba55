package soft.gen.selfiecamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
    /**
     * FileProvider keeps the roots it read for the life of the process, and each Robolectric test
     * has a files folder of its own: forget the last test's roots.
     */
    @Before
    public void forgetLastTestsProviderRoots() throws Exception
    {
        // Reflection is needed because the cache is private and static; if the field were renamed,
        // every test would fail here with NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static File savedPhoto() throws Exception
    {
        // The photo is saved in the external Pictures folder, where the flows save their photos.
        return SampleFlowsTest.jpeg(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES), Color.MAGENTA);
    }

    private static Activity shareScreen(File photo, String page)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Share.class)
                .putExtra("img_url", photo.getAbsolutePath())
                .putExtra("page", page);
        return Robolectric.buildActivity(Activity_Share.class, intent).setup().get();
    }

    /** Taps Share and returns the ACTION_SEND that the chooser offers, or null where nothing opened. */
    private static Intent tapShare(Activity screen)
    {
        screen.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // No chooser means the screen started nothing, as when the photo no longer exists.
        if (chooser == null) return null;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(screen.getString(R.string.app_name), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareOffersTheShownPhotoUntilItIsGone() throws Exception
    {
        File photo = savedPhoto();
        Activity screen = shareScreen(photo, "camera");
        assertNotNull(((ImageView) screen.findViewById(R.id.img_top)).getDrawable());

        Intent send = tapShare(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the file after the screen has shown it checks that Share looks for the file
        // when tapped, not only at startup.
        assertTrue(photo.delete());
        assertNull(tapShare(screen));
    }

    @Test
    public void fileProviderServesTheSharedPhotoToOtherApps() throws Exception
    {
        File photo = savedPhoto();
        Uri stream = tapShare(shareScreen(photo, "camera")).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is content, not file, so other apps read the photo through the provider.
        assertEquals("content", stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream))
        {
            // Byte-for-byte equal: the provider serves the file itself, not a re-encoded copy.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    private static Activity backFrom(String page) throws Exception
    {
        Activity screen = shareScreen(savedPhoto(), page);
        // Back must finish the share screen whatever the page is.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void backReopensTheFlowThatPageNamesInAnyCase() throws Exception
    {
        Intent frame = new Intent().putExtra("data", SampleFlowsTest.solid(Color.RED));
        Intent picked = new Intent().setData(Uri.fromFile(savedPhoto()));
        // Page names in upper or mixed case reopen the same flow, and answering its system screen
        // yields a share intent whose page is in lower case.
        assertEquals("camera", SampleFlowsTest.answer(backFrom("CAMERA"), MediaStore.ACTION_IMAGE_CAPTURE,
                Activity.RESULT_OK, frame).getStringExtra("page"));
        assertEquals("filter", SampleFlowsTest.answer(backFrom("Filter"), Intent.ACTION_PICK,
                Activity.RESULT_OK, picked).getStringExtra("page"));
        assertEquals("editor", SampleFlowsTest.answer(backFrom("editor"), Intent.ACTION_PICK,
                Activity.RESULT_OK, picked).getStringExtra("page"));
        // An unknown page finishes the screen and starts nothing.
        assertNull(shadowOf(backFrom("home")).getNextStartedActivity());
    }
}
