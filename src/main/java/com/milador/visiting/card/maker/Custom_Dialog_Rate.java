/*
 * Rating prompt dialog whose constructor also keeps launch statistics in the private "apprater"
 * preferences: it counts each construction and records the first-launch time. onCreate inflates
 * app_rate_dialog, fills the heading and text, and wires two buttons. The rate button opens the
 * store page from Ad_Global.give_package, and both buttons dismiss the dialog.
 */
package com.milador.visiting.card.maker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Custom_Dialog_Rate extends Dialog {

    Context mContext;

    private static final String APP_HEADING = "Visiting Card Maker  ";
    private static final String APP_TEXT = "If you enjoy using Visiting Card Maker  ,  please take a moment to rate it. Thanks for your support!";
    private static final String APP_PACKAGE = "com.milador.visiting.card.maker";
    /**
     * Thresholds compared in the constructor: 2 days since the first launch and 4 constructions.
     */
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 4;

    TextView app_heading,rate_dialog_text;
    ImageView  remind_dialog_btn,rate_dialog_btn;

    public Custom_Dialog_Rate( @NonNull Context context) {
        super(context);
        mContext= context;
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater",Context.MODE_PRIVATE);
        // Once dontshowagain is true, the constructor returns before the counters, so nothing more
        // is written.
        if ((prefs.getBoolean("dontshowagain", false))){
            return;
        }

        final SharedPreferences.Editor editor = prefs.edit();

        // The stored count goes up on every construction; on a fresh install the first dialog
        // writes 1.
        long launch_count = (prefs.getLong("launch_count", 0) + 1);

        editor.putLong("launch_count", launch_count);

        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 means no first launch is recorded yet, so the current time is stored once and kept
        // from then on.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which still fits in an int before it is
            // added to the long timestamp.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                getContext();
            }
        }

        // commit writes the count and any first-launch time at once; without it the edits above
        // are discarded.
        editor.commit();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_rate_dialog);

        app_heading = findViewById(R.id.app_heading);
        rate_dialog_text = findViewById(R.id.rate_dialog_text);
        rate_dialog_btn = findViewById(R.id.rate_dialog_btn);
        remind_dialog_btn = findViewById(R.id.remind_dialog_btn);

        app_heading.setText(APP_HEADING);
        rate_dialog_text.setText(APP_TEXT);

        rate_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store link with ACTION_VIEW from the dialog's context; if nothing can
                // handle the URL, startActivity throws ActivityNotFoundException.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Ad_Global.give_package)));
                dismiss();
            }
        });

        remind_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reminder button only dismisses; it leaves the preferences alone, so the
                // count keeps rising.
                dismiss();
            }
        });

    }
}
