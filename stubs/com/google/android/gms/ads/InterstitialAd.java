// Stand-in for AdMob's InterstitialAd (outside code, an ad service not rebuilt): loadAd answers
// its listener at once, loaded when a unit id is set, and show only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls back at once, unlike AdMob, which fetches over the network and calls back later.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + adUnitId + " test devices " + request.testDevices);
		loaded = adUnitId != null && !adUnitId.isEmpty();
		if (listener != null) {
			if (loaded) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i(TAG, "show " + adUnitId);
		loaded = false;
	}
}
