/*
 * Holds one AbsSDK in a static field and forwards five of its callbacks to it. Each forwarder
 * first logs its name and argument under the SDK tag, so the log records a call whether or not a
 * receiver is set. A later init replaces the earlier receiver.
 */
package com.gamemenu.engine;

import android.util.Log;

/**
 * Static bridge from the game to the AbsSDK given to init. Calls before init are only logged.
 */
public class SDK {
	private static final String TAG = "SDK";
	/**
	 * Shared by every caller; init(null) returns the bridge to its log-only state.
	 */
	private static AbsSDK absSDK = null;

	public static void init(AbsSDK sdk) {
		Log.i(TAG, "init");
		absSDK = sdk;
	}

	public static void onShowBanner(int flagBanner) {
		Log.i(TAG, "onShowBanner " + flagBanner);
		if (absSDK != null) {
			absSDK.onShowBanner(flagBanner);
		}
	}

	public static void onHideBanner() {
		Log.i(TAG, "onHideBanner");
		if (absSDK != null) {
			absSDK.onHideBanner();
		}
	}

	public static void onShowAd(String value) {
		Log.i(TAG, "onShowAd " + value);
		if (absSDK != null) {
			absSDK.onShowAd(value);
		}
	}

	public static void onExit() {
		Log.i(TAG, "onExit");
		if (absSDK != null) {
			absSDK.onExit();
		}
	}

	public static void onShowMore() {
		Log.i(TAG, "onShowMore");
		if (absSDK != null) {
			absSDK.onShowMore();
		}
	}
}
