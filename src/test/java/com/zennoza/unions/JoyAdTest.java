/*
 * Tests JoyAd end to end on a Robolectric activity: init with and without network, the platform or
 * page each ad type leads to, the random show condition, props and teardown. Each test builds a
 * new JoyAd and destroys it afterwards. The promotion icon is also removed, because the platform
 * registry in JoyAdAdapter is static and the icon outlives the instance.
 */
package com.zennoza.unions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Host.awaitLog;
import static support.Host.icon;
import static support.Host.idle;
import static support.Host.logs;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import com.zennoza.unions.ads.JoyAdAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JoyAdTest {
	/**
	 * The more-games page that gamemore and props both open.
	 */
	static final String GAME_LIST = "http://list.adhub.example/android?language=en&tag=mobappbox";

	private Activity activity;
	private JoyAd ad;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ad = new JoyAd();
	}

	@After
	public void tearDown() {
		ad.destroyAd();
		support.Host.removeIcon();
	}

	/**
	 * initAd returns before its work ends, so tests wait for the completion line.
	 */
	private void init() throws InterruptedException {
		ad.initAd(activity);
		awaitLog("JoyAd", "Init ad complete");
	}

	@Test
	public void initRegistersPlatformsReplaysTheKeptTypeAndShowsTheIcon() throws Exception {
		// Asked before init, the type is remembered and shown once init ends.
		ad.showAd("gamestart");
		assertTrue(logs("JoyAd").contains("Init incomplete! Memory ad type: gamestart"));
		init();
		// The remembered gamestart is answered by the AdMob interstitial with one load and one
		// show.
		assertEquals(List.of("loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID test devices []",
				"show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"), logs("InterstitialAd"));
		// Init also reports the device to the stats server with the getPhoneInfo query.
		assertTrue(logs("UnionsUtil").toString().contains(
				"GET http://adconfig.adhub.example/pop/putstats?package=com.mitero.featudfeatu&model="));
		assertTrue(ad.haveSupportAd());
		assertEquals(10000, ad.getSwitchTime());
		// promotion_position 3: the middle of the left edge
		assertTrue(icon().getBackground() instanceof AnimationDrawable);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon().getLayoutParams();
		assertEquals(0, params.x);
		// Vertically centred: (screen height - 64) / 2. At Robolectric's default density of 1, the
		// 64 dp icon is 64 px.
		assertEquals((activity.getResources().getDisplayMetrics().heightPixels - 64) / 2, params.y);
	}

	@Test
	public void withoutNetworkOnlyTheIconShows() {
		// With no active network, isNetworkAvaliable returns false.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		ad.initAd(activity);
		ad.showAd("gamestart");
		assertTrue(logs("JoyAd").contains("Network id unavaliable"));
		// an earlier test's request thread may still log its failure here, but no request starts
		assertFalse(logs("UnionsUtil").toString().contains("GET "));
		// No platform registers offline, yet the icon still appears.
		assertFalse(ad.haveSupportAd());
		assertTrue(icon() != null);
	}

	@Test
	public void showAdOpensPagesOrShowsThePlatformOfTheType() throws Exception {
		init();
		ad.showAd("gamemore");
		// gamemore opens the game list and gamescore the app's store page.
		assertEquals(GAME_LIST, shadowOf(activity).getNextStartedActivity().getDataString());
		ad.showAd("gamescore");
		assertEquals("market://details?id=com.mitero.featudfeatu",
				shadowOf(activity).getNextStartedActivity().getDataString());
		ad.showAd("gameexit");
		ad.showAd("gamegift");
		// gameexit reaches Chartboost's default location and gamegift a PlayHaven content request
		// with the configured placement and token.
		assertTrue(logs("Chartboost").contains("showInterstitial Default"));
		assertEquals(List.of("content request YOUR_PLAYHAVEN_PLACEMENT for token YOUR_PLAYHAVEN_TOKEN"),
				logs("PlayHaven"));
		// a type that the config does not name gets the default ad
		ShadowLog.clear();
		ad.showAd("bonus_round");
		// The "Show ad: " line shows that a platform was still chosen.
		assertTrue(logs("JoyAd").toString().contains("Show ad: "));
	}

	@Test
	public void showConditionSkipsAboutItsShareOfCalls() throws Exception {
		init();
		for (int i = 0; i < 200; i++) {
			ad.showAd("gamepause");
		}
		// ifshow_gamepause is 30: about 60 of 200 are skipped
		int skipped = Collections.frequency(logs("JoyAd"), "Display conditions are not satisfied.");
		// The bounds are wide so chance rarely fails the test: about 60 are expected and 21 to 109
		// are accepted.
		assertTrue("skipped " + skipped, skipped > 20 && skipped < 110);
		for (int i = 0; i < 50; i++) {
			ad.showAd("gamestart");
		}
		// gamestart is never skipped, so the count stays as it was.
		assertEquals(skipped, Collections.frequency(logs("JoyAd"), "Display conditions are not satisfied."));
	}

	@Test
	public void propsGrantCoinsOncePerThreeMinutes() throws Exception {
		init();
		// The first call grants 500 coins, shows a toast once idled and opens the game list; a
		// second call right after returns 0.
		assertEquals(500, ad.getProps());
		idle();
		assertEquals("+500 COINS", ShadowToast.getTextOfLatestToast());
		assertEquals(GAME_LIST, shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(0, ad.getProps());
	}

	@Test
	public void destroyReleasesThePlatformsAndInitStartsOver() throws Exception {
		init();
		ad.destroyAd();
		// destroyAd empties the static registry, and a second init fills it again.
		assertFalse(JoyAdAdapter.haveSupportAd());
		assertNull(JoyAdAdapter.getSupportAd("gameexit"));
		ShadowLog.clear();
		init();
		ad.showAd("gameexit");
		assertTrue(logs("Chartboost").contains("showInterstitial Default"));
	}
}
