package com.fennovia.basketball;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennovia.basketball.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

/**
 * Full-screen pager over the wallpaper URLs passed in the intent, with a bottom banner and store
 * and back buttons.
 */
public class WallpaerPagerActivity extends AppCompatActivity {
    ArrayList<String> allImageList = new ArrayList<String>();
    /**
     * Index of the page to open first, taken from the "pos" extra.
     */
    int pos;
    private ActivityWallpaerPagerBinding mBinding;
    private BannerAdView mediation_banner_yandex = null;

    // Creating the constructor
    public WallpaerPagerActivity() {
        // Passing the layout file to super()
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding replaces the layout given to the constructor, because setContentView
        // comes after it.
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        // Waits for the first layout so the banner is sized from the container's measured width.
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

        // Runs before layout, so this height comes from the full screen width. It reserves room
        // for the banner before it loads.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();
        // Getting the position and allImageList from the intent
        pos = getIntent().getIntExtra("pos", 0);
        // With no "list" extra this is null and the adapter receives null. A missing "pos" gives
        // page 0. setCurrentItem comes after setAdapter so the pager knows how many pages it has.
        allImageList = getIntent().getStringArrayListExtra("list");
        // Creating a PagerAdapter object and passing the context and allImageList to it
        PagerAdapter pagerAdapter = new PagerAdapter(this, allImageList);
        // Setting the adapter of the ViewPager
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Setting the initial position of the ViewPager to the position of the clicked image
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        // Gives the on-screen back button the same behaviour as the system back action.
        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the banner, whether or not it has loaded.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    // Determining the screen width (less decorations) to use for the ad width.
// If the ad hasn't been laid out, default to the full screen width.
    private BannerAdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = mBinding.adContainerView.getWidth();
        // Width 0 means the container has not been measured, so the display width is used.
        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }

        float density = displayMetrics.density;
        // For example, 720 px at density 2.0 gives 360 dp.
        int adWidth = Math.round(widthPixels / density);

        // Step 3 - Get adaptive BannerAdSize.
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(final BannerAdSize adSize){
        // Step 4 - Use the ad view from the layout.
        BannerAdView adView = mBinding.adContainerView;

        // Step 5 - Set the ad size.
        adView.setAdSize(adSize);

        // Step 6 - Set the ad unit ID.
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If the activity was destroyed while the load was in flight, the banner is
                // released. The field is only set after loadBannerAd returns.
                if(WallpaerPagerActivity.this.isDestroyed()) {
                    // The activity is already gone, so release the banner
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }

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

        // Step - 7 - Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Step 8 - Load the ad into the ad view.
        adView.loadAd(adRequest);
        return adView;
    }


}
