/*
 * Exercises the details form, opened through Flow so it starts from the intent the home screen
 * sends. Submitting copies each of the nine fields both into the intent extras for the picker and
 * into static fields of Detail_Fill_Activity, then finishes the form. Each field has a counter of
 * characters left. Clear empties every field and puts every counter back to its limit. The back
 * button and Back both lead home.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details form. */
@RunWith(RobolectricTestRunner.class)
public class DetailFillTest {

    @Test
    public void submitStoresTheDetailsAndOpensThePicker() {
        Detail_Fill_Activity form = Flow.form();
        String[] typed = Flow.DETAILS.clone();
        // An empty postal code is still passed on as an empty string, so submit does not refuse
        // empty fields.
        typed[5] = "";
        Flow.type(form, typed);

        Intent sent = Flow.click(form, R.id.submit);

        assertEquals(Set_Preview_Activity.class.getName(), sent.getComponent().getClassName());
        // The extra keys follow the order of Flow.FIELDS, so index i pairs a key, its typed value
        // and its static copy.
        String[] keys = {"busi_title", "sub_title", "full_name", "occupation", "adrs", "pincode",
                "mob", "website", "mail_id"};
        String[] stored = {Detail_Fill_Activity.busi_title, Detail_Fill_Activity.subtitle,
                Detail_Fill_Activity.full_name, Detail_Fill_Activity.occupation,
                Detail_Fill_Activity.adrs, Detail_Fill_Activity.pincode, Detail_Fill_Activity.mob,
                Detail_Fill_Activity.website, Detail_Fill_Activity.mail_id};
        for (int i = 0; i < keys.length; i++) {
            // The key is the assertion message, so a failure names the field.
            assertEquals(keys[i], typed[i], sent.getStringExtra(keys[i]));
            assertEquals(keys[i], typed[i], stored[i]);
        }
        assertTrue(form.isFinishing());
    }

    @Test
    public void countersCountEachChangeAndClearResetsThem() {
        Detail_Fill_Activity form = Flow.form();
        EditText title = form.findViewById(R.id.business_title);
        TextView counter = form.findViewById(R.id.tv_business_title);
        // The counter starts at the field's limit, 25 for the business title.
        assertEquals("25", counter.getText().toString());

        title.setText("abc");
        title.append("d");
        // setText("abc") followed by append("d") gives four characters, and 25 - 4 = 21, so the
        // counter follows every edit, appends included.
        assertEquals("21", counter.getText().toString());

        Flow.type(form, Flow.DETAILS);
        form.findViewById(R.id.clear).performClick();

        for (int field : Flow.FIELDS) {
            assertEquals("", ((EditText) form.findViewById(field)).getText().toString());
        }
        int[] counters = {R.id.tv_business_title, R.id.tv_sub_title, R.id.tv_full_name,
                R.id.tv_occupation, R.id.tv_address, R.id.tv_postal, R.id.tv_phone,
                R.id.tv_web_url, R.id.tv_email};
        // These are the limits of the fields in FIELDS order, and after clear each counter must
        // show its limit again.
        String[] start = {"25", "30", "30", "30", "40", "6", "15", "30", "30"};
        for (int i = 0; i < counters.length; i++) {
            assertEquals(start[i], ((TextView) form.findViewById(counters[i])).getText().toString());
        }
    }

    @Test
    public void backButtonAndBackReturnHome() {
        // Flow::form builds a fresh form for each of the two checks, because the first check
        // finishes its screen.
        Flow.assertBackOpens(Main_Activity.class, R.id.back_main, Flow::form);
    }
}
