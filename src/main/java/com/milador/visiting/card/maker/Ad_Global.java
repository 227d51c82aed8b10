/*
 * Loads AdMob banner and interstitial ads for an activity, gated by the AdStatus flag and a
 * network check in isOnline. Get_Banner builds a new AdView on each call, stores it in the shared
 * static adView and inserts it into the activity's adView container. Get_Full builds a local
 * interstitial whose listener shows it as soon as it loads. isTestAppAds picks between the two
 * pairs of unit IDs, and exceptions in either loader are printed and swallowed, so a failure
 * leaves the screen without an ad instead of crashing.
 */
package com.milador.visiting.card.maker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ad_Global {
    public static String app_name = "Visiting Card";
    /**
     * Store link that the rate button of Custom_Dialog_Rate opens.
     */
    public static String give_package = "https://play.google.com/store/apps/details?id=com.milador.visiting.card.maker";

    public static String AD_Banner_ID_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static String AD_Full_ID_Test = "ca-app-pub-3940256099942544/1033173712";
    public static String AD_Banner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String AD_Full = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";


    /**
     * When true, both loaders use the *_TEST unit IDs; otherwise they use AD_Banner and AD_Full.
     */
    public static boolean isTestAppAds = false;
    /**
     * Master switch: when false, Get_Banner and Get_Full return without doing anything.
     */
    public static boolean AdStatus = true;

    /**
     * Holds only the most recent banner; each Get_Banner call replaces it.
     */
    public static AdView adView;
    public static Boolean full_Ad = false;
    public static InterstitialAd interstitial;

    public static void Get_Banner(Context context) {

        if (AdStatus) {
            try {
                // The cast needs an Activity context, and the layout must hold a RelativeLayout
                // with id adView; a non-Activity context or a missing container throws, and the
                // catch below absorbs it.
                RelativeLayout r_lay = ((Activity) context).findViewById(R.id.adView);
                if (isOnline(context)) {

                    AdRequest adRequest = new AdRequest.Builder().build();

                    // The container is made visible only when online; offline it keeps the
                    // visibility the layout gave it.
                    r_lay.setVisibility(View.VISIBLE);
                    adView = new AdView(context);
                    adView.setAdSize(AdSize.BANNER);


                    adView.setAdUnitId((isTestAppAds) ? AD_Banner_ID_TEST : AD_Banner);
                    // Each call appends another AdView to the container; this method does not
                    // remove an earlier one.
                    r_lay.addView(adView);
                    adView.loadAd(adRequest);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void Get_Full(Context context) {

        if (AdStatus) {
            try {

                if (isOnline(context)) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId((isTestAppAds) ? AD_Full_ID_Test : AD_Full);
                    interstitialAd.loadAd(adRequest);
                    // The listener keeps the ad and shows it itself once loading ends, so callers
                    // need no reference to it.
                    interstitialAd.setAdListener(new Ad_Listener_Class(interstitialAd));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    static class Ad_Listener_Class extends AdListener {
        private final InterstitialAd interstitialAd;

        Ad_Listener_Class(InterstitialAd interstitialAd) {
            this.interstitialAd = interstitialAd;
        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int i) {

        }

        @Override
        public void onAdLeftApplication() {

        }

    }


    public static boolean isOnline(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network (null info), otherwise whether that network is
        // connected or connecting.
        return (cManager.getActiveNetworkInfo() != null && cManager.getActiveNetworkInfo().isConnectedOrConnecting());

    }
}
