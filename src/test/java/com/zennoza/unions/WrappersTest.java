/*
 * Runs each host wrapper against a fresh Robolectric activity: AdunionIns, JoyAd4Unity,
 * JoyAd4Plugin and JoyAd4J2me. The tests check that ad types reach the expected platform and that
 * a banner is built once, moved by position, hidden and removed. Destroy must empty the static
 * platform registry. Banner work is posted to the UI thread, so each banner check follows an idle.
 */
package com.zennoza.unions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Host.awaitLog;
import static support.Host.banners;
import static support.Host.idle;
import static support.Host.logs;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.ads.JoyAdAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The wrappers as their hosts call them. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		support.Host.removeIcon();
	}

	/**
	 * BannerTest reuses this. Banners sit in a FrameLayout, so their params carry a gravity.
	 */
	static int gravity(View banner) {
		return ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity;
	}

	private static void idleFor(int seconds) {
		// Advances the main looper's clock so delayed tasks run, as the J2me timers need.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void adunionInsRunsAdsBannersAndProps() throws Exception {
		AdunionIns ins = AdunionIns.GetInstance(activity);
		awaitLog("JoyAd", "Init ad complete");
		ins.ShowAds("gameexit");
		assertTrue(logs("Chartboost").contains("showInterstitial Default"));
		ins.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
		// A second position moves the one banner rather than adding another.
		ins.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		idle();
		List<View> shown = banners(activity);
		assertEquals(1, shown.size());
		// POS_MID_BOTTOM has ordinal 7: column 1 and row 2.
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(shown.get(0)));
		ins.CloseBannerAd();
		idle();
		assertEquals(View.GONE, shown.get(0).getVisibility());
		ins.ResumeAd();
		assertEquals(10000, ins.getSwitchTime());
		assertTrue(ins.haveSupportAd());
		assertEquals(500, ins.getProps("gaincoins"));
		// A second props call under another name returns 0.
		assertEquals(0, ins.getProps("coins"));
		// A banner request from a thread other than the UI thread must return without error.
		Thread host = new Thread(() -> ins.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP));
		host.start();
		host.join();
		ins.DestroyAd();
		idle();
		// Destroy removes the banner and unregisters every platform.
		assertTrue(banners(activity).isEmpty());
		assertFalse(JoyAdAdapter.haveSupportAd());
	}

	@Test
	public void unityWrapperShowsAdsAndBanners() throws Exception {
		JoyAd4Unity.InitAdunionUnity(activity);
		// Asked before init ends, gamegift still yields exactly one PlayHaven request.
		JoyAd4Unity.ShowAd("gamegift");
		awaitLog("JoyAd", "Init ad complete");
		assertEquals(1, logs("PlayHaven").size());
		// Unity passes the ordinal: 8 is POS_RIGHT_BOTTOM.
		JoyAd4Unity.ShowBannerAd(8);
		idle();
		assertEquals(Gravity.RIGHT | Gravity.BOTTOM, gravity(banners(activity).get(0)));
		// The banner is the AdMob one, and it has loaded once.
		assertEquals(List.of("loadAd YOUR_ADMOB_BANNER_UNIT_ID"), logs("AdView"));
		JoyAd4Unity.ShowBannerAd(8);
		idle();
		// Showing again at the same place reuses the banner.
		assertEquals(1, banners(activity).size());
		JoyAd4Unity.CloseBannerAd();
		idle();
		assertEquals(View.GONE, banners(activity).get(0).getVisibility());
		JoyAd4Unity.DestroyAds();
		assertTrue(banners(activity).isEmpty());
		assertFalse(JoyAdAdapter.haveSupportAd());
	}

	@Test
	public void pluginWrapperKeepsItsBannerUntilThePositionChanges() throws Exception {
		JoyAd4Plugin.InitAdunionPlugin(activity);
		JoyAd4Plugin.ShowAd("gameexit");
		awaitLog("JoyAd", "Init ad complete");
		assertTrue(logs("Chartboost").contains("showInterstitial Default"));
		// The plugin takes the position as a string: "4" is POS_MID_MID, hence CENTER.
		JoyAd4Plugin.ShowBannerAd("4");
		JoyAd4Plugin.ShowBannerAd("4");
		idle();
		assertEquals(1, banners(activity).size());
		assertEquals(Gravity.CENTER, gravity(banners(activity).get(0)));
		// "top" maps to the top-left corner and moves the existing banner.
		JoyAd4Plugin.ShowBannerAd("top");
		idle();
		assertEquals(1, banners(activity).size());
		assertEquals(Gravity.LEFT | Gravity.TOP, gravity(banners(activity).get(0)));
		JoyAd4Plugin.CloseBannerAd();
		idle();
		assertEquals(View.GONE, banners(activity).get(0).getVisibility());
		JoyAd4Plugin.DestroyAds();
		assertTrue(banners(activity).isEmpty());
		assertFalse(JoyAdAdapter.haveSupportAd());
		// After DestroyAds the plugin can still show a banner, building a new one.
		JoyAd4Plugin.ShowBannerAd("top");
		idle();
		assertEquals(1, banners(activity).size());
		JoyAd4Plugin.DestroyAds();
	}

	@Test
	public void j2meWrapperRunsItsTimers() throws Exception {
		JoyAd4J2me j2me = JoyAd4J2me.GetInstance();
		j2me.SetAdActivity(activity);
		idle();
		awaitLog("JoyAd", "Init ad complete");
		idleFor(4);
		// After 4 seconds the banner sits at the top right but has not loaded.
		assertEquals(Gravity.RIGHT | Gravity.TOP, gravity(banners(activity).get(0)));
		assertTrue(logs("AdView").isEmpty());
		idleFor(26);
		// By 30 seconds the banner has loaded once.
		assertEquals(List.of("loadAd YOUR_ADMOB_BANNER_UNIT_ID"), logs("AdView"));
		assertTrue(logs("InterstitialAd").isEmpty());
		idleFor(10);
		// By 40 seconds an interstitial has shown.
		assertTrue(logs("InterstitialAd").contains("show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
		j2me.ShowAd("gameexit");
		j2me.ShowBannerAd();
		assertTrue(logs("Chartboost").contains("showInterstitial Default"));
		// ShowBannerAd loads the banner a second time.
		assertEquals(2, logs("AdView").size());
		j2me.CloseBannerAd();
		idle();
		assertEquals(View.GONE, banners(activity).get(0).getVisibility());
		j2me.ResumeAd();
		j2me.DestroyAd();
		assertFalse(JoyAdAdapter.haveSupportAd());
		ShadowLog.clear();
		j2me.ShowAd("gamemore");
		// After DestroyAd, gamemore still opens the game list, and a new init completes.
		assertEquals("list.adhub.example", shadowOf(activity).getNextStartedActivity().getData().getHost());
		awaitLog("JoyAd", "Init ad complete");
		j2me.DestroyAd();
	}
}
