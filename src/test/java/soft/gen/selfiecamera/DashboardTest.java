/*
 * Robolectric checks of the dashboard. Its buttons stay unwired until the filter manager reports
 * ready, and the like button either opens the store listing or toasts that no market app exists.
 * Back on the dashboard or on the splash toasts the exit info and finishes. readyDashboard is
 * shared with SampleFlowsTest as the start of each flow.
 */
package soft.gen.selfiecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
    /**
     * The selfie, gallery, filter edit and like buttons, all expected to gain listeners at the
     * same moment.
     */
    private static final int[] BUTTONS = {R.id.img_selfie, R.id.img_gallary, R.id.img_filteredit, R.id.img_like};

    static ActivityDashboard readyDashboard()
    {
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // Runs the posted ready callback, so the buttons are wired before the dashboard is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    @Test
    public void buttonsAreWiredOnlyOnceFilterManagerIsReadyThenShakeOrBounce()
    {
        // Only create() is called and the looper is not idled, so the ready callback has not run
        // and no button has a listener yet.
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).create().get();
        for (int id : BUTTONS)
        {
            assertFalse(dashboard.findViewById(id).hasOnClickListeners());
        }

        View selfie = dashboard.findViewById(R.id.img_selfie);
        // Runs main-looper tasks one at a time, up to 10, and stops as soon as the selfie button
        // is wired.
        for (int turn = 0; turn < 10 && !selfie.hasOnClickListeners(); turn++)
        {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        for (int id : BUTTONS)
        {
            assertTrue(dashboard.findViewById(id).hasOnClickListeners());
        }
        // The selfie button starts shaking once it is wired, without any tap.
        assertNotNull("the selfie button shakes", selfie.getAnimation());
        for (int id : new int[] {R.id.img_gallary, R.id.img_filteredit, R.id.img_like})
        {
            View button = dashboard.findViewById(id);
            assertNull(button.getAnimation());
            button.performClick();
            assertNotNull("a tapped button bounces", button.getAnimation());
        }
    }

    @Test
    public void likeOpensTheStoreListingOrSaysNoMarketApp()
    {
        // Makes startActivity fail for intents that no activity resolves, so the first tap, with
        // no store app registered, takes the no-market path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityDashboard dashboard = readyDashboard();
        View like = dashboard.findViewById(R.id.img_like);

        like.performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // The expected text begins with a space, so the toast must match exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=soft.gen.selfiecamera"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "store.app.Listing";
        // Registers an activity for exactly this market URI, so the second tap resolves and starts
        // it.
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(market, store);
        like.performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(market.getData(), opened.getData());
    }

    @Test
    public void backOnDashboardOrSplashShowsExitInfoAndLeaves()
    {
        Activity[] screens = {readyDashboard(), Robolectric.buildActivity(ActivitySplash.class).setup().get()};
        for (Activity screen : screens)
        {
            // Clears earlier toasts so that each screen's own exit toast is the one checked.
            ShadowToast.reset();
            screen.onBackPressed();
            assertEquals(screen.getString(R.string.lsq_exit_info), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        }
    }
}
