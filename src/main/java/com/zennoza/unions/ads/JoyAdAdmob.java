/*
 * AdMob interstitial platform, kept as a process-wide singleton. initAd reads the AdMob id from
 * the shared config, checks that the SDK is present, registers itself, and builds a request plus
 * an InterstitialAd whose listener shows the ad once it loads. showAd only posts a load on the
 * main thread; the ad appears later in onAdLoaded. showAd relies on initAd having created
 * mInterstitialAd.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zennoza.unions.util.PropertyUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class JoyAdAdmob extends JoyAdAdapter {
	private static final String TAG = "JoyAdAdmob";
	private static final String sdktestma = "-887966956" ;
	private static JoyAdAdmob mInstance = null;
	
	private Context mAppContext;
	private Activity activity;
	private String mAppId;
	private InterstitialAd mInterstitialAd;
	private AdListener mAdListener;
	private AdRequest mAdRequest;
	
	private JoyAdAdmob(Activity activity) {
		this.activity = activity;
		mAppContext = this.activity.getApplicationContext();
	}
	
	/**
	 * The singleton keeps the Activity from the first call; later Activities are ignored.
	 */
	public static JoyAdAdmob getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new JoyAdAdmob(activity);
		}
		return mInstance;
	}

	@Override
	public void destoryAd() {
		Log.i(TAG, "destroy complete");
	}
	
	@Override
	public void initAd() {
		Log.i(TAG, "start init ad");
		
		if (mCfgSetAdKey.containsKey(PLATFORM_ADMOB)) {
			mAppId = mCfgSetAdKey.get(PLATFORM_ADMOB).appId;
		}
		
		// With no id configured, nothing is registered, so getSupportAd never returns this
		// platform.
		if (mAppId == null || mAppId.equals("")) {
			Log.e(TAG, "appId is not exist");
			return;
		}
		
		// checks that the AdMob SDK is on the classpath
		try {
			Class.forName("com.google.android.gms.ads.InterstitialAd");
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "JoyAdAdmob sdk not found!");
			return;
		}
		
		addSupportAd(PLATFORM_ADMOB, this);
		
		mAdListener = new  AdListener () {
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e(TAG, "Ad Failed To Load");
			}
			
			@Override
			public void onAdLoaded() {
				// Showing from the load callback means each showAd call leads to one display when
				// the load succeeds.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					Log.w(TAG, "Show Interstitial Ad:" + this);
				}
			}
		};
		
		AdRequest.Builder builder = new AdRequest.Builder();
		String testid = PropertyUtil.getProperty(mAppContext, "admob_test_device", "");
		
		// A test device is added only when the property is non-empty.
		if (!"".equals(testid)) {
			builder = builder.addTestDevice(testid);
		}
		mAdRequest =builder.build();
		
		
		if (activity != null) {
			mInterstitialAd = new InterstitialAd(activity);
			// The configured admob_appid is used as the ad unit id.
			mInterstitialAd.setAdUnitId(mAppId);
			mInterstitialAd.setAdListener(mAdListener);
		}
		
		Log.i(TAG, "Init success");
	}

	@Override
	public void showAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
 
			@Override
			public void run() {
		        // Each call sends the same prebuilt request again.
		        mInterstitialAd.loadAd(mAdRequest);
			}
		});
	}
	
	@Override
	public void resumeAd() {}
}
