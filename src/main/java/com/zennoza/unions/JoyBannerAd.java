/*
 * Picks a banner backend from the banner_type property ("admob" by default, or "inmobi") and
 * forwards init, show, close and release to that JoyBannerAdAdapter. The Activity is held through
 * a WeakReference. initBannerAd must run before showBannerAd, because it creates the adapter and
 * sets mBannerType. A later init with a different position releases the old adapter and makes a
 * new one.
 */
package com.zennoza.unions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zennoza.unions.bannerads.JoyBannerAdAdapter;
import com.zennoza.unions.bannerads.JoyBannerAdAdmob;
import com.zennoza.unions.bannerads.JoyBannerAdInmobi;
import com.zennoza.unions.util.PropertyUtil;

import java.lang.ref.WeakReference;

public class JoyBannerAd {
	private static final String sdktestma = "-887966956" ;
	private WeakReference<Activity> mActivityReference;
	private String TAG = "JoyBannerAd";
	private JoyBannerAdAdapter admobBanner = null;
	/**
	 * The initial value "banner" matches neither backend, so showBannerAd before any init only
	 * logs the type.
	 */
	private String mBannerType = "banner" ;
	private boolean mFirstAdmob = true ;
	private JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean mFirstInmobi = true ;
	private JoyBannerAdAdapter inmobiBanner = null;
	
	
	public Activity getmActivity(){
		return mActivityReference.get();
	}
	
	public void initBannerAd(Activity activity,JoyBannerAdPosition pos){
		initBannerAd(activity,pos,"banner");
	}
						
	public void initBannerAd(Activity activity,JoyBannerAdPosition pos,String bannerPoint){
		Log.e(TAG, ">>>>>>>>>> init BannerAd detail <<<<<<<<<<");
		// The reference is replaced only when a different Activity is passed, so repeated inits
		// with the same Activity keep it.
		if(mActivityReference == null || mActivityReference.get()!=activity){
			mActivityReference = new WeakReference<Activity>(activity);
		}
		// A missing or empty property means admob. After trimming, any value other than "admob" or
		// "inmobi" creates no adapter and leaves mBannerType unchanged.
		String tp = PropertyUtil.getProperty(activity,"banner_type", "admob");
		if (tp == null || tp.equals("")){
			tp = "admob" ;
		}
		if (tp.trim().equals("admob")){
			if (mFirstAdmob){
				admobBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false ;
			}
			// mPosition starts as POS_LEFT_TOP, so a first init at another position builds an
			// adapter, releases it and builds a second one. A first init at POS_LEFT_TOP keeps the
			// first adapter.
			if (!mPosition.equals(pos)){
				if (admobBanner != null){
					admobBanner.releaseBannerAd();
				}
				admobBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false ;
			}
			mPosition = pos ;

			admobBanner.initBannerAd(mActivityReference.get(), pos, bannerPoint);
			mBannerType = "admob" ;
			
		}else if (tp.trim().equals("inmobi")){
			if (mFirstInmobi){
				inmobiBanner = new JoyBannerAdInmobi();
				mFirstInmobi = false ;
			}
			if (!mPosition.equals(pos)){
				if (inmobiBanner != null){
					inmobiBanner.releaseBannerAd();
				}
				inmobiBanner = new JoyBannerAdInmobi();
				mFirstInmobi = false ;
			}
			mPosition = pos ;
			if(inmobiBanner == null)Log.e("Joy", "inmobiBanner null");
			if(mActivityReference.get() == null)Log.e("Joy", "mActivityReference.get() null");
			if(bannerPoint ==null)Log.e("Joy", "bannerpoint null");
			if(pos ==null)Log.e("Joy", "pos null");
			inmobiBanner.initBannerAd(mActivityReference.get(), pos, bannerPoint);
			mBannerType = "inmobi";
		}
	}
	
	public void showBannerAd(){
		Log.i(TAG , "ready to showbanner");
			// The else belongs to the inmobi check, so for admob this logs the type after showing.
			if(mBannerType.trim().equals("admob")){
				admobBanner.showBannerAd();
			}
			if(mBannerType.trim().equals("inmobi")){
				inmobiBanner.showBannerAd();
			}else{
			Log.i(TAG, mBannerType);	
			}
	}
 
    public void closeBannerAd(){
    	// Admob takes precedence: when an admob adapter exists, the inmobi one is never closed.
    	// The close call is posted to the main looper.
    	if(admobBanner!=null){
    		new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
			    admobBanner.closeBannerAd();
				}
			});
    	}else if (inmobiBanner != null){
    		new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
    			inmobiBanner.closeBannerAd();
				}
			});
    	}
    }
	
	public void destroyBannerAd(){
		Log.i(TAG, "destroy banner ad");
		// Only one adapter is released, with admob checked first. The fields are not cleared.
		if(admobBanner != null){
			admobBanner.releaseBannerAd();
		}else if(inmobiBanner != null){
			inmobiBanner.releaseBannerAd();
		}
	}
}
