/*
 * Tests the path from the splash to the home, the home's tabs, the broadcast that hides and shows
 * its tab bar, the return from the background to the splash, and the helper that puts ad slots
 * into lists. startHome, which the other test classes share, gives a home reached the way a user
 * launch reaches it. The background test moves the application's backgroundTime back between stop
 * and restart instead of waiting. The ad test switches ads on in a shared config and switches them
 * off again in finally.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.ads.AdSpacingListProvider;
import app.ads.ForegroundResumeApp;
import app.media.gallery.FragmentListPagerAdapter;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.fragment.ConvFragment;
import flc.ast.fragment.EditFragment;
import sdfg.fggh.vhg.R;
import stark.common.core.appconfig.AppConfigManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the launcher as Android does and follows it to the home. */
    static ActivityController<HomeActivity> startHome() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent from the manifest, so the splash gets what a real start gives it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // follow fails unless the last activity the splash started is the home.
        ActivityController<HomeActivity> home = TestDevice.follow(splash.get(), HomeActivity.class);
        // The splash finished itself, so the system stops it once the home is up.
        splash.pause().stop().destroy();
        return home;
    }

    @Test
    public void launcherOpensTheHomeWhoseTabsSwitchAndHide() {
        HomeActivity home = startHome().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        FragmentListPagerAdapter pages = (FragmentListPagerAdapter) pager.getAdapter();
        // The pager holds exactly two pages: the conv page, then the edit page.
        assertTrue(pages.getItem(0) instanceof ConvFragment);
        assertTrue(pages.getItem(1) instanceof EditFragment);
        assertEquals(2, pages.getCount());

        home.findViewById(R.id.tvTabEdit).performClick();
        // A tab click moves the pager and marks that tab as selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.tvTabEdit).isSelected());
        home.findViewById(R.id.tvTabConv).performClick();
        assertEquals(0, pager.getCurrentItem());

        View tabBar = home.findViewById(R.id.llTab);
        // A broadcast with IsClose true hides the tab bar, and one with false shows it again; the
        // idle lets the receiver run.
        home.sendBroadcast(new Intent("ACTION_DISMISS_TAB").putExtra("IsClose", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tabBar.getVisibility());
        home.sendBroadcast(new Intent("ACTION_DISMISS_TAB").putExtra("IsClose", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    @Test
    public void backAfterMoreThanFiveSecondsReopensTheSplash() {
        ActivityController<HomeActivity> home = startHome();
        // The time in the background is moved back, as the wall clock would have moved on.
        ForegroundResumeApp app = (ForegroundResumeApp) RuntimeEnvironment.getApplication();
        home.pause().stop();
        // Moving backgroundTime back 4000 ms makes the time away about 4 s, and resuming starts
        // nothing.
        app.backgroundTime -= 4000;
        home.restart().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        home.pause().stop();
        // Moving backgroundTime back 6000 ms on this stop makes resuming start the splash, with
        // backToForeground set.
        app.backgroundTime -= 6000;
        home.restart().resume();
        Intent splash = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("backToForeground", false));
        // The splash closes itself and leaves the user on the home.
        Activity reopened = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // With that extra the splash finishes at once and starts nothing, so the home stays on
        // top.
        assertTrue(reopened.isFinishing());
        assertNull(shadowOf(reopened).getNextStartedActivity());
    }

    @Test
    public void adSlotsEveryRateTimesRangeFromTheEndAndDroppedAgain() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add("item" + i);
        }
        AdSpacingListProvider<String> provider = new AdSpacingListProvider<>();
        // With ads off, setList returns the very list it was given.
        assertSame(items, provider.setList(items, 2));
        // Switches ads on with rate 2 in the config that e(2) returns; it is changed in place and
        // restored in finally.
        AppConfigManager.AFTConfig config = AppConfigManager.l().e(2);
        config.adEnable = true;
        config.rate = 2;
        try {
            List<String> withAds = new ArrayList<>(provider.setList(items, 2));
            // Ten items at rate 2 gain three empty ad slots at positions 2, 7 and 12: two items, a
            // slot, four items, a slot, four items, and a final slot.
            assertEquals(13, withAds.size());
            for (int i = 0; i < withAds.size(); i++) {
                assertEquals(Arrays.asList(2, 7, 12).contains(i), withAds.get(i) == null);
            }
            // getData drops the slots and gives back the ten items in order.
            assertEquals(items, provider.getData(withAds));
            // addData on three items with 1 puts a slot after item0 and another after item2.
            Collection<String> more = provider.addData(items.subList(0, 3), 1);
            assertEquals(Arrays.asList("item0", null, "item1", "item2", null), new ArrayList<>(more));
        } finally {
            // Switches ads off again, so the change does not outlast this test in the shared
            // config.
            config.adEnable = false;
        }
    }
}
