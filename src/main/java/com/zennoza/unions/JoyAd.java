/*
 * Drives ad display for one Activity. initAd records it weakly, starts a background thread that
 * loads the config and initializes three network adapters, and may auto-show the promotion icon.
 * showAd opens store or listing pages for some types without waiting for init and holds one
 * pending type while init runs, replaying it afterwards. For other types it rolls a percentage
 * against a configured threshold, then asks JoyAdAdapter for an adapter and shows it on the UI
 * thread. getProps grants configured coins at most once every three minutes, tracked in shared
 * preferences.
 */
package com.zennoza.unions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zennoza.promote.prize.JoyPrizePosition;
import com.zennoza.promotion.Promotion;
import com.zennoza.unions.ads.JoyAdAdapter;
import com.zennoza.unions.ads.JoyAdAdmob;
import com.zennoza.unions.ads.JoyAdChartboost;
import com.zennoza.unions.ads.JoyAdPlayhaven;
import com.zennoza.unions.mix.JoyCommonFunc;
import com.zennoza.unions.util.PropertyUtil;
import com.zennoza.unions.util.UnionsUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class JoyAd {
	private final static String sdktestma = "-887966956";
	private final static boolean IS_DEMO = false;//是否为奖多多demo版
	private static final String VERSION = "zennoza v2.0.4";
	
	/**
	 * Most methods call get() on this directly, so they need initAd to have run first.
	 */
	private WeakReference<Activity> mActivityRef;
	protected static final String TAG = "JoyAd";
	/**
	 * Holds only the latest type requested during init; an earlier pending type is overwritten.
	 */
	private String memoryAdType = null;
	private boolean isInitialized = false;
	private boolean isInitialing = false;
	
	/**
	 * Each adapter's initAd runs in list order on the init thread.
	 */
	private void initAllAdPlatform(){
		ArrayList<JoyAdAdapter> list = new ArrayList<JoyAdAdapter>(); 
		list.add(JoyAdAdmob.getInstance(mActivityRef.get()));
		list.add(JoyAdPlayhaven.getInstance(mActivityRef.get()));
		list.add(JoyAdChartboost.getInstance(mActivityRef.get()));
		
		for (JoyAdAdapter ads : list) {
			ads.initAd();
		}
	}
	
	//icon promotion
	private void showPrize(){
		// Only the exact string "true" enables the auto-shown icon; the default "false" leaves it
		// off.
		String preAutoShow = PropertyUtil.getProperty(mActivityRef.get(), "promotion_auto_show", "false");
		Log.i(TAG, "Auto load promotion:" + preAutoShow);
		if("true".equals(preAutoShow)){
			mActivityRef.get().runOnUiThread(new Runnable() {
				public void run() {
					String prePosition = PropertyUtil.getProperty(mActivityRef
							.get(), "promotion_position", "3");
					int position = JoyPrizePosition.POS_MID_LEFT;
					try {
						// A non-numeric position keeps POS_MID_LEFT, which is code 3, the same as
						// the property default.
						position = Integer.parseInt(prePosition);
					} catch (Exception e) {
					}
					Promotion.getInstance(mActivityRef.get()).show(position);
				}
			});
		
		}
	}
	
	
	/**
	 * 执行销毁
	 */
	public void destroyAd() {
		// Clearing both init flags lets the next initAd run fully again, and dropping the pending
		// type keeps it from being replayed.
		JoyAdAdapter.releaseAd();
		isInitialized = false;
		isInitialing = false;
		memoryAdType = null;
		
		if (null != mActivityRef) {
			mActivityRef.clear();
			mActivityRef = null;
		}
		
		Log.i(TAG, "destroy complete");
	}
	
	
	/**
	 * 资源恢复
	 */
	public void resumeAd(Activity context) {
	}
	
	int rcoin =0;
	/**
	 * 显示广告
	 */
	public synchronized void showAd(String adType) {
		Log.w(TAG, "Display ad type: " + adType);
		// These four types start a view intent at once, even before init finishes: "gamedefault"
		// and "gamemore" open a fixed listing page, "gamedetail" and "gamescore" this app's store
		// page.
		if("gamedefault".equals(adType) || "gamemore".equals(adType)){
			
			Uri uri = Uri.parse("http" + "://" + "list.adhub" + ".example/android?language=en&tag=mobappbox"); 
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			mActivityRef.get().startActivity(it);
			Log.w(TAG, adType);
			Log.i(TAG, "Uri: " + uri.toString());	
		}else if("gamedetail".equals(adType) || "gamescore".equals(adType)){
			Uri uri = Uri.parse("market://details?id=" + mActivityRef.get().getPackageName()); 
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			mActivityRef.get().startActivity(it);
			Log.w(TAG, adType);
			Log.i(TAG, "Uri: " + uri.toString());
			
		}else if (!isInitialized) {
			Log.i(TAG, "Init incomplete! Memory ad type: " + adType);
			// Any other type that arrives during init is stored for replay instead of being shown.
			memoryAdType = adType;
			return;
		} else {
			
			//the show condition
			int max = 100;
			int min = 1;
			
			// ret is uniform over 1..100, since 1 + 100 * random lies in [1, 101) and the cast
			// truncates.
			int ret = (int)(min + max * Math.random());
			String show_condition_ad = "0";
			if("gamestart".equals(adType)){
				show_condition_ad = PropertyUtil.getProperty(mActivityRef.get().getApplicationContext(),"ifshow_gamestart", "0");
				
			}else if("gameexit".equals(adType)){
				show_condition_ad = PropertyUtil.getProperty(mActivityRef.get().getApplicationContext(),"ifshow_gameexit", "0");
				
			}else if("gamepause".equals(adType)){
				show_condition_ad = PropertyUtil.getProperty(mActivityRef.get().getApplicationContext(),"ifshow_gamepause", "0");
				
			}else if("gamegift".equals(adType)){
				show_condition_ad = PropertyUtil.getProperty(mActivityRef.get().getApplicationContext(),"ifshow_gamegift", "0");
				
			}
			
			// A threshold T other than "0" skips the ad when T >= ret, so T = 30 skips about 30 of
			// every 100 calls and T = 100 skips all of them; "0" or an unlisted type goes on to
			// the adapter. A non-numeric value throws NumberFormatException.
			if(!"0".equals(show_condition_ad) && Integer.parseInt(show_condition_ad) >= ret){
				Log.w(TAG, "Display conditions are not satisfied.");
				return;
			}
			// Null means no adapter supports the type, and then nothing is shown.
			JoyAdAdapter ad = JoyAdAdapter.getSupportAd(adType);
			
			if (null == ad) {
				Log.e(TAG, "No display advertising");
				return;
				
			}
			
			mActivityRef.get().runOnUiThread(new Runnable() {
				
				public void run() {
					ad.showAd();
					Log.w(TAG, "Show ad: " + ad);
				}
			});
		}
	}
	
	/**
	 *游戏道具
	 *
	 */
	public int getProps(){
		Log.i(TAG, "getProps()");
		// Every call also opens the listing page through showAd, whether or not coins are granted.
		showAd("gamemore");
		rcoin =0;		
		SharedPreferences sp = mActivityRef.get().getSharedPreferences("joy_ad_config", Context.MODE_PRIVATE);
        long coinsShowTime = sp.getLong("last_give_coins_time", 0);
        // 180000 ms is three minutes; a call within that window of the last grant returns 0, and
        // the new time is committed before the toast so a repeat call in the window grants
        // nothing.
        if (System.currentTimeMillis() - coinsShowTime > 180000L) { 
        	sp.edit().putLong("last_give_coins_time", System.currentTimeMillis()).commit();
        	
	        {
	       		
        	String getcoins = PropertyUtil.getProperty(mActivityRef.get().getApplicationContext(), "props_give_conis_number", "500");
        	Log.e(TAG, ""+getcoins);
        	rcoin = 1000;
        	// The configured count replaces 1000 whenever it is non-empty, and an absent property
        	// gives the default "500"; a non-numeric value throws.
        	if(getcoins != null && !getcoins.equals("")){
	    		rcoin =Integer.parseInt(getcoins);
        	}
    		final int coins = rcoin;
	       	mActivityRef.get().runOnUiThread(new Runnable() {
					
					public void run() {
						Toast.makeText(mActivityRef.get(), "+"+coins+" COINS", Toast.LENGTH_LONG).show();
					}
				});
	       }
        
        }
		
		return rcoin;
		
	}	

	/**
	 * 初始化应用
	 */
	public void initAd(Activity context) {
		// The reference is replaced on every call, even when init already ran, so later shows use
		// the newest Activity.
		mActivityRef = new WeakReference<Activity>(context);
		if (isInitialized || isInitialing) {
			return;
		}

		isInitialized = false;
		isInitialing = true;
		
		// With no network, no thread starts and isInitialing stays true, so later initAd calls
		// return at the guard until destroyAd clears it.
		if (!JoyCommonFunc.isNetworkAvaliable(mActivityRef.get())) {
			Log.e(TAG, "Network id unavaliable");
		} else {
			new Thread(){
				public void run(){
					Log.i(TAG, ">>>>>>>> Start init ad <<<<<<<<");
					Log.i(TAG, "Current sdk version:" + VERSION);
					JoyAdAdapter.initConfig(mActivityRef.get());
					initAllAdPlatform();
					synchronized (JoyAd.this) {
						isInitialized = true;
						isInitialing = false;
					}
					Log.w(TAG, "Init ad complete");
					
					// Replays the type that showAd stored before init finished. The lock keeps
					// a showAd from storing its type after this check.
					if (null != memoryAdType) {
						showAd(memoryAdType);
						memoryAdType = null; // release memory
					}
				}
			}.start();
			
			// Sent only when the network check passed, after the init thread has been started.
			String url = "http://adconfig.adhub.example/pop/putstats" + "?" + UnionsUtil.getPhoneInfo(mActivityRef.get());
			UnionsUtil.noticeServer(url,"GET");
			
		}
		// Runs whether or not the network is available.
		JoyAd.this.showPrize();
	}
	
	public int getSwitchTime()
	{
		return 10000;
	}
	
	public boolean haveSupportAd(){
		
		// Offline it reports false without asking the adapters.
		if(JoyCommonFunc.isNetworkAvaliable(mActivityRef.get())){
			return JoyAdAdapter.haveSupportAd();
		}else{
			return false;
		}
		
		
	}
	
}
