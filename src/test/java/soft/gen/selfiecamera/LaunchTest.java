/*
 * Checks launch timing. The launcher activity is the splash, which starts the dashboard exactly
 * 1000 ms of looper time after the filter manager reports ready, and starts nothing if Back is
 * pressed either before or after that moment.
 */
package soft.gen.selfiecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void splashOpensDashboardOneSecondAfterFilterManagerIsReady() throws Exception
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TuApplication);
        Activity splash = AppHost.screenFor(AppHost.launcherIntent()).create().get();
        assertTrue(splash instanceof ActivitySplash);

        // The preload finishes and the filter manager reports ready on this turn of the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // After the ready turn, 999 ms is one short of the delay, so nothing may have started yet;
        // the next 1 ms is what crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyOpensNoDashboard() throws Exception
    {
        // Back before the filter manager has reported ready.
        ActivityController<? extends Activity> early = AppHost.screenFor(AppHost.launcherIntent()).create();
        // With only create(), the ready callback has not run yet when Back is pressed.
        early.get().onBackPressed();
        early.destroy();

        // Back after it is ready, before the 1000 ms are up.
        ActivityController<? extends Activity> late = AppHost.screenFor(AppHost.launcherIntent()).setup();
        // setup() followed by 500 ms lets the ready callback run and stops halfway into the 1000
        // ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        late.get().onBackPressed();
        late.pause().stop().destroy();

        // 2000 ms covers both delays; the application's shadow is checked because both splash
        // screens are destroyed, so null means neither of them started the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
