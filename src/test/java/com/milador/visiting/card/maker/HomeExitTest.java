/*
 * Covers the home screen and the exit screen it leads to. The exit screen is reached as a user
 * would reach it, by Back on home, so every test that uses it also checks that home started it and
 * finished. On arrival the exit screen shows the rate dialog. Its buttons open a store developer
 * page, go back home, or go to the device home screen after broadcasting a close action.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home screen and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {

    private static String screen(Intent intent) {
        // Each intent checked here is explicit, so its component names the next screen.
        return intent.getComponent().getClassName();
    }

    /** The exit screen, opened by Back on the home screen. */
    private static Exit_Activity exit() {
        Main_Activity home = Flow.start(Main_Activity.class, null);
        home.onBackPressed();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), screen(sent));
        assertTrue(home.isFinishing());
        // The exit screen is started from the exact intent that home sent.
        return Flow.start(Exit_Activity.class, sent);
    }

    @Test
    public void homeStartOpensTheFormAndBackOpensExit() {
        Main_Activity home = Flow.start(Main_Activity.class, null);
        assertEquals(Detail_Fill_Activity.class.getName(), screen(Flow.click(home, R.id.start)));
        // exit() repeats the Back check, with its asserts, on a fresh home screen.
        exit();
    }

    @Test
    public void exitShowsRateDialogAndItsChoicesLeadOn() {
        Exit_Activity exit = exit();
        // ShadowDialog tracks the most recent dialog, which must be the rate dialog shown as the
        // exit screen opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof Custom_Dialog_Rate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Intent more = Flow.click(exit, R.id.more_app_notation);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"), more.getData());

        assertEquals(Main_Activity.class.getName(), screen(Flow.click(exit, R.id.exit_no)));

        // Yes starts the device home screen, and the broadcast below is its last broadcast.
        Intent home = Flow.click(exit, R.id.exit_yes);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is read, so the close action must come after anything else that
        // was sent.
        assertEquals("ACTION_CLOSE", sent.get(sent.size() - 1).getAction());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backOnExitReturnsHome() {
        Activity exit = exit();
        // Back on the exit screen returns home instead of leaving the app.
        exit.onBackPressed();
        assertEquals(Main_Activity.class.getName(), screen(shadowOf(exit).getNextStartedActivity()));
        assertTrue(exit.isFinishing());
    }
}
