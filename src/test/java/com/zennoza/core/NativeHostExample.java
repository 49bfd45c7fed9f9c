/*
 * Drives AdunionIns on a bare Robolectric Activity through init, an exit ad, a bottom-centre
 * banner, a coin prop and teardown. The main looper is idled after calls whose work is posted to
 * it.
 */
package com.zennoza.core;

import static support.Host.awaitLog;
import static support.Host.idle;

import android.app.Activity;

import com.zennoza.unions.JoyBannerAdPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Calls the zennoza library as the game's native side does, through AdunionIns, with Robolectric
 * as the host. Its log goes to the terminal. Run it as the README says; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeHostExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdunionIns ads = AdunionIns.GetInstance(activity);
		// GetInstance returns before JoyAd's init ends, so the example waits for its completion
		// line.
		awaitLog("JoyAd", "Init ad complete");
		ads.ShowAds("gameexit");
		ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		idle();
		ads.getProps("gaincoins");
		idle();
		ads.DestroyAd();
	}
}
