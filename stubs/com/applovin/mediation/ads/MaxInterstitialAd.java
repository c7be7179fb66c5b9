// Stand-in for the AppLovin MAX SDK (not served here): an interstitial that never fills.
// A load fails on the main thread after the caller's current step, as a network load would,
// unless the ad has been destroyed by then.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    /**
     * The activity is not kept in this stub; the SDK's interstitial uses it to show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError() { });
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    // A destroyed ad reports nothing more.
    public void destroy() {
        listener = null;
    }
}
