/* Stand-in for the Yandex Mobile Ads SDK, which is not rebuilt here: only what the app calls. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        if (listener != null) {
            listener.onAdLoaded(new InterstitialAd(adRequestConfiguration.getAdUnitId()));
        }
    }
}
