/*
 * Shows a three-column grid of 81 wallpaper image URLs with a Yandex banner under it, sets up a
 * rating prompt, and adds store and info-page links. The banner loads only after the ad
 * container's first global layout. Until then, a placeholder gets its height from the screen-width
 * fallback in getAdSize. showInterstitial, reloadInterstitialAds and loadInterstitialAd share a
 * click counter, an ad and a loader through static fields of MainActivity. reloadInterstitialAds
 * must set the loader before loadInterstitialAd can request an ad, and onDestroy clears that
 * loader again.
 */
package com.fennovia.basketball;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennovia.basketball.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Holds the image URLs in grid order; it is filled once in onCreate and handed to the
     * RecyclerViewAdapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    /**
     * Binding for activity_secong_page; it is assigned in onCreate, and every view access below
     * goes through it.
     */
    private ActivitySecongPageBinding mBinding;
    /**
     * Holds what loadBannerAd returns, which is mBinding.adContainerView itself; it stays null
     * until the first global layout, so onDestroy and onAdLoaded check it before calling
     * destroy().
     */
    private BannerAdView mediation_banner_yandex = null;
    // Creating the constructor
    public SecongPage() {
        // Passing the layout file to super()
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root is set as the content view, so the views used below are the ones on
        // screen.
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        // The container's width is only known after a layout pass, so the banner request is
        // deferred to the first global layout, where getAdSize can read the real width.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                // Remove the listener to ensure it only runs once.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Load the new banner size once the AdView dimensions are set.
                        mediation_banner_yandex = loadBannerAd(getAdSize());

                    }
                });

        // This runs before layout, so adContainerView.getWidth() is still 0 and getAdSize falls
        // back to the full screen width; the placeholder is sized from that value, not from the
        // later measured width.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        //Rate Action From AppCompatActivity Start
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    // The which argument is the index of the dialog button the user tapped; it is
                    // only logged.
                    @Override
                    public void onClickButton(int which) {
                        // Logs the button index under the class name, e.g. "2", and does nothing
                        // else.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
        //Rate Action From AppCompatActivity End



        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the developer page through ACTION_VIEW; setPackage limits the intent to
                // the com.android.vending app rather than any browser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent to InfoPage; this activity stays on the back stack below it.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });



        //Image List
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball1.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball2.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball3.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball4.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball5.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball6.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball7.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball8.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball9.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball10.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball11.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball12.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball13.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball14.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball15.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball16.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball17.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball18.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball19.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball20.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball21.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball22.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball23.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball24.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball25.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball26.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball27.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball28.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball29.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball30.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball31.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball32.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball33.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball34.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball35.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball36.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball37.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball38.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball39.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball40.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball41.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball42.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball43.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball44.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball45.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball46.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball47.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball48.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball49.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball50.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball51.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball52.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball53.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball54.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball55.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball56.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball57.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball58.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball59.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball60.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball61.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball62.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball63.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball64.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball65.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball66.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball67.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball68.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball69.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball70.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball71.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball72.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball73.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball74.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball75.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball76.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball77.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball78.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball79.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball80.jpg");
        imgArrylist.add("https://www.wallpapers.example/basketball/basketball81.jpg");


        // Instantiate the GridLayoutManager and RecyclerViewAdapter objects
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // With a span count of 3, the 81 URLs fill 27 full rows.
        mBinding.rcvMain.setLayoutManager(gridLayoutManager);
        // The adapter receives this activity and imgArrylist, which must be filled before this
        // call.
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this, imgArrylist);
        mBinding.rcvMain.setAdapter(recyclerViewAdapter);



    }








    @Override
    protected void onDestroy() {
        // Releases the banner, and drops the shared loader, which holds this activity as its
        // Context.
        if (mediation_banner_yandex != null) {
            // The banner is destroyed only if the global layout callback has run and set the
            // field.
            mediation_banner_yandex.destroy();
        }
        // The loader is a shared static field, so clearing it here also makes loadInterstitialAd
        // skip its request until reloadInterstitialAds sets a new one.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    //Ad Space Intersisial
    public void showInterstitial() {
        // The counter is a static field of MainActivity, so the count carries across calls from
        // any screen that increments it.
        MainActivity.clickCounterAd++;

        // Only even counts show or reload. For example, the 1st call makes the counter 1 and does
        // nothing, and the 2nd makes it 2, shows any ready ad, then starts a reload.
        if (MainActivity.clickCounterAd % 2 == 0) {
            // Check if the ad is ready to be shown
            if (MainActivity.mInterstitialAd != null) {
                // The ad is shown over this activity; if no ad has loaded yet, this turn shows
                // nothing but still reloads.
                MainActivity.mInterstitialAd.show(this);
                // An ad shows once; clearing it skips the next turn if the reload below fails.
                MainActivity.mInterstitialAd = null;
            }
            // Reload the interstitial ad
            reloadInterstitialAds();
        }
    }


    /**
     * Creates a fresh loader for each reload and replaces the shared one. The listener is attached
     * before loadInterstitialAd runs, so the result of that request is delivered to it.
     */
    public void reloadInterstitialAds() {
        // A destroyed activity is not used as the loader's Context, which matches onDestroy
        // clearing the shared loader.
        if (!isDestroyed()) {
            // "this" refers to the current Context, such as an Activity
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Stores the new ad in the shared field, so the next even-numbered call shows
                    // it.
                    MainActivity.mInterstitialAd = interstitialAd;
                    // Logged at error level under the tag CheckAds, even though this is a success.
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                    // The ad is loaded and ready to be shown.
                }
                @Override
                public void onAdFailedToLoad(AdRequestError error) {
                    // On failure mInterstitialAd is left unchanged; after a show it stays null, so
                    // the next even turn shows nothing and tries again.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                    // The ad was not loaded.
                }
            });
            // Relies on the loader field that was assigned just above.
            loadInterstitialAd();
        } else {
            // The activity is destroyed, do not proceed with ad loading
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }


    /**
     * Sends one request through the shared loader, using the ad unit ID from the
     * Interstitial_Ad_Unit_ID string resource.
     */
    public void loadInterstitialAd() {
        // The loader is null before any reload and after onDestroy, and in those cases no request
        // is made.
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            // Now you can use adRequestConfiguration to request an ad
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }


    //Ad Space Banner
    // Determining the screen width (less decorations) to use for the ad width.
// If the ad hasn't been laid out, default to the full screen width.
    private BannerAdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // getWidth() returns 0 until the view has been laid out; it is stored as a float so the
        // division below keeps its fraction.
        float widthPixels = mBinding.adContainerView.getWidth();
        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }

        // density is the number of pixels per dp, such as 2.75 on a 440 dpi screen.
        float density = displayMetrics.density;

        // Converts pixels to dp and rounds to the nearest whole number. For example, 1080 / 2.75 =
        // 392.7, so adWidth is 393.
        int adWidth = Math.round(widthPixels / density);

        // Step 2 - Determine the ad size.
        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Configures the banner view already in the layout, attaches the listener, starts one load,
     * and returns that same view for the caller to store in mediation_banner_yandex.
     */
    private BannerAdView loadBannerAd(final BannerAdSize adSize) {
        // Step 3 - Use the ad view from the layout.
        BannerAdView adView = mBinding.adContainerView;

        // Step 4 - Set the ad size.
        adView.setAdSize(adSize);

        // Step 5 - Set the ad unit ID.
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        // Only onAdLoaded does any work; the other callbacks are empty.
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Covers a load that finishes after the activity is gone: the field was set by the
                // caller when loadBannerAd returned, so it is non-null here once the global layout
                // has run.
                if(SecongPage.this.isDestroyed()) {
                    // The activity is already gone, so release the banner
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }

            // A failed load is ignored, and the placeholder keeps its height with no banner shown.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }
        });

        // Step 6 - Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Step 7 - Load the ad into the ad view.
        adView.loadAd(adRequest);
        // This is the same instance as mBinding.adContainerView, not a new view.
        return adView;
    }

}
