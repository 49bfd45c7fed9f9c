/*
 * Checks under Robolectric how JoyAdAdapter picks an ad platform: weighted draws from a
 * JoyAdRation, the adapter each scene name leads to once admob, playhaven and chartboost have run
 * initAd, and that platforms with blank ids or no permissions never register. The state these
 * tests touch is static, so each test calls initConfig on a fresh activity first and releaseAd
 * after.
 */
package com.zennoza.unions.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennoza.unions.mix.JoyAdRation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The rules that JoyAd's choice of platform rests on. */
@RunWith(RobolectricTestRunner.class)
public class JoyAdAdapterTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		JoyAdAdapter.initConfig(activity);
	}

	@After
	public void tearDown() {
		JoyAdAdapter.releaseAd();
	}

	@Test
	public void rationPicksInProportionToWeight() {
		// An empty ration, or one whose only weight is 0, must give null.
		assertNull(new JoyAdRation().getAd());
		assertNull(new JoyAdRation("admob", 0).getAd());
		JoyAdRation ration = new JoyAdRation("admob", 1);
		ration.addAd("chartboost", 0);
		ration.addAd("playhaven", 3);
		int playhaven = 0;
		// Weights 1, 0 and 3 give admob 1 in 4 and playhaven 3 in 4; the 240 to 360 window is
		// about 7 standard deviations (sqrt(400 × 0.75 × 0.25) ≈ 8.7) either way.
		for (int i = 0; i < 400; i++) {
			String ad = ration.getAd();
			assertFalse(ad.equals("chartboost"));
			playhaven += ad.equals("playhaven") ? 1 : 0;
		}
		// expected 300 of 400
		assertTrue("playhaven " + playhaven, playhaven > 240 && playhaven < 360);
		ration.destoryAd();
		assertNull(ration.getAd());
	}

	@Test
	public void sceneTypesPickPlainJsonOrDefaultPlatform() {
		JoyAdAdmob admob = JoyAdAdmob.getInstance(activity);
		JoyAdPlayhaven playhaven = JoyAdPlayhaven.getInstance(activity);
		JoyAdChartboost chartboost = JoyAdChartboost.getInstance(activity);
		admob.initAd();
		playhaven.initAd();
		chartboost.initAd();
		assertSame(admob, JoyAdAdapter.getSupportAd("gamestart"));
		// {"chartboost":"100","adcolony":"50"}: adcolony has no adapter and is skipped
		for (int i = 0; i < 20; i++) {
			// Twenty draws must all be chartboost: the skipped adcolony never yields null or
			// another adapter.
			assertSame(chartboost, JoyAdAdapter.getSupportAd("gameexit"));
		}
		Set<JoyAdAdapter> picked = new HashSet<>();
		// Sixty draws must reach both admob and playhaven and never chartboost.
		for (int i = 0; i < 60; i++) {
			picked.add(JoyAdAdapter.getSupportAd("gamepause"));
		}
		assertEquals(Set.of(admob, playhaven), picked);
		assertTrue(Set.of(admob, playhaven, chartboost).contains(JoyAdAdapter.getSupportAd("unknown")));
	}

	@Test
	public void platformsWithoutIdsOrPermissionStayUnregistered() {
		JoyAdAdapter.mCfgSetAdKey.get(JoyAdAdapter.PLATFORM_ADMOB).appId = "";
		JoyAdAdapter.mCfgSetAdKey.get(JoyAdAdapter.PLATFORM_PLAYHAVEN).placement = "";
		JoyAdAdmob.getInstance(activity).initAd();
		JoyAdPlayhaven.getInstance(activity).initAd();
		assertFalse(JoyAdAdapter.haveSupportAd());
		// Chartboost's keys are untouched, yet with no permissions it too must stay unregistered,
		// so gameexit then gets null.
		JoyAdAdapter.mPermissions.clear();
		JoyAdChartboost.getInstance(activity).initAd();
		assertFalse(JoyAdAdapter.haveSupportAd());
		assertNull(JoyAdAdapter.getSupportAd("gameexit"));
	}
}
