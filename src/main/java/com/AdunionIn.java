/*
 * Passes ad requests from native game code on to the SDK class. Banner show and hide calls and
 * full-screen ad calls go through unchanged, while the init, destroy, resume, props and prize
 * calls do nothing. The constructor stores the instance in a static field that GetInstance
 * returns, so the Activity must build it before native code asks for it.
 */
package com;

import android.app.Activity;

import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;
import com.gamemenu.engine.SDK;

public class AdunionIn
{
	private static final String sdktestma="-887966956";
	public static AdunionIn mInstanceAdunion = null;
	
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_MID_BOTTOM; 
	private boolean mInitBanner = false;
	
	public AdunionIn(Activity act)
	{
		mInstanceAdunion = this;
		mAdAct = act;
	}
	
	/**
	 * Implemented in the loaded native library; AdunionPrizeCallback calls it with each coin
	 * amount it receives.
	 */
	static native void nativePaySuccess(int value);
	
	public static Object GetInstance()
	{
		return mInstanceAdunion;
	}
	
	public void InitAds()
	{
	}
	
	public boolean haveSupportAd()
	{
		return true;
	}
	
	public void DestroyAd()
	{
	}
	
	public void ResumeAd()
	{
	}
	public void ShowBannerAd(int position)
	{
		SDK.onShowBanner(position);
	}
	public void CloseBannerAd()
	{
		SDK.onHideBanner();
	}
	
	public void ShowFullAds(String gameid)
	{
		SDK.onShowAd(gameid);
	}
	
	public void ShowProps()
	{
	}
	
	public int getSwitchTime()
	{
		return 0;
	}
	
	public void showPrize() {
	
	}
	
	public void closePrize() {
	
	}
}
