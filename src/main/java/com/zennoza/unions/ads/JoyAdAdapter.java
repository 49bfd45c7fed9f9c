/*
 * Base class for interstitial ad platforms, with static state shared by every subclass. initConfig
 * stores the Context, collects the app's requested permissions and loads each platform's keys from
 * properties. Subclasses check these in their initAd and register themselves through addSupportAd.
 * getSupportAd maps an ad type to a registered platform through a JoyAdRation cached per type. It
 * falls back to whichever registered platform the HashMap yields first. releaseAd tears all of
 * this down.
 */
package com.zennoza.unions.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zennoza.unions.mix.JoyAdCfgElement;
import com.zennoza.unions.mix.JoyAdRation;
import com.zennoza.unions.util.PropertyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JoyAdAdapter implements IJoyAd {
	private static final String TAG = "JoyAdAdapter";
	private static final String sdktestma = "-887966956" ;
	protected static final String PLATFORM_ADMOB = "admob";
	protected static final String PLATFORM_PLAYHAVEN = "playhaven";
	protected static final String PLATFORM_CHARTBOOST = "chartboost";
	protected static final String PLATFORM_ADCOLONY = "adcolony";
	
	protected static ArrayList<String> mPermissions = new ArrayList<String>();	// manifest file permission
	protected static HashMap<String, JoyAdCfgElement> mCfgSetAdKey = new HashMap<String, JoyAdCfgElement>();  //config file ad's key infos
	
	/**
	 * Null until the first registration; getSupportAd and haveSupportAd treat null as no platforms
	 * at all.
	 */
	private static HashMap<String, JoyAdAdapter> mSupportAd = null;		//support ad's instance
	private static HashMap<String, JoyAdRation> mCfgSetAdType = null; 	//config file ad scene's ad type
	private static Context context;
	
	/**
	 * initializing support Ad
	 */
	protected static void addSupportAd(String key, JoyAdAdapter a) {
		if (mSupportAd == null) {
			mSupportAd = new HashMap<String, JoyAdAdapter>();
		}
		mSupportAd.put(key, a);
	}
	
	/**
	 *  get default Ad
	 *  if support ad have any one ad platform, and use it as the default ad
	 */
	private static JoyAdAdapter getDefaultAd() {
		// "Default" means the first key in HashMap iteration order, not the first one registered.
		JoyAdAdapter defaultAd = null;
		if (mSupportAd != null) {
			Iterator<String> iter = mSupportAd.keySet().iterator();
			if (iter.hasNext()) {
				String key = iter.next();
				defaultAd = mSupportAd.get(key);
			}
		}
		return defaultAd;
	}
	
	/**
	 * get uses-permission list
	 */
	private static void getPermissionInfos() {
		// Does nothing if initConfig has not supplied a Context.
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			String[] requestedPermissions = null;
			try {
						PackageInfo packageInfo = packageManager
								.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
						requestedPermissions = packageInfo.requestedPermissions;
			}catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG,"Exception: the name of 'PackageManager.GET_PERMISSIONS' not found");
			}
			if (requestedPermissions != null) {
						Log.i(TAG,"Current app uses-permissions: ");
						int count = requestedPermissions.length;
						for (int k = 0; k < count; k++) {
								String permission = requestedPermissions[k];
								// Entries are appended, so calling initConfig twice without
								// releaseAd duplicates them.
								mPermissions.add(permission);
								Log.i(TAG,permission);
						}
				} else {
						Log.e(TAG,"Uses-Permission is null");
				}
		}
	}
	
	/**
	 * get support ad
 	 * use the config file ad platform to per ad show type
	 */
    public static JoyAdAdapter getSupportAd(String type) {
		JoyAdAdapter curAd = null;
		if (mSupportAd != null) {
			if (mCfgSetAdType == null) {
				mCfgSetAdType = new HashMap<String, JoyAdRation>();
			}
			// Each type is resolved only once and the result is cached, including a null ration.
			// Property changes after the first lookup are ignored until releaseAd.
			if (!mCfgSetAdType.containsKey(type)) {
				JoyAdRation ration = new JoyAdRation();
				String ad = PropertyUtil.getProperty(context, type, "");
				// JSON form maps platform names to weights, for example
				// {"admob":"70","chartboost":"30"}. Names with no registered adapter are skipped.
				// A non-numeric weight throws NumberFormatException from parseInt, which the
				// JSONException catch does not handle.
				if (ad.startsWith("{")) {
					try {
						JSONObject obj = new JSONObject(ad);
						Iterator<String> itr = obj.keys();
						while (itr.hasNext()) {
							String key = itr.next();
							if (mSupportAd.containsKey(key)) {
								ration.addAd(key, Integer.parseInt(obj.getString(key)));
							}
						}
					} catch (JSONException e) {
						Log.e(TAG,"Exception: " + e.getMessage());
					}
				} else { 
					// Plain form is a single platform name with weight 100. An unregistered name
					// leaves an empty ration.
					if (!mSupportAd.containsKey(ad)) {
						ration = new JoyAdRation();
					} else {
						ration = new JoyAdRation(ad, 100);
					}
				}
				// A ration that yields no ad is stored as null, so every later lookup for this
				// type uses the default platform.
				if (ration.getAd() == null) {
					ration = null;
				}
				mCfgSetAdType.put(type, ration);
			}
			JoyAdRation ration = mCfgSetAdType.get(type);
			curAd = ration == null ? getDefaultAd() : mSupportAd.get(ration.getAd());
		}
		return curAd;
    }
    
    /**
     * is support ad in current device
     * @return boolean
     */
    public static boolean haveSupportAd() {
		return getDefaultAd() != null;
    }
 
    /**
     * object create method ,it's use for initializing static object 
     */
	public static void initConfig(Context context) {
		// The Context is set before the two loaders run, because both read it.
		JoyAdAdapter.context = context;
		getPermissionInfos();
		loadCfgFromPro();
	}

    /**
     * loading config infos
     */
	private static void loadCfgFromPro() {
		// Missing properties become "", and subclasses treat an empty id as not configured.
		JoyAdCfgElement admobElement = new JoyAdCfgElement();
		admobElement.appId = PropertyUtil.getProperty(context, "admob_appid", "");
		mCfgSetAdKey.put(PLATFORM_ADMOB, admobElement);
		
		JoyAdCfgElement playhavenElement = new JoyAdCfgElement();
		playhavenElement.appToken = PropertyUtil.getProperty(context, "playhaven_token", "");
		playhavenElement.appSecret = PropertyUtil.getProperty(context, "playhaven_secret", "");
		playhavenElement.placement = PropertyUtil.getProperty(context, "playhaven_placement", "");
		mCfgSetAdKey.put(PLATFORM_PLAYHAVEN, playhavenElement);
		
		JoyAdCfgElement chartboostElement = new JoyAdCfgElement();
		chartboostElement.appId = PropertyUtil.getProperty(context, "chartboost_appid", "");
		chartboostElement.appSignatures = PropertyUtil.getProperty(context, "chartboost_appsignatures", "");
		mCfgSetAdKey.put(PLATFORM_CHARTBOOST, chartboostElement);
		
		JoyAdCfgElement adcolonyElement = new JoyAdCfgElement();
		adcolonyElement.appId = PropertyUtil.getProperty(context, "adcolony_appid", "");
		adcolonyElement.zoneId = PropertyUtil.getProperty(context, "adcolony_zoneid", "");
		mCfgSetAdKey.put(PLATFORM_ADCOLONY, adcolonyElement);
	}
	
	/**
	 * destroy inited static object
	 */
	public static void releaseAd() {
		// After this, initConfig must run again before subclasses init. Otherwise they find no
		// permissions or keys and register nothing.
		if (mPermissions != null) {
			mPermissions.clear();
		}
				
		if (mSupportAd != null) {
			for (String key : mSupportAd.keySet()) {
				JoyAdAdapter ad = mSupportAd.get(key);
				ad.destoryAd();
			}
			mSupportAd.clear();
			mSupportAd = null;
		}
		
		// mCfgSetAdKey is cleared but not set to null, because loadCfgFromPro writes into the same
		// map again.
		if (mCfgSetAdKey != null) {
			for (String key : mCfgSetAdKey.keySet()) {
				JoyAdCfgElement ele = mCfgSetAdKey.get(key);
				ele.destoryAd();
			}
			mCfgSetAdKey.clear();
		}
		
		if (mCfgSetAdType != null) {
			for (String key : mCfgSetAdType.keySet()) {
				JoyAdRation ration = mCfgSetAdType.get(key);
				if (ration != null) {
					ration.destoryAd();
				}
			}
			mCfgSetAdType.clear();
			mCfgSetAdType = null;
		}
		
		context = null;
		Log.i(TAG, "destroy complete");
	}

}
