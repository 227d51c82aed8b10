/*
 * Tests the rate dialog shown when the exit screen opens, through its buttons and the "apprater"
 * shared preferences it keeps. Each showing adds one to launch_count and records date_firstlaunch
 * only once. When dontshowagain is set, the dialog still shows but writes neither key. Rate opens
 * Ad_Global.give_package as a URI and closes the dialog. Remind closes it and changes no
 * preference.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The rate dialog that the exit screen shows. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and the file name must match the one the dialog writes, or every
        // read sees defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    /** Opens the exit screen and returns the rate dialog it shows. */
    private static Custom_Dialog_Rate shown() {
        // A null intent is used because the dialog comes from the exit screen's own start,
        // whatever screen sent it.
        Flow.start(Exit_Activity.class, null);
        return (Custom_Dialog_Rate) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateOpensTheStorePageAndCloses() {
        Custom_Dialog_Rate dialog = shown();
        // The heading is compared exactly, trailing spaces included.
        assertEquals("Visiting Card Maker  ", ((TextView) dialog.findViewById(R.id.app_heading)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.rate_dialog_text)).getText().toString()
                .startsWith("If you enjoy using Visiting Card Maker"));

        dialog.findViewById(R.id.rate_dialog_btn).performClick();

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(Ad_Global.give_package), store.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachShowCountsALaunchAndKeepsTheFirstLaunchTime() {
        shown();
        assertEquals(1, prefs().getLong("launch_count", 0));
        // The default asked for is 0, so a value above 0 proves that a first launch time was
        // stored.
        long first = prefs().getLong("date_firstlaunch", 0);
        assertTrue(first > 0);

        // The simulated clock moves three days before the second showing. The count rises to 2,
        // while the first launch time must keep its first value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(3));
        shown();
        assertEquals(2, prefs().getLong("launch_count", 0));
        assertEquals(first, prefs().getLong("date_firstlaunch", 0));
    }

    @Test
    public void dontShowAgainStopsTheCounting() {
        // commit writes synchronously, so the flag is stored before the exit screen reads it.
        prefs().edit().putBoolean("dontshowagain", true).commit();
        // The flag stops the counting but not the dialog.
        assertTrue(shown().isShowing());
        assertFalse(prefs().contains("launch_count"));
        assertFalse(prefs().contains("date_firstlaunch"));
    }

    @Test
    public void remindClosesAndLeavesThePreferences() {
        Custom_Dialog_Rate dialog = shown();
        // The map is copied so that the comparison is against the values from before the click.
        Map<String, ?> before = new HashMap<>(prefs().getAll());

        dialog.findViewById(R.id.remind_dialog_btn).performClick();

        assertFalse(dialog.isShowing());
        // Equal maps show that remind added, removed and changed nothing.
        assertEquals(before, prefs().getAll());
    }
}
