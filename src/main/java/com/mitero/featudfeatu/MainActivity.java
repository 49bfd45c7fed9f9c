/*
 * Hosts the Cocos2d-x game and connects it to an ad library. onCreate builds the static AdunionIn
 * and CCDialog bridges, then initAdv registers absSDK with SDK and builds the AdSDK from a
 * ConfigAds builder. absSDK implements the same-named entry points, such as onShowBanner,
 * onShowAd, onExit and onShowMore, that the bridges call on SDK. It maps each one to an AdSDK call
 * or to opening the store page. Each lifecycle callback is passed on to adSDK after the superclass
 * has handled it.
 */
package com.mitero.featudfeatu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.AdunionIn;
import com.CCDialog;
import com.facebook.ads.AdSize;
import com.frad.lib.ui.AdSDK;
import com.frad.lib.ui.ConfigAds;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {

	private Activity activity;
	private AdSDK adSDK;
	
	static {
		// The native library must be loaded before any of the native methods in AdunionIn or
		// CCDialog can be called.
		System.loadLibrary("cocos2dcpp");
	}	
	
	@Override
	protected void onStart() {
		super.onStart();
		// adSDK stays null if initAdv threw, because that exception is swallowed. Every use of
		// adSDK is therefore guarded.
		if (adSDK != null) {
			adSDK.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (adSDK != null) {
			adSDK.onStop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adSDK != null) {
			adSDK.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adSDK != null) {
			adSDK.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adSDK != null) {
			adSDK.onDestroy();
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Both constructors publish themselves through static fields, so this must happen before
		// native code looks them up.
		new AdunionIn(this);
		new CCDialog(this);
		initAdv();
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for 5 red, 6 green and 5 blue bits with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	private AbsSDK absSDK = new AbsSDK() {

		int countpause = 0;

		@Override
		public void onShowBanner(int flagBanner) {
			
		}

		@Override
		public void onShowBanner() {
		}

		@Override
		public void onHideBanner() {
		}

		@Override
		public void onShare() {
			onRate();
		}

		@Override
		public void onRate() {
			openURLLink(activity, getPackageName());
		}

		@Override
		public void onBuy(int priceIap) {
		}

		@Override
		public void onBuy(String content) {
		}

		@Override
		public void onExit() {
			if (adSDK != null) {
				adSDK.showExitAd();
			}
		}

		@Override
		public void onShowInteristitial() {
			if (adSDK != null) {
				adSDK.showAdGameOver();
			}
		}

		@Override
		public void onShowVideo() {
		}

		@Override
		public void onShowVideo(String nameLocationVideo) {
		}

		@Override
		public void onShowVideo(int lv) {
		}

		@Override
		public void onShowMore() {
			if (adSDK != null) {
				adSDK.showMore();
			}
		}

		@Override
		public void onGameMenuHome() {
		}

		@Override
		public void onGameOver() {
			if (adSDK != null) {
				adSDK.showAdGameOver();
			}
		}

		@Override
		public void onGameNextLevel() {
			onGameOver();
		}
		
		@Override
		public void onGameResume() {
		}
		
		@Override
		public void onGamePause() {
			// The first pause makes the count 1, which is odd, so the feature ad is shown. The
			// second makes it 2 and shows the game-over ad, and the two keep alternating from
			// there.
			countpause++;
			// alternate between the game-over ad and the feature ad
			if (countpause % 2 == 0) {
				if (adSDK != null) {
					adSDK.showAdGameOver();
				}
			} else {
				if (adSDK != null) {
					adSDK.showFeatureAd();
				}
			}
		}

		@Override
		public void onShowAd(String value) {
			// The value picks an action: "gamedetail" opens the store page, "gamemore" does
			// nothing, "gamegift" takes the alternating pause path, and "gameexit" shows the
			// game-over ad. "JoyAd", any other string and null all fall through to the
			// interstitial, because equals on a literal returns false for null.
			if ("gamedetail".equals(value)) {
				onRate();
			} else if ("gamemore".equals(value)) {
				// no ad for "gamemore"
			} else {
				if ("JoyAd".equals(value)) {
					onShowInteristitial();
				} else if ("gamegift".equals(value)) {
					onGamePause();
				} else if ("gameexit".equals(value)) {
					onGameOver();
				} else {
					onShowInteristitial();
				}
			}
		}
	};

	private void initAdv() {
		try {
			// Set first, so onRate has a context even if the ad setup below throws.
			activity = this;

			// init SDK
			SDK.init(absSDK);

			ConfigAds configAd = new ConfigAds.Builder(this)
					.addIdTestDevice("")
					.enableBannerAd()
					.addGravityBanner(Gravity.TOP | Gravity.LEFT)

					.addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize.BANNER)
					.addUnitIdBannerAdmob("")
					.addUnitIdInterstitialAdmob("")

					.addIdBannerFacebook("")
					.addIdInterstitalFacebook("")
					.addIdNativeFacebook("")
					.addAdSizeFacebook(AdSize.BANNER_320_50)

					.addIdAppStartapp("")
					.addDevhashMobileCore("YOUR_MOBILECORE_DEVHASH")

					.addIdUnityAd("")

					.addAppIdAdcolony("")
					.addZoneIdAdcolony("")
					.addIdFlurryAPIKey("")
					.build();

			adSDK = new AdSDK(MainActivity.this, configAd);

			adSDK.loadAd(5000);
			adSDK.showBanner(2000);
			
		} catch (Exception e) {
		}
	}
	
	public void openURLLink(Context context, String linkStr) {
		try {
			// Does nothing for a null context, or for a link that is null or empty.
			if ((context == null) || TextUtils.isEmpty(linkStr))
				return;
			String finalLinkStr;
			// Any link containing "http" anywhere is opened as it is. Anything else is treated as
			// a package id for the store.
			if (linkStr.contains("http"))
				finalLinkStr = linkStr;
			else
				finalLinkStr = "market://details?id=" + linkStr;
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(finalLinkStr));
			// Failures here are swallowed, such as an ActivityNotFoundException when no app can
			// handle the link.
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}
	
}
