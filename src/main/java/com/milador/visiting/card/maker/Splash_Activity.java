package com.milador.visiting.card.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that opens Main_Activity either when the timer runs out or when a shown
 * interstitial is closed.
 */
public class Splash_Activity extends Activity
{
    Boolean full_Ad=false;
    InterstitialAd interstitial;
    /**
     * The delay is in milliseconds, so 10000 means 10 seconds.
     */
    private int TIME_OUT = 10000;
    /**
     * Cleared when the ad opens, so the timer leaves opening Main_Activity to the ad's close.
     */
    private Boolean timerOpensMain=true;
    /**
     * Runs the timer; its callback is removed when the splash is destroyed.
     */
    private Handler handler=new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Opening the ad clears the flag, so an ad still on screen at 10 s stops this
                // navigation.
                if(timerOpensMain)
                {
                Next_Activity();   //After Time Out Go To Next Activity
                }
            }
        }, TIME_OUT);

        Load_Full_Ad();//Call Full Ad Function
    }

    private void Load_Full_Ad()
    {
        AdRequest adRequest = new AdRequest.Builder().build();  // Prepare an Interstitial Ad Listener
        interstitial = new InterstitialAd(Splash_Activity.this);
        interstitial.setAdUnitId(Ad_Global.AD_Full);

        interstitial.loadAd(adRequest);  // Begin loading your interstitial
        interstitial.setAdListener(new AdListener()
        {
            // Called when an ad leaves an application
            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
            }

            // Called when an ad request failed.
            @Override
            public void onAdFailedToLoad(int i)
            {
                // On failure nothing happens here, so the timer becomes the only way forward.
                if(!full_Ad)
                {
                }
            }

            // Called when an ad request loaded.
            @Override
            public void onAdLoaded()
            {
                // The ad is shown as soon as it loads, over the splash layout, unless the splash
                // has already opened Main_Activity or been left.
                if (!isFinishing() && interstitial.isLoaded())
                {
                    interstitial.show();
                }
                else
                {
                    Log.e("Not Load Full Ad",""+interstitial);
                }
            }

            // Called when an ad opens an overlay that covers the screen.
            @Override
            public void onAdOpened()
            {
                timerOpensMain=false;
                super.onAdOpened();
            }

            // Called when an user is about to return to the application after click on Ad.
            @Override
            public void onAdClosed()
            {
                timerOpensMain=false;
                Next_Activity();   //After Ad Closed Go To Next Activity
            }
        });
    }

    /**
     * Leaving the splash, by Back or otherwise, cancels the timer.
     */
    @Override
    protected void onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Finishing removes the splash from the back stack, so Back from Main_Activity does not return
     * here.
     */
    private void Next_Activity()
    {
        Intent i = new Intent(Splash_Activity.this,Main_Activity.class);  //Open Main Activity
        startActivity(i);

        finish();
    }
}
