/*
 * Chartboost interstitial platform, kept as a singleton. initAd needs INTERNET among the app's
 * requested permissions and a non-empty app id and signature from the shared config. It registers
 * only if the Chartboost SDK class loads. showAd, on the UI thread, gets the shared Chartboost
 * object, passes it the Activity, credentials and delegate, then caches and shows an interstitial.
 * The delegate allows every request and display, logs events, and re-caches an interstitial
 * whenever one is dismissed.
 */
package com.zennoza.unions.ads;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.zennoza.unions.mix.JoyAdCfgElement;

import java.util.ArrayList;

/**
 * 
 * Chartboost interstitial ad control class <br>
 * this class can use for open a chartboost interstitial ad
 *
 */
public class JoyAdChartboost extends JoyAdAdapter {
	private static final String TAG = "JoyAdChartboost";
	private static final String sdktestma = "-887966956" ;
	/**
	 * destoryAd sets this to null, so the next getInstance builds a fresh object with a new
	 * Activity.
	 */
	private static JoyAdChartboost mInstance = null;

	private Activity activity;
	private Chartboost chartboost;
	private String appId;
	private String appSignatures;
	/**
	 * Each instance builds its own delegate, which showAd hands to the SDK on every call.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
		@Override
		public boolean shouldDisplayInterstitial(String location) {
      		Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
            return true;
      	}

      	@Override
      	public boolean shouldRequestInterstitial(String location) {
      		Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
            return true;
      	}

      	@Override
      	public void didCacheInterstitial(String location) {
      		Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
       	}

      	@Override
      	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
      	}

      	@Override
      	public void didDismissInterstitial(String location) {
    	  	// Re-caching on dismiss prepares content for the next show at the same location.
    	  	chartboost.cacheInterstitial(location);
    	  	Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
      	}

      	@Override
      	public void didClickInterstitial(String location) {
      		Log.i(TAG,"DID CLICK INTERSTITIAL '" + location + "'");
      	}

      	@Override
      	public void didCloseInterstitial(String location) {
      		Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
      	}

      	@Override
      	public void didShowInterstitial(String location) {
      		Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
      	}

      	@Override
      	public void didCacheMoreApps() {
	      	Log.i(TAG, "MORE APPS CACHED");

      	}

      	@Override
      	public void didClickMoreApps() {
	      	Log.i(TAG, "MORE APPS CLICKED");
      	}

      	@Override
      	public void didCloseMoreApps() {
	      	Log.i(TAG, "MORE APPS CLOSED");
      	}

      	@Override
      	public void didDismissMoreApps() {
	      	Log.i(TAG, "MORE APPS DISMISSED");
      	}

      	@Override
      	public void didFailToLoadMoreApps(CBError.CBImpressionError error) {
      	}

      	@Override
      	public void didShowMoreApps() {
	      	Log.i(TAG, "MORE APPS SHOWED");
      	}

      	@Override
      	public void didFailToRecordClick(String uri, CBError.CBClickError error) {
      	}

      	@Override
      	public boolean shouldDisplayLoadingViewForMoreApps() {
      		return true;
      	}

      	// Returning true allows interstitial requests even in the app's first session.
      	@Override
      	public boolean shouldRequestInterstitialsInFirstSession() {
      		return true;
      	}

      	@Override
      	public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation) {
      		return false;
      	}

      	@Override
      	public boolean shouldDisplayMoreApps() {
      		Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
      		return true;
      	}

      	@Override
      	public boolean shouldRequestMoreApps() {
      		return true;
      	}
       };
	
	private JoyAdChartboost(Activity activity) {
		this.activity = activity;
	}
	
	public static JoyAdChartboost getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new JoyAdChartboost(activity);
		}
		return mInstance;
	}

	@Override
	public void destoryAd() {
		chartboost = null;
		activity = null;
		mInstance = null;
		Log.i(TAG, "destroy complete");
	}

	@Override
	public void initAd() {
		Log.i(TAG, "start init ad");
		
		// mPermissions is filled by initConfig, so if initConfig has not run, this check fails and
		// nothing registers.
		ArrayList<String> requiredPermissions = new ArrayList<String>();
		requiredPermissions.add("android.permission.INTERNET");
		boolean hasPermission = mPermissions.containsAll(requiredPermissions);
		requiredPermissions.clear();
		if (!hasPermission) {
			Log.e(TAG, "JoyAdChartboost not support!");
			return;
		}
		
		if (mCfgSetAdKey.containsKey(PLATFORM_CHARTBOOST)) {
			JoyAdCfgElement ele = mCfgSetAdKey.get(PLATFORM_CHARTBOOST);
			appId = ele.appId;
			appSignatures = ele.appSignatures;
		}
		
		// The app id and signature are both required; if either is missing or empty, the platform
		// stays unregistered.
		if (appId == null || appId.equals("") || 
			appSignatures == null || appSignatures.equals("")) {
			Log.e(TAG, "JoyAdChartboost appId is not exist");
			return;
		} else {
			try {
				Class.forName("com.chartboost.sdk.Chartboost");
				// Registration happens only after the SDK class is found, so getSupportAd never
				// hands out this adapter without the SDK.
				addSupportAd(PLATFORM_CHARTBOOST, this);
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "JoyAdChartboost sdk not found!");
			}
		}
	}

	@Override
	public void showAd() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The shared object is kept until destoryAd, but onCreate and onStart still run on
				// every showAd call.
				if (chartboost == null) {
					chartboost = Chartboost.sharedChartboost();
				}
				
				chartboost.onCreate(activity, appId, appSignatures, chartBoostDelegate);
				chartboost.onStart(activity);
				// Caching and then showing at once means the ad appears only if the SDK can serve
				// it immediately.
				chartboost.cacheInterstitial();
				chartboost.showInterstitial();
			}
		});
	}

	@Override
	public void resumeAd() {}
}
