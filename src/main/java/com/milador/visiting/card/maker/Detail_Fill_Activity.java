/*
 * Form screen where the user types the card details: nine EditTexts, each paired with a TextView
 * showing how many characters of its budget remain. onCreate shows a banner, binds the views, sets
 * the fonts and starting counts, then attaches the button listeners and counter watchers. Submit
 * copies all nine fields into public static strings and also passes them as intent extras to
 * Set_Preview_Activity before finishing. The back arrow and the back key return to Main_Activity,
 * and clear empties every field and restores the starting counts.
 */
package com.milador.visiting.card.maker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class Detail_Fill_Activity extends AppCompatActivity {

    TextView heading;
    /**
     * Each input box pairs with the tv_ counter of the same field in bindViews and
     * setCounterWatchers.
     */
    EditText business_title,sub_title,full_name_box,occupation_box,address,postal,phone,web_url,email;
    /**
     * Static copies of the last submitted values: they belong to the class, not the instance, so
     * they stay set after this activity finishes, and each submit overwrites all nine.
     */
    public static String busi_title,
            subtitle,
            full_name,
            occupation,
            adrs,
            pincode,
            mob,
            website,
            mail_id;

    ImageView back_main,clear,submit;
    Typeface typeface;
    TextView tv_business_title,tv_sub_title,tv_fullname,tv_occupation,tv_address,
            tv_postal,tv_phone,tv_web_url,tv_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_fill);
        // Get_Banner looks up R.id.adView in the current layout, so it must come after
        // setContentView.
        Ad_Global.Get_Banner(this);

        // The listener setup in the next two calls needs the views that bindViews looks up, so
        // it must run first.
        bindViews();
        setButtonListeners();
        setCounterWatchers();
    }

    /**
     * Same connectivity check as Ad_Global.isOnline: false when there is no active network,
     * otherwise whether it is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    /**
     * Must run after setContentView; before that every findViewById here returns null, and the
     * setTypeface calls below would throw.
     */
    public void bindViews(){
        heading = findViewById(R.id.heading);
        business_title = findViewById(R.id.business_title);
        sub_title = findViewById(R.id.sub_title);
        full_name_box = findViewById(R.id.full_name);
        occupation_box = findViewById(R.id.occupation);
        address = findViewById(R.id.address);
        postal = findViewById(R.id.postal);
        phone = findViewById(R.id.phone);
        web_url = findViewById(R.id.web_url);
        email = findViewById(R.id.email);

        tv_business_title = findViewById(R.id.tv_business_title);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_fullname = findViewById(R.id.tv_full_name);
        tv_occupation = findViewById(R.id.tv_occupation);
        tv_address = findViewById(R.id.tv_address);
        tv_postal = findViewById(R.id.tv_postal);
        tv_phone = findViewById(R.id.tv_phone);
        tv_web_url = findViewById(R.id.tv_web_url);
        tv_email = findViewById(R.id.tv_email);

        submit = findViewById(R.id.submit);
        clear = findViewById(R.id.clear);
        back_main = findViewById(R.id.back_main);

        // One typeface loaded from assets is shared by the heading and all nine boxes, while the
        // counters keep the layout's font; if the asset file is missing, createFromAsset throws
        // and onCreate fails.
        typeface = Typeface.createFromAsset(getAssets(), "londonbetween.ttf");
        heading.setTypeface(typeface);
        business_title.setTypeface(typeface);
        sub_title.setTypeface(typeface);
        full_name_box.setTypeface(typeface);
        occupation_box.setTypeface(typeface);
        address.setTypeface(typeface);
        postal.setTypeface(typeface);
        web_url.setTypeface(typeface);
        email.setTypeface(typeface);
        phone.setTypeface(typeface);

        // Starting counts equal each field's budget in setCounterWatchers: 25 for the business
        // title, 6 for postal, 15 for phone, 40 for address and 30 for the rest. Changing a budget
        // means changing it here, in its watcher and in the clear handler.
        tv_business_title.setText("25");
        tv_email.setText("30");
        tv_occupation.setText("30");
        tv_postal.setText("6");
        tv_sub_title.setText("30");
        tv_address.setText("40");
        tv_fullname.setText("30");
        tv_phone.setText("15");
        tv_web_url.setText("30");
    }

    /**
     * The counters are updated in onTextChanged, which sees the new text. For example, with "abc"
     * in business_title, typing a fourth character shows 25 - 4 = 21. Input is not capped here, so
     * past the budget the count goes negative.
     */
    public void setCounterWatchers(){
        // Each watcher reads the box's length rather than the charSequence argument; both hold the
        // new text at this point. For example, pasting 10 characters into an empty sub_title shows
        // 30 - 10 = 20.
        business_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_business_title.setText(String.valueOf(25 - business_title.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sub_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_sub_title.setText(String.valueOf(30 - sub_title.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        full_name_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_fullname.setText(String.valueOf(30 - full_name_box.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        occupation_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_occupation.setText(String.valueOf(30 - occupation_box.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Address has the largest budget, 40 characters.
                tv_address.setText(String.valueOf(40 - address.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        postal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Postal budget is 6: a six-digit code brings it to 0, and a seventh character
                // shows -1.
                tv_postal.setText(String.valueOf(6 - postal.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Phone budget is 15; for example, a 13-character number with a country prefix
                // leaves 2.
                tv_phone.setText(String.valueOf(15 - phone.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        web_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_web_url.setText(String.valueOf(30 - web_url.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_email.setText(String.valueOf(30 - email.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setButtonListeners(){

        // The back arrow starts a fresh Main_Activity and finishes this one, dropping whatever was
        // typed.
        back_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext() , Main_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        // clear() fires each watcher, and the counters are then reset to their starting values.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                business_title.getText().clear();
                sub_title.getText().clear();
                full_name_box.getText().clear();
                occupation_box.getText().clear();
                address.getText().clear();
                postal.getText().clear();
                web_url.getText().clear();
                email.getText().clear();
                phone.getText().clear();

                // These reset values are written after the clears above, whose watchers also write
                // the counters.
                tv_business_title.setText("25");
                tv_email.setText("30");
                tv_occupation.setText("30");
                tv_postal.setText("6");
                tv_sub_title.setText("30");
                tv_address.setText("40");
                tv_fullname.setText("30");
                tv_phone.setText("15");
                tv_web_url.setText("30");

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statics are filled before the intent is built, so the values can be read
                // both as extras and through these static fields.
                busi_title = business_title.getText().toString();
                subtitle = sub_title.getText().toString();
                full_name = full_name_box.getText().toString();
                occupation = occupation_box.getText().toString();
                adrs = address.getText().toString();
                pincode = postal.getText().toString();
                mob = phone.getText().toString();
                website = web_url.getText().toString();
                mail_id = email.getText().toString();

                Intent intent = new Intent(getApplicationContext() , Set_Preview_Activity.class);
                // The extra keys must match what Set_Preview_Activity reads; the sub-title goes
                // under "sub_title" even though its static is named subtitle.
                intent.putExtra("busi_title",busi_title);
                intent.putExtra("sub_title",subtitle);
                intent.putExtra("full_name",full_name);
                intent.putExtra("occupation",occupation);
                intent.putExtra("adrs",adrs);
                intent.putExtra("pincode",pincode);
                intent.putExtra("mob",mob);
                intent.putExtra("website",website);
                intent.putExtra("mail_id",mail_id);

                startActivity(intent);
                // finish takes this form off the back stack; after that the entered text lives
                // only in the statics and the extras.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key does what the back arrow does: it starts a new Main_Activity and finishes
        // this form before the default handling runs.
        Intent  intent = new Intent(getApplicationContext() , Main_Activity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
