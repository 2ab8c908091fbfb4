/* Stand-in for the Yandex Mobile Ads SDK, which is not rebuilt here: only what the app calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    /** The stand-in's banners are always this tall. */
    private static final int HEIGHT_DP = 50;

    private BannerAdSize() {
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }

    public int getHeightInPixels(Context context) {
        return Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
