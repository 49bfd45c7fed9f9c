/*
 * Static entry points for Unity that mirror the plugin bridge. InitAdunionUnity stores the
 * Activity, ShowAd lazily creates and initialises one JoyAd and then requests the given ad type,
 * and banner calls go through a single static JoyBannerAd. The Activity must be set first, because
 * ad creation and UI-thread posting both depend on it.
 */
package com.zennoza.unions;

import android.app.Activity;

/**
 * 
 * 该对象封装了广告sdk，并提供给Unity3D调用<br>
 * 该对象封装了对广告的加载和显示<br>
 * 
 */
public class JoyAd4Unity{
	private static final String sdktestma = "-887966956" ;

	private static JoyAd mAd = null;
	private static JoyBannerAd mBanner = null ;
	
	private static Activity mAdAct = null ;
	
	private static JoyBannerAdPosition mShowPosition ;
	/**
	 * 该方法是用于初始化广告，必须要在每次新启动游戏时调用
	 * @param activity	于Unity3D交互的Activity
	 */
	public static void InitAdunionUnity(Activity activity){
		mAdAct = activity ;
	}
	
	/**
	 * 广告显示请求，该方法仅对对象初始化方法调用后才能逻辑正确
	 */
	public static void ShowAd(String tp){
		// The JoyAd is built and initialised only once, and later calls reuse it until DestroyAds
		// sets it to null.
		if (mAd == null){
			mAd = new JoyAd() ;
			mAd.initAd(mAdAct);
		}
		
		mAd.showAd(tp) ;
	}
	
	public static void ShowPrize(int x,int y){
	}
	
	public static void ClosePrize(){}
	
	/**
	 * Every call releases the previous JoyBannerAd and builds and initialises a new one on the UI
	 * thread. A position outside 0..8 falls back to POS_LEFT_TOP.
	 */
	public static void ShowBannerAd(int position){
		if (position < 0 || position > 8){
			mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		}else{
			mShowPosition = JoyBannerAdPosition.values()[position];
		}
		
		// mShowPosition is read when the Runnable executes, so a second call made before the first
		// one runs changes the position used by both.
		mAdAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (mBanner != null){
					mBanner.destroyBannerAd();
				}
				mBanner = new JoyBannerAd() ;
				mBanner.initBannerAd(mAdAct, mShowPosition);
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
		}
		if (mAd != null){
			mAd.destroyAd();
			mAd = null ;
		}
	}
}
