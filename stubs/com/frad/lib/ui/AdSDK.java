// Stand-in for the frad ad SDK (outside code, an ad service not rebuilt): it shows no ads and
// logs each request under the tag "AdSDK".
package com.frad.lib.ui;

import android.app.Activity;
import android.util.Log;

public class AdSDK {
	private static final String TAG = "AdSDK";

	public AdSDK(Activity activity, ConfigAds config) {
		Log.i(TAG, "new for " + activity.getClass().getSimpleName() + " " + config.settings);
	}

	public void loadAd(int delayMillis) { Log.i(TAG, "loadAd " + delayMillis); }
	public void showBanner(int delayMillis) { Log.i(TAG, "showBanner " + delayMillis); }
	public void showExitAd() { Log.i(TAG, "showExitAd"); }
	public void showAdGameOver() { Log.i(TAG, "showAdGameOver"); }
	public void showFeatureAd() { Log.i(TAG, "showFeatureAd"); }
	public void showMore() { Log.i(TAG, "showMore"); }
	public void onStart() { Log.i(TAG, "onStart"); }
	public void onResume() { Log.i(TAG, "onResume"); }
	public void onPause() { Log.i(TAG, "onPause"); }
	public void onStop() { Log.i(TAG, "onStop"); }
	public void onDestroy() { Log.i(TAG, "onDestroy"); }
}
