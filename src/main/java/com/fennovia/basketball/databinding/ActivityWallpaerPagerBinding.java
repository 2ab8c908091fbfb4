/*
 * Inflates activity_wallpaer_pager and resolves the banner, its spacer, two TextViews and the
 * ViewPager once in the constructor; getRoot hands the root FrameLayout to setContentView, and the
 * root is not attached to any parent here.
 */
package com.fennovia.basketball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennovia.basketball.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_wallpaer_pager, written as the Android Gradle plugin would generate it.
 */
public final class ActivityWallpaerPagerBinding {
    private final FrameLayout rootView;
    public final BannerAdView adContainerView;
    public final Space spaceAdFullWallpaper;
    public final TextView textButton2;
    public final TextView linerImageBack;
    public final ViewPager viewPager;

    private ActivityWallpaerPagerBinding(View rootView) {
        // A root of any type other than FrameLayout makes this cast throw.
        this.rootView = (FrameLayout) rootView;
        adContainerView = rootView.findViewById(R.id.adContainerView);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        textButton2 = rootView.findViewById(R.id.textButton2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        // findViewById gives null for an id absent from the layout, so a field can be null with no
        // error raised here.
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
