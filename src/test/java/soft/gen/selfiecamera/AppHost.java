/*
 * Boots the app as the launcher would and follows the screens it hands off to. launcherIntent
 * resolves the manifest's MAIN/LAUNCHER activity, and screenFor turns any explicit intent into a
 * Robolectric controller. start chains them: it sets up the launcher screen, then advances the
 * main looper in 100 ms steps and opens whatever each screen starts, until a dashboard appears.
 * Other tests reuse launcherIntent and screenFor.
 */
package soft.gen.selfiecamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric, its host here, as Android would: the manifest's launcher
 * activity, then the main looper until the dashboard is up. Run it with the README's start
 * command; it prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost
{
    /** The intent that opens the activity that the manifest names as the launcher. */
    static Intent launcherIntent()
    {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when this package declares no launcher activity, and the next
        // line then throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        return launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** The screen that an intent names, to be taken through its life as Android would. */
    static ActivityController<? extends Activity> screenFor(Intent intent) throws ClassNotFoundException
    {
        // The intent must name a component; asSubclass throws ClassCastException when the named
        // class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent);
    }

    @Test
    public void start() throws Exception
    {
        Activity screen = screenFor(launcherIntent()).setup().get();
        System.out.println("Started: " + screen.getClass().getSimpleName());
        // The loop runs at most 50 turns of 100 ms, about 5 s of looper time, so a stuck screen
        // ends it instead of hanging; the last screen reached is still printed.
        for (int turn = 0; turn < 50 && !(screen instanceof ActivityDashboard); turn++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null)
            {
                screen = screenFor(next).setup().get();
            }
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName());
    }
}
