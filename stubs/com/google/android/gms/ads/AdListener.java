// Stand-in for AdMob's AdListener (outside code, an ad service not rebuilt).
package com.google.android.gms.ads;

/**
 * Only two callbacks here; AdMob's AdListener also has onAdOpened and onAdClosed.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
