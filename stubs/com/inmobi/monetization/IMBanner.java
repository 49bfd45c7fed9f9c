// Stand-in for InMobi's banner (outside code, an ad service not rebuilt): an empty view of the
// banner's size that logs what it is asked.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class IMBanner extends View {
	private static final String TAG = "IMBanner";
	public static final int INMOBI_AD_UNIT_320X50 = 15;

	private final String appId;

	/**
	 * Ignores adSize, always 320x50 dp; InMobi sizes by the unit given.
	 */
	public IMBanner(Activity activity, String appId, int adSize) {
		super(activity);
		this.appId = appId;
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (320 * density));
		setMinimumHeight((int) (50 * density));
	}

	public void loadBanner() {
		Log.i(TAG, "loadBanner " + appId);
	}

	public void destroy() {
		Log.i(TAG, "destroy " + appId);
	}
}
