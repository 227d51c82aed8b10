package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.function.Supplier;

/** Walks the card flow as a user does: each screen starts from the intent the one before sent. */
final class Flow {
    /** The nine fields of the form, in the order of {@link #DETAILS}. */
    static final int[] FIELDS = {R.id.business_title, R.id.sub_title, R.id.full_name,
            R.id.occupation, R.id.address, R.id.postal, R.id.phone, R.id.web_url, R.id.email};
    static final String[] DETAILS = {"Acme Prints", "Cards and more", "Jane Roe", "Designer",
            "1 Main Street", "12345", "555 0100", "acme.example", "jane@acme.example"};

    private Flow() {
    }

    /** Clicks a view and returns the intent that the activity started with it. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The form, opened from the home screen's start button. */
    static Detail_Fill_Activity form() {
        Main_Activity home = start(Main_Activity.class, null);
        return start(Detail_Fill_Activity.class, click(home, R.id.start));
    }

    static void type(Activity form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    /** The template picker, opened by submitting the form filled with DETAILS. */
    static Set_Preview_Activity picker() {
        Detail_Fill_Activity form = form();
        type(form, DETAILS);
        return start(Set_Preview_Activity.class, click(form, R.id.submit));
    }

    /** The final preview, opened by the picker's next button. */
    static Final_Preview_Activity finalPreview() {
        return start(Final_Preview_Activity.class, click(picker(), R.id.next));
    }

    /** The back button and Back each open the target screen and finish the one they are on. */
    static void assertBackOpens(Class<? extends Activity> target, int backButton,
                                Supplier<? extends Activity> screen) {
        Activity clicked = screen.get();
        assertEquals(target.getName(), click(clicked, backButton).getComponent().getClassName());
        assertTrue(clicked.isFinishing());

        Activity pressed = screen.get();
        pressed.onBackPressed();
        assertEquals(target.getName(), shadowOf(pressed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pressed.isFinishing());
    }
}
