package com.milador.visiting.card.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Home screen. Like the other screens it finishes as it opens the next one: Start opens the
 * details form, Back opens the exit screen, and both of those lead back here with a new start.
 */
public class Main_Activity extends Activity {

    ImageView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main_Activity.this, Detail_Fill_Activity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Main_Activity.this, Exit_Activity.class));
        finish();
    }
}
