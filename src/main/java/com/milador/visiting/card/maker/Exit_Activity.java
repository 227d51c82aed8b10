/*
 * Exit confirmation screen: on creation it requests an interstitial and a banner, and straight
 * away shows the rating dialog over a transparent window background. A link text opens a store
 * developer page, and "no" starts Main_Activity. "Yes" sends the user to the home screen,
 * broadcasts ACTION_CLOSE and finishes this activity and those below it with the same affinity,
 * and the back key also returns to Main_Activity.
 */
package com.milador.visiting.card.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Exit_Activity extends Activity {

    TextView exit_detail,more_app_notation;
    Typeface typeface;
    ImageView exit_no,exit_yes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // The interstitial is requested first; it shows itself over this screen whenever it
        // finishes loading, and it can appear over the rating dialog.
        Ad_Global.Get_Full(Exit_Activity.this);
        Ad_Global.Get_Banner(Exit_Activity.this);

        Custom_Dialog_Rate rateDialog = new Custom_Dialog_Rate(this);
        // The window background must be set before show; making it transparent leaves only the
        // app_rate_dialog layout visible.
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.show();

        typeface = Typeface.createFromAsset(getAssets(), "londonbetween.ttf");
        exit_detail = findViewById(R.id.exit_detail);
        exit_detail.setTypeface(typeface);
        more_app_notation = findViewById(R.id.more_app_notation);
        more_app_notation.setTypeface(typeface);

        more_app_notation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(i);
            }
        });

        exit_no = findViewById(R.id.exit_no);
        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no finish here, so Exit_Activity stays beneath the new Main_Activity on
                // the back stack.
                Intent i = new Intent(getApplicationContext() , Main_Activity.class);
                startActivity(i);
            }
        });

        exit_yes = findViewById(R.id.exit_yes);
        exit_yes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Launching the home screen in a new, cleared task moves the user out of the app
                // before its activities are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // A plain broadcast with the action string ACTION_CLOSE, delivered to any receiver
                // registered for that string.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                // finishAffinity needs API 16, which is why this handler carries the JELLY_BEAN
                // annotation.
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key starts Main_Activity and finishes the exit screen, so it cancels the exit
        // the way "no" does but also leaves no Exit_Activity behind.
        Intent i = new Intent(getApplicationContext() , Main_Activity.class);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
}
