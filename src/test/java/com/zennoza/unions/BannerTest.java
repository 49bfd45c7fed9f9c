/*
 * Exercises JoyBannerAdInmobi directly on a Robolectric activity. It places one banner at the
 * centre and checks its load and destroy calls in the IMBanner log. It also checks hiding and
 * showing, and that release leaves the activity with no banners.
 */
package com.zennoza.unions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Host.banners;
import static support.Host.logs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.inmobi.monetization.IMBanner;
import com.zennoza.unions.bannerads.JoyBannerAdInmobi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The platform that the shipped banner_type (admob) leaves out; WrappersTest shows AdMob's. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	@Test
	public void inmobiBannerSitsAtItsPlaceShowsHidesAndGoes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JoyBannerAdInmobi banner = new JoyBannerAdInmobi();
		banner.initBannerAd(activity, JoyBannerAdPosition.POS_MID_MID, "banner");
		banner.showBannerAd();
		View view = banners(activity).get(0);
		assertTrue(view instanceof IMBanner);
		// POS_MID_MID has ordinal 4, giving column 1 and row 1: CENTER_HORIZONTAL |
		// CENTER_VERTICAL, which is Gravity.CENTER.
		assertEquals(Gravity.CENTER, WrappersTest.gravity(view));
		// The id comes from the inmobi_bannerid key in the config.
		assertEquals(List.of("loadBanner YOUR_INMOBI_APPID"), logs("IMBanner"));
		banner.closeBannerAd();
		assertEquals(View.GONE, view.getVisibility());
		banner.showBannerAd();
		assertEquals(View.VISIBLE, view.getVisibility());
		banner.releaseBannerAd();
		assertTrue(banners(activity).isEmpty());
		// Index 2, because the second show issued a second load before release's destroy.
		assertEquals("destroy YOUR_INMOBI_APPID", logs("IMBanner").get(2));
	}
}
