// Stand-in for the Chartboost SDK (outside code, an ad service not rebuilt): it fetches nothing;
// caching and showing a location go through the delegate's answers and callbacks, and are logged.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost sInstance;

	private final Set<String> cached = new HashSet<String>();
	private ChartboostDelegate delegate;

	/** Handed to the delegate when a click waits for age-gate confirmation. */
	public interface CBAgeGateConfirmation {
	}

	public static Chartboost sharedChartboost() {
		if (sInstance == null) {
			sInstance = new Chartboost();
		}
		return sInstance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		Log.i(TAG, "onCreate " + appId);
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT_LOCATION);
	}

	/**
	 * Caches at once and calls didCacheInterstitial on this thread, unlike Chartboost, which
	 * downloads the ad and calls back later; showInterstitial likewise shows nothing.
	 */
	public void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			cached.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public void showInterstitial() {
		if (cached.contains(DEFAULT_LOCATION) && delegate.shouldDisplayInterstitial(DEFAULT_LOCATION)) {
			cached.remove(DEFAULT_LOCATION);
			Log.i(TAG, "showInterstitial " + DEFAULT_LOCATION);
			delegate.didShowInterstitial(DEFAULT_LOCATION);
		}
	}
}
