/*
 * Static bridge that a Unity game calls to show ads. It stores the host Activity, lazily builds
 * one JoyAd for interstitial requests, and keeps one JoyBannerAd whose position comes from a
 * string. InitAdunionPlugin must run first, because both ShowAd and the banner's runOnUiThread use
 * the stored Activity. DestroyAds releases both ads and sets them to null, so the next call
 * rebuilds them.
 */
package com.zennoza.unions;

import android.app.Activity;

/**
 * 
 * 该对象封装了广告sdk，并提供给Unity3D调用<br>
 * 该对象封装了对广告的加载和显示<br>
 * 
 */
public class JoyAd4Plugin{
	private static final String sdktestma = "-887966956" ;

	private static JoyAd mAd = null;
	private static JoyBannerAd mBanner = null ;
	
	private static Activity mAdAct = null ;
	
	private static boolean mInitBanner = false ;
	
	private static JoyBannerAdPosition mShowPosition ;
	
	/**
	 * Starts at 9, outside the valid 0..8 range, so the first ShowBannerAd nearly always sets
	 * mInitBanner. Any first call still builds a banner, because mBanner is null.
	 */
	private static int mPosInt = 9 ;
	
	/**
	 * 该方法是用于初始化广告，必须要在每次新启动游戏时调用
	 * @param activity	于Unity3D交互的Activity
	 */
	public static void InitAdunionPlugin(Activity activity){
		mAdAct = activity ;
	}
	
	/**
	 * 广告显示请求，该方法仅对对象初始化方法调用后才能逻辑正确
	 */
	public static void ShowAd(String tp){
		if (mAd == null){
			mAd = new JoyAd() ;
			mAd.initAd(mAdAct);
		}
		
		mAd.showAd(tp) ;
	}
	
	public static void ShowBannerAd(String pstr){
		int position = -1;
		try {
			// A non-numeric string such as "top" becomes -1, and the range check below then maps
			// it to POS_LEFT_TOP.
			position = Integer.valueOf(pstr) ;
		}catch(Exception e){
			position = -1 ;
		}
		
		// Only a changed position forces a new JoyBannerAd, in place of the released old one.
		// Repeated calls with the same position reuse and re-show the existing banner.
		if (mPosInt != position){
			mInitBanner = true ;
		}
		
		mPosInt = position ;
		
		if (position < 0 || position > 8){
			mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		}else{
			// For example, "4" picks the constant at ordinal 4 of JoyBannerAdPosition.
			mShowPosition = JoyBannerAdPosition.values()[position];
		}
		
		mAdAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The Runnable reads the static fields when it runs, not when it is posted, so two
				// quick calls can both see the second call's position.
				if (mBanner == null || mInitBanner){
					if (mBanner != null){
						mBanner.destroyBannerAd();
					}
					mBanner = new JoyBannerAd() ;
					mBanner.initBannerAd(mAdAct, mShowPosition);
					mInitBanner = false ;
				}
				
				mBanner.showBannerAd();
			}
			
		});
		
	}
	
	public static void CloseBannerAd(){
		if (mBanner != null){
			mBanner.closeBannerAd();
		}
	}
	
	public static void DestroyAds(){
		if (mBanner != null) {
			mBanner.destroyBannerAd();
			mBanner = null ;
		}
		if (mAd != null){
			mAd.destroyAd();
			mAd = null ;
		}
	}
}
