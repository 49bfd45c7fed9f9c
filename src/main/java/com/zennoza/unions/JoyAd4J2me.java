/*
 * Offers a no-argument singleton over one JoyAd and one banner, given an Activity through
 * SetAdActivity. SetAdActivity creates both if missing and posts their init to the UI thread, the
 * banner's after a 4 s countdown. It then schedules a banner show at 30 s and a "gamestart" ad at
 * 40 s. ShowAd and ShowBannerAd build whatever is missing from the stored Activity on demand.
 */
package com.zennoza.unions;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

public class JoyAd4J2me {
    private final static String sdktestma = "-887966956";
	private static JoyAd4J2me mJoyAd4J2me = null;
	private JoyAd mAd = null;
	private Activity mAdAct = null;

	private JoyBannerAd mBannerAd = null;
	public static JoyAd4J2me GetInstance()
	{
		if (mJoyAd4J2me == null)
		{
			mJoyAd4J2me = new JoyAd4J2me();
		}
		return mJoyAd4J2me;
	}	

	/**
	 * Only the JoyAd is destroyed, and the next show or SetAdActivity builds a new one. The banner
	 * and the singleton stay.
	 */
	public void DestroyAd()
	{
		if(mJoyAd4J2me != null)
		{
			if(mAd != null)
			{
				mAd.destroyAd();
				mAd = null;
			}
		}

	}
	public void CloseBannerAd()
	{
		if (mBannerAd != null && mJoyAd4J2me != null)
		{
			mBannerAd.closeBannerAd();
		}

	}
	public void ResumeAd(){
		if(mJoyAd4J2me != null)
		{
			if(mAd != null)
			{
				mAd.resumeAd(mAdAct);
			}
		}

	}
	public void ShowAd(String atype)
	{
		if(mJoyAd4J2me != null)
		{
			if(mAd == null)
			{
				if(mAdAct != null)
				{
					mAd = new JoyAd();
					// Here init runs on the caller's thread, unlike SetAdActivity, which posts it;
					// a showAd right after stores its type until init finishes.
					mAd.initAd(mAdAct);
				}
			}
			if(mAd != null)
			{
				mAd.showAd(atype);
			}
		}
	}
	public void ShowBannerAd(){
		Log.e("j2me","ShowBannerAd");
		{
			if(mBannerAd == null)
			{
				if(mAdAct != null)
				{
					mBannerAd = new JoyBannerAd();
					// A banner is created and initialized here only when an Activity has been set;
					// one already made by SetAdActivity is not initialized again.
					mBannerAd.initBannerAd(mAdAct, JoyBannerAdPosition.POS_RIGHT_TOP);
				}
			}
			if ( mBannerAd != null && mJoyAd4J2me != null)
			{
				mBannerAd.showBannerAd();
			}
		}
	}
	/**
	 * The timers are created on the calling thread, which needs a Looper, and on every call, so
	 * calling this twice schedules two banner shows and two start ads.
	 */
	public void SetAdActivity(Activity act)
	{
		Log.e("j2me","SetAdActivity");
		mAdAct = act;
		if(mAd == null)
		{
			if(mAdAct != null)
			{
				mAd = new JoyAd();
				mAdAct.runOnUiThread(new Runnable() {							  
					public void run() {				
						mAd.initAd(mAdAct);
					}
				});
			}
		}
		if(mBannerAd == null)
		{
			if(mAdAct != null)
			{
				mBannerAd = new JoyBannerAd();
				mAdAct.runOnUiThread(new Runnable() {							  
					public void run() {							
						// Only the finish after 4000 ms matters; 1000 is just the tick interval
						// and onTick does nothing.
						new CountDownTimer(4000, 1000) {
							public void onTick(long millisUntilFinished) {
							}
							
							public void onFinish() {
								mBannerAd.initBannerAd(mAdAct, JoyBannerAdPosition.POS_RIGHT_TOP);
							}
						}.start();
					}
				});
			}
		}
		//show banner ad
		new CountDownTimer(30000, 10000) {  
			public void onTick(long millisUntilFinished) {
			}
			public void onFinish() {
				// Runs 30 s after the call, by which time the banner init posted for 4 s has
				// normally finished.
				mBannerAd.showBannerAd();
			}
	
		}.start();			
		//show game start ad
		new CountDownTimer(40000, 10000) {
			public void onTick(long millisUntilFinished) {
			}
			
			public void onFinish() {
				// Goes through ShowAd, so a JoyAd is built here if DestroyAd removed it in the
				// meantime.
				ShowAd("gamestart");
			}
		}.start();	
	}
	
}
