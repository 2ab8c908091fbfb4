/* Stand-in for the Yandex Mobile Ads SDK, which is not rebuilt here: only what the app calls. */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAd {
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity) {
        Log.i("YandexAds", "interstitial shown: " + adUnitId);
    }
}
