/*
 * Starts the app as the launcher does and follows the splash screen. The launcher activity is
 * resolved from the MAIN/LAUNCHER intent instead of being named. It then runs on Robolectric's
 * main looper, whose clock the test steps: nothing has started at nine seconds, and the home
 * screen starts by ten. A second test calls the splash interstitial's listener directly. While an
 * ad is open, the timer opens nothing, and closing the ad opens home. After Back and destroy, the
 * timer opens nothing.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The README's start command: the app runs from its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherActivityOpensHomeScreenAfterTimeOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving the launcher intent through the package manager checks the manifest's launcher
        // entry, not only the splash class.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcherClass =
                (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // Printed to the test output, so a run shows which activity was started.
        System.out.println("Starting " + launcherClass.getSimpleName());

        Activity splash = Robolectric.buildActivity(launcherClass, launch).setup().get();
        // After nine seconds of simulated time, the splash must still be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // One more second, ten in all, lets the timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Starting home from the sent intent confirms that the splash hands over an intent that
        // can be started.
        Activity home = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        System.out.println("Started " + home.getClass().getSimpleName() + " after the splash");
    }

    @Test
    public void adOnScreenOrBackLeavesTheTimerNothingToOpen() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The listener is read by reflection from the interstitial object, so the test can report
        // an ad opening and closing itself.
        AdListener ad = ReflectionHelpers.getField(splash.interstitial, "adListener");
        ad.onAdOpened();
        // Ten full seconds pass with the ad open, and no start may happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Closing the ad then opens home at once.
        ad.onAdClosed();
        assertEquals(Main_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ActivityController<Splash_Activity> left = Robolectric.buildActivity(Splash_Activity.class).setup();
        // Back is pressed on the splash, then the activity is taken through pause, stop and
        // destroy before the timer's time passes.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // When the time is due, nothing is started for the activity that was left.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
