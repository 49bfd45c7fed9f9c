/*
 * Adapts the PlayHaven content SDK to JoyAdAdapter. One instance per process reads its token,
 * secret and placement from the mCfgSetAdKey map. It registers itself under PLATFORM_PLAYHAVEN
 * only when mPermissions holds INTERNET, all three values are non-empty and the SDK class loads.
 * showAd then sets PlayHaven's global credentials and sends a content request on the UI thread.
 * destoryAd drops both the activity and the singleton, so the next getInstance builds a fresh one.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.util.Log;

import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;
import com.zennoza.unions.mix.JoyAdCfgElement;

/**
 * PlayHaven content unit control class, in JoyAdChartboost's pattern: registered under its
 * platform key only after permission, key and SDK checks pass.
 */
public class JoyAdPlayhaven extends JoyAdAdapter {
	private static final String TAG = "JoyAdPlayhaven";
	private static JoyAdPlayhaven mInstance = null;

	private Activity activity;
	private String appToken;
	private String appSecret;
	private String placement;

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private JoyAdPlayhaven(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Later calls ignore the argument until destoryAd clears the instance.
	 */
	public static JoyAdPlayhaven getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new JoyAdPlayhaven(activity);
		}
		return mInstance;
	}

	@Override
	public void destoryAd() {
		activity = null;
		mInstance = null;
		Log.i(TAG, "destroy complete");
	}

	@Override
	public void initAd() {
		Log.i(TAG, "start init ad");

		// Without the INTERNET permission the method returns before reading keys, and the adapter
		// stays unregistered.
		if (!mPermissions.contains("android.permission.INTERNET")) {
			Log.e(TAG, "JoyAdPlayhaven not support!");
			return;
		}

		// On a fresh instance with no PlayHaven entry, the three fields stay null and the check
		// below ends init.
		if (mCfgSetAdKey.containsKey(PLATFORM_PLAYHAVEN)) {
			JoyAdCfgElement ele = mCfgSetAdKey.get(PLATFORM_PLAYHAVEN);
			appToken = ele.appToken;
			appSecret = ele.appSecret;
			placement = ele.placement;
		}

		// The token, the secret and the placement must all be non-empty.
		if (appToken == null || appToken.equals("") || appSecret == null || appSecret.equals("")
				|| placement == null || placement.equals("")) {
			Log.e(TAG, "JoyAdPlayhaven token is not exist");
			return;
		}
		try {
			// Registered only when the PlayHaven SDK class can be loaded.
			Class.forName("com.playhaven.src.publishersdk.content.PHPublisherContentRequest");
			addSupportAd(PLATFORM_PLAYHAVEN, this);
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "JoyAdPlayhaven sdk not found!");
		}
	}

	@Override
	public void showAd() {
		// Needs the activity from getInstance. Calling showAd after destoryAd has nulled that
		// activity would therefore fail.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// PHConfig holds the credentials globally, so they are set right before each
				// request is built.
				PHConfig.token = appToken;
				PHConfig.secret = appSecret;
				new PHPublisherContentRequest(activity, placement).send();
			}
		});
	}

	@Override
	public void resumeAd() {}
}
