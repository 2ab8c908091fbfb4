/*
 * Inflates activity_secong_page and finds its banner, spacer, two text views and grid by id once,
 * so the activity reads fields instead of searching the tree; getRoot returns the FrameLayout to
 * pass to setContentView.
 */
package com.fennovia.basketball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovia.basketball.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_secong_page, written as the Android Gradle plugin would generate it.
 */
public final class ActivitySecongPageBinding {
    private final FrameLayout rootView;
    public final BannerAdView adContainerView;
    public final Space SpaceAdsSecondPage;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;
    public final RecyclerView rcvMain;

    private ActivitySecongPageBinding(View rootView) {
        // Throws ClassCastException unless the layout's root is a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        adContainerView = rootView.findViewById(R.id.adContainerView);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        rcvMain = rootView.findViewById(R.id.rcvMain);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back unattached and any layout_
        // attributes on it are dropped, so the parent's own defaults apply.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
