/*
 * Supplies an InMobi IMBanner in the 320x50 unit, its id read through PropertyUtil with an empty
 * default; load and destroy go straight to the banner.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.view.View;

import com.inmobi.monetization.IMBanner;
import com.zennoza.unions.util.PropertyUtil;

/**
 * InMobi banner; its app id is inmobi_<banner point>id in the ad config.
 */
public class JoyBannerAdInmobi extends JoyBannerAdAdapter {
	/**
	 * Set by createBannerView; loadBanner and destroyBanner rely on it having run.
	 */
	private IMBanner mBanner;

	@Override
	protected View createBannerView(Activity activity, String bannerPoint) {
		mBanner = new IMBanner(activity,
				PropertyUtil.getProperty(activity, "inmobi_" + bannerPoint + "id", ""),
				IMBanner.INMOBI_AD_UNIT_320X50);
		return mBanner;
	}

	@Override
	protected void loadBanner() {
		mBanner.loadBanner();
	}

	@Override
	protected void destroyBanner() {
		mBanner.destroy();
	}
}
