/*
 * Checks, through Robolectric, how the template picker places its banner. The network state is set
 * on the shadow connectivity service before a screen is built through Flow, and each screen built
 * afterwards reads that state. With a connection, the banner container is visible and holds
 * exactly the shared Ad_Global.adView. With no active network, or with Ad_Global.AdStatus switched
 * off, the container is left empty. The static AdStatus flag can outlive a test, so it is restored
 * after each one.
 */
package com.milador.visiting.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Banners and interstitials through Ad_Global, as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void adsBackOn() {
        // One test turns this static flag off, and without this reset it could carry into later
        // tests in the same run, which would then find no banners.
        Ad_Global.AdStatus = true;
    }

    private static void network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null leaves no active network, which the banner check treats as offline.
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    private static ViewGroup bannerOf(Set_Preview_Activity screen) {
        return screen.findViewById(R.id.adView);
    }

    @Test
    public void onlineScreenGetsOneBannerAndNoInterstitialCoversIt() {
        Set_Preview_Activity picker = Flow.picker();

        ViewGroup banner = bannerOf(picker);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(banner.getChildAt(0) == Ad_Global.adView);

        // No activity has started yet, so nothing opened over the picker. The first started
        // activity then comes from the next button and is the final preview.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(Final_Preview_Activity.class.getName(),
                Flow.click(picker, R.id.next).getComponent().getClassName());
    }

    @Test
    public void bannerNeedsAdsOnAndAConnectionBeingMade() {
        network(null);
        ViewGroup banner = bannerOf(Flow.picker());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        // A network that is still connecting, not yet connected, already counts: the banner is
        // added.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(1, bannerOf(Flow.picker()).getChildCount());

        // The flag is turned off while a network is present, so the empty banner shows that the
        // flag alone turns the banner off.
        Ad_Global.AdStatus = false;
        assertEquals(0, bannerOf(Flow.picker()).getChildCount());
    }
}
