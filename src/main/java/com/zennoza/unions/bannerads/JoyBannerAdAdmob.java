/*
 * Supplies an AdMob AdView at the standard banner size, its unit id read through PropertyUtil; a
 * missing key gives an empty id.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zennoza.unions.util.PropertyUtil;

/**
 * AdMob banner; its unit id is admob_<banner point>id in the ad config.
 */
public class JoyBannerAdAdmob extends JoyBannerAdAdapter {
	private AdView mAdView;

	@Override
	protected View createBannerView(Activity activity, String bannerPoint) {
		mAdView = new AdView(activity);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(PropertyUtil.getProperty(activity, "admob_" + bannerPoint + "id", ""));
		return mAdView;
	}

	@Override
	protected void loadBanner() {
		// Each load builds a new default request.
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void destroyBanner() {
		// mAdView is set only in createBannerView, which initBannerAd always runs before any load
		// or destroy.
		mAdView.destroy();
	}
}
