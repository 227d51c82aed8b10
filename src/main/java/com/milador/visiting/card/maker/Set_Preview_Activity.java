/*
 * Lets the user pick one of ten business card layouts, fill it with the details held in static
 * fields of Detail_Fill_Activity, and save the chosen layout as an image. onCreate looks up every
 * card's views, shows card 1 with the entered text, and fills a horizontal RecyclerView with ten
 * thumbnails through the inner HorizontalAdapter. A thumbnail tap records selectedPosition, which
 * the adapter reads back when binding to highlight that item. The tap then shows the matching
 * card, sets its font and text, and swaps the preview image. The next button renders
 * preview_layout to a PNG in the cache folder and hands its path to Final_Preview_Activity. The
 * back button and the back key return to Detail_Fill_Activity, and every one of these paths
 * finishes this screen.
 */
package com.milador.visiting.card.maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one set of view fields per card template. The digit at the end of each field name is the
 * card number, and thumbnail position p in the list opens card p+1, so position 0 opens card1 and
 * position 9 opens card10.
 */
public class Set_Preview_Activity extends Activity {

    TextView select_card;
    RecyclerView horizontal_recycler_view;
    HorizontalAdapter horizontalAdapter;

    /**
     * Text views of the ten card layouts, one of each kind per card; company_name3, for example,
     * is the business title view of card3. All ninety are looked up once in onCreate and written
     * again each time their card is chosen, so a card's text is refreshed from
     * Detail_Fill_Activity on every tap.
     */
    TextView company_name1, company_name2, company_name3, company_name4, company_name5, company_name6, company_name7,company_name8, company_name9, company_name10;
    TextView sub_title1, sub_title2, sub_title3, sub_title4, sub_title5, sub_title6, sub_title7,sub_title8, sub_title9, sub_title10;
    TextView full_name1, full_name2, full_name3, full_name4, full_name5, full_name6, full_name7,full_name8, full_name9, full_name10;
    TextView occupation1, occupation2, occupation3, occupation4, occupation5, occupation6, occupation7,occupation8, occupation9, occupation10;
    TextView phone1, phone2, phone3, phone4, phone5, phone6, phone7,phone8, phone9, phone10;
    TextView web_url1,web_url2,web_url3,web_url4,web_url5,web_url6,web_url7, web_url8,web_url9,web_url10;
    TextView email1, email2, email3, email4, email5, email6, email7,email8, email9, email10;
    TextView address1, address2, address3, address4, address5, address6, address7,address8, address9, address10;
    TextView postal1, postal2, postal3, postal4, postal5, postal6, postal7,postal8, postal9, postal10;

    /**
     * Holds only the most recently built font. Views that were given an earlier font keep it,
     * because setTypeface stores the Typeface on each view, so replacing this field does not
     * change text that is already styled.
     */
    Typeface typeface;
    /**
     * Thumbnail entries built by fill_with_data. The adapter reads this same list, so its order
     * fixes which card each thumbnail opens.
     */
    private List<Data> data;
    /**
     * Ten card templates. Every tap branch sets exactly one of them VISIBLE and the other nine
     * GONE, so only the chosen template takes up space in the layout.
     */
    RelativeLayout card1,card2,card3,card4,card5,card6,card7,card8,card9,card10;
    /**
     * Captured as a bitmap when the next button is pressed, so whatever it draws at that moment is
     * what reaches Final_Preview_Activity.
     */
    RelativeLayout preview_layout;
    /**
     * Shows the full-size picture of the selected template; onCreate starts it on preview1 and
     * each tap branch sets the drawable that matches its card.
     */
    ImageView preview_image;
    ImageView back, next;

    Intent get_From_last_text;
    int resultCode;
    /**
     * Target of the PNG written by the next button. The file name is fixed, so each save replaces
     * the image written by the previous one in the same cache folder.
     */
    File mFileTemp;
    public int[] card_images = {
            R.drawable.preview1,
            R.drawable.preview2,
            R.drawable.preview3,
            R.drawable.preview4,
            R.drawable.preview5,
            R.drawable.preview6,
            R.drawable.preview7,
            R.drawable.preview8,
            R.drawable.preview9,
            R.drawable.preview10,};
    int RESULT_OK = -1;
    /**
     * Adapter position of the last tapped thumbnail. It starts at NO_POSITION (-1), which no bound
     * position equals, so no thumbnail is highlighted until the first tap even though card 1 is
     * already showing.
     */
    int selectedPosition=RecyclerView.NO_POSITION;

    /**
     * Builds the screen in a fixed order: view lookups, the initial card 1 fill, the two button
     * listeners, then the thumbnail list. Every view used later by the tap handler is looked up
     * here, so no tap can reach a field that is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_preview_activity);

        Ad_Global.Get_Full(this);
        Ad_Global.Get_Banner(this);

        horizontal_recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        preview_image = (ImageView) findViewById(R.id.preview_image);

        // Each card layout is looked up once here; every later tap toggles these same objects
        // rather than searching the view tree again.
        card1 = (RelativeLayout) findViewById(R.id.card1);
        card2 = (RelativeLayout) findViewById(R.id.card2);
        card3 = (RelativeLayout) findViewById(R.id.card3);
        card4 = (RelativeLayout) findViewById(R.id.card4);
        card5 = (RelativeLayout) findViewById(R.id.card5);
        card6 = (RelativeLayout) findViewById(R.id.card6);
        card7 = (RelativeLayout) findViewById(R.id.card7);
        card8 = (RelativeLayout) findViewById(R.id.card8);
        card9 = (RelativeLayout) findViewById(R.id.card9);
        card10 = (RelativeLayout) findViewById(R.id.card10);

        // Filled before the adapter is created below. The adapter keeps a reference to this list
        // instead of building its own, so both see the same ten entries.
        data = fill_with_data();

        preview_layout= (RelativeLayout)findViewById(R.id.preview_layout);

        select_card = (TextView) findViewById(R.id.select_card);
        // The header text is the only view given this font. Card text gets its fonts only in the
        // tap handler.
        typeface = Typeface.createFromAsset(getAssets(),"londonbetween.ttf");
        select_card.setTypeface(typeface);

        // Card 2's views are looked up before card 1's, but the order has no effect: every lookup
        // finishes before any text is set.
        company_name2 = (TextView) findViewById(R.id.company_name2);
        sub_title2 = (TextView) findViewById(R.id.sub_title2);
        full_name2 = (TextView) findViewById(R.id.full_name2);
        occupation2 = (TextView) findViewById(R.id.occupation2);
        phone2 = (TextView) findViewById(R.id.phone2);
        web_url2 = (TextView) findViewById(R.id.web_url2);
        email2 = (TextView) findViewById(R.id.email2);
        address2 = (TextView) findViewById(R.id.address2);
        postal2 = (TextView) findViewById(R.id.postal2);

        company_name1 = (TextView) findViewById(R.id.company_name1);
        occupation1 = (TextView) findViewById(R.id.occupation1);
        full_name1 = (TextView) findViewById(R.id.full_name1);
        sub_title1= (TextView) findViewById(R.id.sub_title1);
        phone1 = (TextView) findViewById(R.id.phone1);
        web_url1 = (TextView) findViewById(R.id.web_url1);
        email1 = (TextView) findViewById(R.id.email1);
        address1 = (TextView) findViewById(R.id.address1);
        postal1 = (TextView) findViewById(R.id.postal1);

        company_name3 = (TextView) findViewById(R.id.company_name3);
        occupation3 = (TextView) findViewById(R.id.occupation3);
        full_name3 = (TextView) findViewById(R.id.full_name3);
        sub_title3 = (TextView) findViewById(R.id.sub_title3);
        phone3 = (TextView) findViewById(R.id.phone3);
        web_url3 = (TextView) findViewById(R.id.web_url3);
        email3 = (TextView) findViewById(R.id.email3);
        address3 = (TextView) findViewById(R.id.address3);
        postal3 = (TextView) findViewById(R.id.postal3);

        company_name4 = (TextView) findViewById(R.id.company_name4);
        occupation4 = (TextView) findViewById(R.id.occupation4);
        full_name4 = (TextView) findViewById(R.id.full_name4);
        sub_title4 = (TextView) findViewById(R.id.sub_title4);
        phone4 = (TextView) findViewById(R.id.phone4);
        web_url4 = (TextView) findViewById(R.id.web_url4);
        email4 = (TextView) findViewById(R.id.email4);
        address4 = (TextView) findViewById(R.id.address4);
        postal4 = (TextView) findViewById(R.id.postal4);

        company_name5 = (TextView) findViewById(R.id.company_name5);
        occupation5 = (TextView) findViewById(R.id.occupation5);
        full_name5 = (TextView) findViewById(R.id.full_name5);
        sub_title5 = (TextView) findViewById(R.id.sub_title5);
        phone5 = (TextView) findViewById(R.id.phone5);
        web_url5 = (TextView) findViewById(R.id.web_url5);
        email5 = (TextView) findViewById(R.id.email5);
        address5 = (TextView) findViewById(R.id.address5);
        postal5 = (TextView) findViewById(R.id.postal5);

        company_name6 = (TextView) findViewById(R.id.company_name6);
        occupation6 = (TextView) findViewById(R.id.occupation6);
        full_name6 = (TextView) findViewById(R.id.full_name6);
        sub_title6 = (TextView) findViewById(R.id.sub_title6);
        phone6 = (TextView) findViewById(R.id.phone6);
        web_url6 = (TextView) findViewById(R.id.web_url6);
        email6 = (TextView) findViewById(R.id.email6);
        address6 = (TextView) findViewById(R.id.address6);
        postal6 = (TextView) findViewById(R.id.postal6);

        company_name7 = (TextView) findViewById(R.id.company_name7);
        occupation7 = (TextView) findViewById(R.id.occupation7);
        full_name7 = (TextView) findViewById(R.id.full_name7);
        sub_title7 = (TextView) findViewById(R.id.sub_title7);
        phone7 = (TextView) findViewById(R.id.phone7);
        web_url7 = (TextView) findViewById(R.id.web_url7);
        email7 = (TextView) findViewById(R.id.email7);
        address7 = (TextView) findViewById(R.id.address7);
        postal7 = (TextView) findViewById(R.id.postal7);

        company_name8 = (TextView) findViewById(R.id.company_name8);
        occupation8 = (TextView) findViewById(R.id.occupation8);
        full_name8 = (TextView) findViewById(R.id.full_name8);
        sub_title8 = (TextView) findViewById(R.id.sub_title8);
        phone8 = (TextView) findViewById(R.id.phone8);
        web_url8 = (TextView) findViewById(R.id.web_url8);
        email8 = (TextView) findViewById(R.id.email8);
        address8 = (TextView) findViewById(R.id.address8);
        postal8 = (TextView) findViewById(R.id.postal8);

        company_name9 = (TextView) findViewById(R.id.company_name9);
        occupation9 = (TextView) findViewById(R.id.occupation9);
        full_name9 = (TextView) findViewById(R.id.full_name9);
        sub_title9 = (TextView) findViewById(R.id.sub_title9);
        phone9 = (TextView) findViewById(R.id.phone9);
        web_url9 = (TextView) findViewById(R.id.web_url9);
        email9 = (TextView) findViewById(R.id.email9);
        address9 = (TextView) findViewById(R.id.address9);
        postal9= (TextView) findViewById(R.id.postal9);

        company_name10 = (TextView) findViewById(R.id.company_name10);
        occupation10 = (TextView) findViewById(R.id.occupation10);
        full_name10 = (TextView) findViewById(R.id.full_name10);
        sub_title10 = (TextView) findViewById(R.id.sub_title10);
        phone10 = (TextView) findViewById(R.id.phone10);
        web_url10 = (TextView) findViewById(R.id.web_url10);
        email10 = (TextView) findViewById(R.id.email10);
        address10 = (TextView) findViewById(R.id.address10);
        postal10 = (TextView) findViewById(R.id.postal10);


        // The starting state matches the case 0 branch of the tap handler except for the font. No
        // setTypeface runs here, so card 1's text shows the font its layout defines until the
        // first thumbnail is tapped.
        preview_image.setImageResource(R.drawable.preview1);
        card1.setVisibility(View.VISIBLE);
        // Only reads the static fields of Detail_Fill_Activity. Whatever they hold when onCreate
        // runs is what card 1 shows, and each later tap reads them again for the chosen card. A
        // null value shows as empty text.
        company_name1.setText(Detail_Fill_Activity.busi_title);
        sub_title1.setText(Detail_Fill_Activity.subtitle);
        full_name1.setText(Detail_Fill_Activity.full_name);
        occupation1.setText(Detail_Fill_Activity.occupation);
        web_url1.setText(Detail_Fill_Activity.website);
        email1.setText(Detail_Fill_Activity.mail_id);
        address1.setText(Detail_Fill_Activity.adrs);
        postal1.setText(Detail_Fill_Activity.pincode);
        phone1.setText(Detail_Fill_Activity.mob);

        // The next button is the only path that produces an image; the back paths leave the cache
        // file untouched.
        next = (ImageView) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Render the card layout to a PNG and pass it to the final preview
                Intent intent = new Intent(getApplicationContext(), Final_Preview_Activity.class);
                // Enabling the cache lets getDrawingCache return a bitmap of the layout as it is
                // drawn right now. The view manages that bitmap, and the compress call below reads
                // it before finish() closes this screen.
                preview_layout.setDrawingCacheEnabled(true);
                Bitmap bmp= preview_layout.getDrawingCache();
                // PNG is lossless, so the quality argument of 100 has no effect on the output. The
                // encoded image goes to a file in the cache folder: intent extras pass through the
                // binder transaction buffer, which a whole image can overflow.
                mFileTemp = new File(getCacheDir(), "card.png");
                // If opening or writing the file fails, the handler returns before startActivity,
                // so the user stays on this screen with the chosen card and can press next again.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // Final_Preview_Activity has to read the image's path back under this same "key"
                // extra name. Renaming it on one side only would leave that screen without an image.
                intent.putExtra("key", mFileTemp.getPath());
                // finish() after startActivity takes this screen off the back stack, so going back
                // from the final preview does not return here.
                startActivity(intent);
                finish();


            }
        });
        // Opens Detail_Fill_Activity with a new intent and then closes this screen. The entered
        // details live in static fields, so the card choice made here is lost but the text is
        // still available.
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Detail_Fill_Activity.class);
                startActivity(intent);
                finish();

            }
        });

        // Receives the application context, which the adapter passes to Picasso for loading
        // thumbnails.
        horizontalAdapter = new HorizontalAdapter(data, getApplication());
        // Horizontal with reverse set to false puts position 0, card 1's thumbnail, at the start
        // of the row.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(Set_Preview_Activity.this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
        horizontal_recycler_view.setAdapter(horizontalAdapter);

    }
    /**
     * Returns a new ten-entry list in which entry i holds drawable preview(i+1); for example,
     * entry 4 holds preview5. The adapter reads only imageId from each entry. Adding or removing
     * an entry changes the thumbnail count, but the tap switch maps positions 0 to 9 by hand, so
     * the two have to change together.
     */
    public List<Data> fill_with_data() {

        List<Data> data = new ArrayList<>();

        data.add(new Data(R.drawable.preview1,"Image 1"));
        data.add(new Data(R.drawable.preview2,"Image 2"));
        data.add(new Data(R.drawable.preview3,"Image 3"));
        data.add(new Data(R.drawable.preview4,"Image 4"));
        data.add(new Data(R.drawable.preview5,"Image 5"));
        data.add(new Data(R.drawable.preview6,"Image 6"));
        data.add(new Data(R.drawable.preview7,"Image 7"));
        data.add(new Data(R.drawable.preview8,"Image 8"));
        data.add(new Data(R.drawable.preview9,"Image 9"));
        data.add(new Data(R.drawable.preview10,"Image 10"));

        return data;
    }
    /**
     * Handles the system back key the same way as the back button: it starts Detail_Fill_Activity
     * and finishes this screen. super.onBackPressed() runs last, after the new screen has already
     * been requested.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Detail_Fill_Activity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
    /**
     * An inner, non-static class. It writes the activity's selectedPosition and changes the card
     * views directly, so it can only be created from an instance of this activity, and its tap
     * handler relies on all those fields being set in onCreate.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

        /**
         * The empty default is always replaced by the constructor argument. Passing null instead
         * of a list would make getItemCount throw a NullPointerException.
         */
        List<Data> horizontalList = Collections.emptyList();
        Context context;

        public HorizontalAdapter(List<Data> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        /**
         * Inflates one thumbnail frame per holder. attachToRoot is false because RecyclerView adds
         * each item view to itself.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_frame_card, parent, false);

            return new MyViewHolder(itemView);
        }

        /**
         * Runs for every visible position, and again for all of them after notifyDataSetChanged.
         * Both the highlight and the click listener are rebuilt on each bind, so neither keeps a
         * value from a holder's earlier position.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Example: after a tap on position 4, selectedPosition is 4, so the holder bound at
            // position 4 gets colorAccent and every other one gets colorPrimaryDark. Holders are
            // reused, so the else branch is needed to clear a highlight left from an earlier
            // position.
            if (selectedPosition == position)
                holder.detailed_lay.setBackgroundResource(R.color.colorAccent);
            else
                holder.detailed_lay.setBackgroundResource(R.color.colorPrimaryDark);

            // Picasso loads the drawable id and scales it to 120 by 80 pixels before setting it on
            // the holder's ImageView, so every thumbnail has the same size whatever the size of
            // its source image.
            Picasso.with(context).load(horizontalList.get(position).imageId).resize(120, 80).into(holder.imageView);

            // The listener captures the position as it was at bind time. Every tap ends with
            // notifyDataSetChanged, so each holder is rebound and gets a listener with its current
            // position before the next tap.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the switch so that the rebind started at the end of this handler
                    // reads the new value and moves the highlight.
                    selectedPosition=position;

                    // Each case follows the same four steps for card position+1: show that card
                    // and hide the other nine, build its font, copy the nine detail fields into
                    // its text views, and show the matching preview drawable. Example: position 3
                    // shows card4, loads card_4_medium.ttf and sets preview4.
                    switch (position) {

                        // Besides the steps onCreate already ran, this branch applies card 1's
                        // font, so after a tap on the first thumbnail card 1's text changes font.
                        case 0:
                            card1.setVisibility(View.VISIBLE);
                            card2.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            // Cards 1, 6 and 10 share this font asset, and cards 2 and 3 share
                            // another. Each tap builds a fresh Typeface from assets and overwrites
                            // the shared typeface field, so the font set on select_card in
                            // onCreate is not kept in that field. createFromAsset throws if the
                            // named file is not in the assets folder.
                            typeface = Typeface.createFromAsset(getAssets(),"card_1_6_10_regular.ttf");
                            company_name1.setTypeface(typeface);
                            sub_title1.setTypeface(typeface);
                            full_name1.setTypeface(typeface);
                            occupation1.setTypeface(typeface);
                            web_url1.setTypeface(typeface);
                            email1.setTypeface(typeface);
                            address1.setTypeface(typeface);
                            postal1.setTypeface(typeface);
                            phone1.setTypeface(typeface);
                            company_name1.setText(Detail_Fill_Activity.busi_title);
                            sub_title1.setText(Detail_Fill_Activity.subtitle);
                            full_name1.setText(Detail_Fill_Activity.full_name);
                            occupation1.setText(Detail_Fill_Activity.occupation);
                            web_url1.setText(Detail_Fill_Activity.website);
                            email1.setText(Detail_Fill_Activity.mail_id);
                            address1.setText(Detail_Fill_Activity.adrs);
                            postal1.setText(Detail_Fill_Activity.pincode);
                            phone1.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview1);
                            break;

                        // Cards 2 and 3 load the same font file, but each case builds its own
                        // Typeface object from it.
                        case 1:
                            card1.setVisibility(View.GONE);
                            card2.setVisibility(View.VISIBLE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_2_3_regular.ttf");
                            company_name2.setTypeface(typeface);
                            sub_title2.setTypeface(typeface);
                            full_name2.setTypeface(typeface);
                            occupation2.setTypeface(typeface);
                            web_url2.setTypeface(typeface);
                            email2.setTypeface(typeface);
                            address2.setTypeface(typeface);
                            postal2.setTypeface(typeface);
                            phone2.setTypeface(typeface);
                            company_name2.setText(Detail_Fill_Activity.busi_title);
                            sub_title2.setText(Detail_Fill_Activity.subtitle);
                            full_name2.setText(Detail_Fill_Activity.full_name);
                            occupation2.setText(Detail_Fill_Activity.occupation);
                            web_url2.setText(Detail_Fill_Activity.website);
                            email2.setText(Detail_Fill_Activity.mail_id);
                            address2.setText(Detail_Fill_Activity.adrs);
                            postal2.setText(Detail_Fill_Activity.pincode);
                            phone2.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview2);
                            break;
                        // From this case on, the hide calls list card2 before card1. The order
                        // does not matter, because the layout pass for these visibility changes
                        // runs only after the handler returns.
                        case 2:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.VISIBLE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_2_3_regular.ttf");
                            company_name3.setTypeface(typeface);
                            sub_title3.setTypeface(typeface);
                            full_name3.setTypeface(typeface);
                            occupation3.setTypeface(typeface);
                            web_url3.setTypeface(typeface);
                            email3.setTypeface(typeface);
                            address3.setTypeface(typeface);
                            postal3.setTypeface(typeface);
                            phone3.setTypeface(typeface);
                            company_name3.setText(Detail_Fill_Activity.busi_title);
                            sub_title3.setText(Detail_Fill_Activity.subtitle);
                            full_name3.setText(Detail_Fill_Activity.full_name);
                            occupation3.setText(Detail_Fill_Activity.occupation);
                            web_url3.setText(Detail_Fill_Activity.website);
                            email3.setText(Detail_Fill_Activity.mail_id);
                            address3.setText(Detail_Fill_Activity.adrs);
                            postal3.setText(Detail_Fill_Activity.pincode);
                            phone3.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview3);
                            break;
                        // Position 3 is the only case that loads card_4_medium.ttf, so a change to
                        // card 4's font touches just this branch.
                        case 3:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.VISIBLE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_4_medium.ttf");
                            company_name4.setTypeface(typeface);
                            sub_title4.setTypeface(typeface);
                            full_name4.setTypeface(typeface);
                            occupation4.setTypeface(typeface);
                            web_url4.setTypeface(typeface);
                            email4.setTypeface(typeface);
                            address4.setTypeface(typeface);
                            postal4.setTypeface(typeface);
                            phone4.setTypeface(typeface);
                            company_name4.setText(Detail_Fill_Activity.busi_title);
                            sub_title4.setText(Detail_Fill_Activity.subtitle);
                            full_name4.setText(Detail_Fill_Activity.full_name);
                            occupation4.setText(Detail_Fill_Activity.occupation);
                            web_url4.setText(Detail_Fill_Activity.website);
                            email4.setText(Detail_Fill_Activity.mail_id);
                            address4.setText(Detail_Fill_Activity.adrs);
                            postal4.setText(Detail_Fill_Activity.pincode);
                            phone4.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview4);
                            break;

                        // Position 4 opens card5 and loads card_5_regular.ttf, a file that no
                        // other case uses.
                        case 4:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.VISIBLE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_5_regular.ttf");
                            company_name5.setTypeface(typeface);
                            sub_title5.setTypeface(typeface);
                            full_name5.setTypeface(typeface);
                            occupation5.setTypeface(typeface);
                            web_url5.setTypeface(typeface);
                            email5.setTypeface(typeface);
                            address5.setTypeface(typeface);
                            postal5.setTypeface(typeface);
                            phone5.setTypeface(typeface);
                            company_name5.setText(Detail_Fill_Activity.busi_title);
                            sub_title5.setText(Detail_Fill_Activity.subtitle);
                            full_name5.setText(Detail_Fill_Activity.full_name);
                            occupation5.setText(Detail_Fill_Activity.occupation);
                            web_url5.setText(Detail_Fill_Activity.website);
                            email5.setText(Detail_Fill_Activity.mail_id);
                            address5.setText(Detail_Fill_Activity.adrs);
                            postal5.setText(Detail_Fill_Activity.pincode);
                            phone5.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview5);
                            break;

                        // Reuses card 1's font file, but applies it to card 6's own text views,
                        // which are separate from card 1's.
                        case 5:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.VISIBLE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_1_6_10_regular.ttf");
                            company_name6.setTypeface(typeface);
                            sub_title6.setTypeface(typeface);
                            full_name6.setTypeface(typeface);
                            occupation6.setTypeface(typeface);
                            web_url6.setTypeface(typeface);
                            email6.setTypeface(typeface);
                            address6.setTypeface(typeface);
                            postal6.setTypeface(typeface);
                            phone6.setTypeface(typeface);
                            company_name6.setText(Detail_Fill_Activity.busi_title);
                            sub_title6.setText(Detail_Fill_Activity.subtitle);
                            full_name6.setText(Detail_Fill_Activity.full_name);
                            occupation6.setText(Detail_Fill_Activity.occupation);
                            web_url6.setText(Detail_Fill_Activity.website);
                            email6.setText(Detail_Fill_Activity.mail_id);
                            address6.setText(Detail_Fill_Activity.adrs);
                            postal6.setText(Detail_Fill_Activity.pincode);
                            phone6.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview6);
                            break;

                        // Position 6 opens card7 with card_7_Regular.ttf. Asset paths are case
                        // sensitive, so the capital R in the name has to match the file in the
                        // assets folder.
                        case 6:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.VISIBLE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_7_Regular.ttf");
                            company_name7.setTypeface(typeface);
                            sub_title7.setTypeface(typeface);
                            full_name7.setTypeface(typeface);
                            occupation7.setTypeface(typeface);
                            web_url7.setTypeface(typeface);
                            email7.setTypeface(typeface);
                            address7.setTypeface(typeface);
                            postal7.setTypeface(typeface);
                            phone7.setTypeface(typeface);
                            company_name7.setText(Detail_Fill_Activity.busi_title);
                            sub_title7.setText(Detail_Fill_Activity.subtitle);
                            full_name7.setText(Detail_Fill_Activity.full_name);
                            occupation7.setText(Detail_Fill_Activity.occupation);
                            web_url7.setText(Detail_Fill_Activity.website);
                            email7.setText(Detail_Fill_Activity.mail_id);
                            address7.setText(Detail_Fill_Activity.adrs);
                            postal7.setText(Detail_Fill_Activity.pincode);
                            phone7.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview7);
                            break;
                        // Position 7 loads arial.ttf from this app's assets rather than a system
                        // font, so the file has to be in the assets folder like every other card
                        // font.
                        case 7:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.VISIBLE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"arial.ttf");
                            company_name8.setTypeface(typeface);
                            sub_title8.setTypeface(typeface);
                            full_name8.setTypeface(typeface);
                            occupation8.setTypeface(typeface);
                            web_url8.setTypeface(typeface);
                            email8.setTypeface(typeface);
                            address8.setTypeface(typeface);
                            postal8.setTypeface(typeface);
                            phone8.setTypeface(typeface);
                            company_name8.setText(Detail_Fill_Activity.busi_title);
                            sub_title8.setText(Detail_Fill_Activity.subtitle);
                            full_name8.setText(Detail_Fill_Activity.full_name);
                            occupation8.setText(Detail_Fill_Activity.occupation);
                            web_url8.setText(Detail_Fill_Activity.website);
                            email8.setText(Detail_Fill_Activity.mail_id);
                            address8.setText(Detail_Fill_Activity.adrs);
                            postal8.setText(Detail_Fill_Activity.pincode);
                            phone8.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview8);
                            break;

                        // Position 8 uses a bold font file. The bold look comes from the file
                        // itself, since the one-argument setTypeface passes no style flag.
                        case 8:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.VISIBLE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_9_bold.ttf");
                            company_name9.setTypeface(typeface);
                            sub_title9.setTypeface(typeface);
                            full_name9.setTypeface(typeface);
                            occupation9.setTypeface(typeface);
                            web_url9.setTypeface(typeface);
                            email9.setTypeface(typeface);
                            address9.setTypeface(typeface);
                            postal9.setTypeface(typeface);
                            phone9.setTypeface(typeface);
                            company_name9.setText(Detail_Fill_Activity.busi_title);
                            sub_title9.setText(Detail_Fill_Activity.subtitle);
                            full_name9.setText(Detail_Fill_Activity.full_name);
                            occupation9.setText(Detail_Fill_Activity.occupation);
                            web_url9.setText(Detail_Fill_Activity.website);
                            email9.setText(Detail_Fill_Activity.mail_id);
                            address9.setText(Detail_Fill_Activity.adrs);
                            postal9.setText(Detail_Fill_Activity.pincode);
                            phone9.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview9);
                            break;

                        // Position 9, the last thumbnail, opens card10 and shares card 1's font
                        // file.
                        case 9:
                            card2.setVisibility(View.GONE);
                            card1.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.VISIBLE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_1_6_10_regular.ttf");
                            company_name10.setTypeface(typeface);
                            sub_title10.setTypeface(typeface);
                            full_name10.setTypeface(typeface);
                            occupation10.setTypeface(typeface);
                            web_url10.setTypeface(typeface);
                            email10.setTypeface(typeface);
                            address10.setTypeface(typeface);
                            postal10.setTypeface(typeface);
                            phone10.setTypeface(typeface);
                            company_name10.setText(Detail_Fill_Activity.busi_title);
                            sub_title10.setText(Detail_Fill_Activity.subtitle);
                            full_name10.setText(Detail_Fill_Activity.full_name);
                            occupation10.setText(Detail_Fill_Activity.occupation);
                            web_url10.setText(Detail_Fill_Activity.website);
                            email10.setText(Detail_Fill_Activity.mail_id);
                            address10.setText(Detail_Fill_Activity.adrs);
                            postal10.setText(Detail_Fill_Activity.pincode);
                            phone10.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview10);
                            break;

                        // Repeats the card 1 setup for any position outside 0 to 9. The ten-entry
                        // list from fill_with_data never produces such a position, so this branch
                        // runs only if more thumbnails are added to that list.
                        default:
                            card1.setVisibility(View.VISIBLE);
                            card2.setVisibility(View.GONE);
                            card3.setVisibility(View.GONE);
                            card4.setVisibility(View.GONE);
                            card5.setVisibility(View.GONE);
                            card6.setVisibility(View.GONE);
                            card7.setVisibility(View.GONE);
                            card8.setVisibility(View.GONE);
                            card9.setVisibility(View.GONE);
                            card10.setVisibility(View.GONE);

                            typeface = Typeface.createFromAsset(getAssets(),"card_1_6_10_regular.ttf");
                            company_name1.setTypeface(typeface);
                            sub_title1.setTypeface(typeface);
                            full_name1.setTypeface(typeface);
                            occupation1.setTypeface(typeface);
                            web_url1.setTypeface(typeface);
                            email1.setTypeface(typeface);
                            address1.setTypeface(typeface);
                            postal1.setTypeface(typeface);
                            phone1.setTypeface(typeface);
                            company_name1.setText(Detail_Fill_Activity.busi_title);
                            sub_title1.setText(Detail_Fill_Activity.subtitle);
                            full_name1.setText(Detail_Fill_Activity.full_name);
                            occupation1.setText(Detail_Fill_Activity.occupation);
                            web_url1.setText(Detail_Fill_Activity.website);
                            email1.setText(Detail_Fill_Activity.mail_id);
                            address1.setText(Detail_Fill_Activity.adrs);
                            postal1.setText(Detail_Fill_Activity.pincode);
                            phone1.setText(Detail_Fill_Activity.mob);
                            preview_image.setImageResource(R.drawable.preview1);
                            break;
                    }

                    // redraw items so the new selection is highlighted
                    notifyDataSetChanged();

                }
            });
        }

        /**
         * Returns ten with the list built by fill_with_data. RecyclerView reads the count again on
         * each layout, so the count follows any change made to that list.
         */
        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        /**
         * Keeps the thumbnail image and its frame, so binding sets the picture and highlight
         * without searching the item view again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            LinearLayout detailed_lay;

            public MyViewHolder(View view) {
                super(view);
                // Both ids have to exist in list_frame_card. If either is missing, findViewById
                // returns null and the next bind throws when it sets the image or the background.
                imageView = (ImageView) view.findViewById(R.id.list_visit_cards);
                detailed_lay=(LinearLayout)view.findViewById(R.id.detailed_lay);

            }
        }
    }
}
