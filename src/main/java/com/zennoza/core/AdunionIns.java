/*
 * Wraps one JoyAd and one JoyBannerAd behind a process-wide singleton that game code reaches
 * through GetInstance. The first GetInstance call creates the JoyAd and starts its init with the
 * given Activity. Later calls ignore their Activity until DestroyAd clears the instance, after
 * which the next call builds a fresh one. Show, resume and props calls pass through only while the
 * instance and its JoyAd exist, and banner setup and display are posted to the UI thread.
 */
package com.zennoza.core;

import android.app.Activity;

import com.zennoza.promote.prize.JoyPrizeCallback;
import com.zennoza.promote.prize.JoyPrizeFrame;
import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;

public class AdunionIns {
    private final static String sdktestma = "-887966956";
	private static AdunionIns instance = null;
	
	private Activity mAdAct = null;
	
	private boolean mIsBannerInited = false;
    private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private JoyAd joyAd;
	
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean mInitBanner = false;

    private AdunionIns(Activity act) {
    // step to init ads
        if (!mIsAdInit)
        {
        	mIsAdInit = true;
        	if(joyAd == null){
        		
        		joyAd = new JoyAd();
        	}
        	mAdAct = act;
        	joyAd.initAd(mAdAct);
        	if (mBanner == null)
            {
            	mBanner = new JoyBannerAd();
            }
        }
    }

	/**
	 * The Activity is used only when the instance is created; a different Activity passed on a
	 * later call is not stored.
	 */
	public static AdunionIns GetInstance(Activity act) {
		if (instance == null)
		{
			instance = new AdunionIns(act);
		}
		return instance;
	
	}

	/**
	 * Resets the fields to their starting values so a later GetInstance builds everything again;
	 * the prize frame's destroy runs even when instance is already null.
	 */
	public void DestroyAd()
	{
		if(instance != null){
			if(joyAd != null)
			{
				joyAd.destroyAd();
			}
			if (mBanner != null)
            {
                mBanner.destroyBannerAd();
            }
		}
		JoyPrizeFrame.getInstance(mAdAct).destroy();
		instance = null;
		mAdAct = null;
		
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		joyAd = null;
		
		mIsAdInit = false;

	}
	

    public void ShowAds(String atype)
    {
    	if(instance != null)
    	{
    		if(joyAd != null){
    			joyAd.showAd(atype);
        	}
    	}
    	
    }
    /**
     * A position different from the last one sets mInitBanner so the UI-thread task rebuilds the
     * banner there; asking twice for the same position only shows it again.
     */
    public void ShowBannerAd(JoyBannerAdPosition pos) {
        if (!mShowPosition.equals(pos)) {
            mInitBanner = true;
        }
        mShowPosition = pos;
		mAdAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// The banner is set up on the first show or after a position change, unless DestroyAd
            	// has run since the post. Both flags are read and cleared on the UI thread.
            	if (mBanner != null && ((!mIsBannerInited) || mInitBanner)) {
							mBanner.initBannerAd(mAdAct, mShowPosition);
							mIsBannerInited = true;
							mInitBanner = false;
				}

                if (mBanner != null && instance != null)
                {
                	mBanner.showBannerAd();
                }
            }
        });
		
    }
    public void CloseBannerAd()
	{
		if (mBanner != null && instance != null)
		{
				mBanner.closeBannerAd();
		}

	}

	public void ResumeAd(){
		if(instance != null)
		{
			
			if(joyAd != null)
			{
				joyAd.resumeAd(mAdAct);
			}

		}

	}
	
	/**
	 * Builds a JoyAd without calling initAd when none exists, as after DestroyAd, so the value is
	 * available outside the ad lifecycle.
	 */
	public int getSwitchTime(){
		if(joyAd == null){
    		
    		joyAd = new JoyAd();
    	}
		return joyAd.getSwitchTime();
		
	}
	
	/**
	 * Only the "gaincoins" type reaches JoyAd.getProps; any other type, or a missing JoyAd, yields
	 * 0, and a null type throws from equals.
	 */
	public int getProps(String type){
		
		if(type.equals("gaincoins")){
			
			if(joyAd != null){
				return joyAd.getProps();
			}
			
		}
		
		return 0;
		
	}
	public void InitAds(){
	}
	
	
	
	//interface for promotion
	public void ShowPrize(int position, JoyPrizeCallback prizeCallback ,boolean enableDrag){
	}
	public void ClosePrize(){
	}
	
	/**
	 * Like getSwitchTime, this creates a JoyAd without init if none exists before asking it.
	 */
	public boolean haveSupportAd(){
		
		if(joyAd == null){
    		
			joyAd = new JoyAd();
    	}
		return joyAd.haveSupportAd();
		
	}
	
}
