package com.fennovia.basketball;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Launcher activity: opens the wallpaper grid in its place. Holds the interstitial state that
 * SecongPage shares across screens.
 */
public class MainActivity extends AppCompatActivity {
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(MainActivity.this, SecongPage.class));
        finish();
    }
}
