/*
 * Checks the template picker opened by submitting the form filled with Flow.DETAILS. The picker
 * holds ten card layouts, card1 to card10, with exactly one visible. Each card has nine text
 * fields named with the card number as a suffix. A RecyclerView strip of ten thumbnails switches
 * the visible card, sets the card's typeface and marks the chosen thumbnail's frame with the
 * accent colour. Next draws the visible card into a PNG file, passes its path in the "key" extra
 * to the final preview, and that screen shows the image at the card's size.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The template picker and the card image it makes. */
@RunWith(RobolectricTestRunner.class)
public class SetPreviewTest {

    /**
     * These are id name stems in Flow.DETAILS order. The card number is appended, so "phone3" is
     * card 3's phone field.
     */
    private static final String[] CARD_FIELDS = {"company_name", "sub_title", "full_name",
            "occupation", "address", "postal", "phone", "web_url", "email"};

    private static View view(Set_Preview_Activity picker, String name) {
        // Ids are looked up by name at run time, so the loops can build names such as "card7" or
        // "email7".
        return picker.findViewById(picker.getResources().getIdentifier(name, "id", picker.getPackageName()));
    }

    /** Card n shows the typed details and is the only one of the ten on screen. */
    private static void assertOnlyCardShown(Set_Preview_Activity picker, int n) {
        for (int card = 1; card <= 10; card++) {
            // The card name is the assertion message, so a failure says which card had the wrong
            // visibility.
            assertEquals("card" + card, card == n ? View.VISIBLE : View.GONE,
                    view(picker, "card" + card).getVisibility());
        }
        for (int i = 0; i < CARD_FIELDS.length; i++) {
            assertEquals(Flow.DETAILS[i], ((TextView) view(picker, CARD_FIELDS[i] + n)).getText().toString());
        }
    }

    private static String font(TextView text) {
        // Robolectric's typeface shadow keeps the font description the typeface was made from. Its
        // family name contains the font file's name, which the checks below match.
        return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void pickerShowsFirstCardThenTheTappedTemplate() throws InterruptedException {
        Set_Preview_Activity picker = Flow.picker();
        assertOnlyCardShown(picker, 1);

        RecyclerView strip = picker.findViewById(R.id.recycler_view);
        // There are ten thumbnails, one for each card layout.
        assertEquals(10, strip.getAdapter().getItemCount());
        // The thumbnail image appears asynchronously, so the test sleeps in real time and runs the
        // main looper in turns. At most 20 rounds of a 50 ms sleep, about one second in all, are
        // allowed before position 0 must show a bitmap.
        for (int i = 0; i < 20 && !(thumbnail(strip, 0).getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(((BitmapDrawable) thumbnail(strip, 0).getDrawable()).getBitmap());

        // Position 2 is the third thumbnail, which shows card 3.
        thumbnail(strip, 2).performClick();
        // Runs the UI work that the click posted before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertOnlyCardShown(picker, 3);
        // Card 3 uses the same font file as card 2.
        assertTrue(font((TextView) view(picker, "company_name3")).contains("card_2_3_regular.ttf"));
        int accent = picker.getResources().getColor(R.color.colorAccent);
        int plain = picker.getResources().getColor(R.color.colorPrimaryDark);
        // Only the tapped frame shows the accent colour, and every other bound frame shows the
        // plain colour.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View frame = strip.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == 2 ? accent : plain, ((ColorDrawable) frame.getBackground()).getColor());
        }
    }

    private static ImageView thumbnail(RecyclerView strip, int position) {
        return strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_visit_cards);
    }

    @Test
    public void eachThumbnailOpensItsOwnCardAndFont() {
        Set_Preview_Activity picker = Flow.picker();
        RecyclerView strip = picker.findViewById(R.id.recycler_view);
        // These are font file stems by position. Positions 0, 5 and 9 share one file, as do
        // positions 1 and 2.
        String[] fonts = {"card_1_6_10_regular", "card_2_3_regular", "card_2_3_regular",
                "card_4_medium", "card_5_regular", "card_1_6_10_regular", "card_7_Regular", "arial",
                "card_9_bold", "card_1_6_10_regular"};
        for (int position = 0; position < 10; position++) {
            // The strip is scrolled first so that the thumbnail at this position has a bound view
            // holder to click.
            strip.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            thumbnail(strip, position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertOnlyCardShown(picker, position + 1);
            // This test checks the phone field, while the earlier test checks the company name,
            // and both get the card's typeface.
            assertTrue(font((TextView) view(picker, "phone" + (position + 1))).contains(fonts[position] + ".ttf"));
        }
    }

    @Test
    public void nextSendsTheVisibleCardAsPngFileToTheFinalPreview() throws IOException {
        Set_Preview_Activity picker = Flow.picker();
        // preview_layout holds the visible card, and its laid-out size is what the image must
        // match.
        View card = picker.findViewById(R.id.preview_layout);

        Intent sent = Flow.click(picker, R.id.next);

        assertEquals(Final_Preview_Activity.class.getName(), sent.getComponent().getClassName());
        byte[] png = Files.readAllBytes(Paths.get(sent.getStringExtra("key")));
        // A first byte of 0x89 followed by 'P' begins the PNG signature, so the file holds PNG
        // data.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The image has the same pixel size as the laid-out view, so the view is drawn at one
        // pixel per pixel.
        assertEquals(card.getWidth(), image.getWidth());
        assertEquals(card.getHeight(), image.getHeight());
        assertTrue(picker.isFinishing());

        // Starting the final preview from the sent intent proves that it decodes the file named in
        // "key".
        Final_Preview_Activity shown = Flow.start(Final_Preview_Activity.class, sent);
        Bitmap preview = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.final_preview)).getDrawable()).getBitmap();
        assertEquals(card.getWidth(), preview.getWidth());
        assertEquals(card.getHeight(), preview.getHeight());
    }

    @Test
    public void backButtonAndBackReturnToTheForm() {
        // Back from the picker leads to the form, and the screen finishes.
        Flow.assertBackOpens(Detail_Fill_Activity.class, R.id.back, Flow::picker);
    }
}
