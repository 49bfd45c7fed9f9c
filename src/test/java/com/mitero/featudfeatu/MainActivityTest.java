/*
 * Robolectric tests that start the app from its launcher and follow the splash screen to
 * MainActivity. They check what the game-side bridges AdunionIn and CCDialog send onward, judging
 * by the lines logged under the SDK and AdSDK tags and by the intents, toasts and vibrations
 * Robolectric records. launch() is the shared entry point, and each test clears the log before the
 * calls it inspects.
 */
package com.mitero.featudfeatu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Host.idle;
import static support.Host.logs;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.AdunionIn;
import com.CCDialog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The launcher from the manifest, followed to the activity it starts. */
	static ActivityController<MainActivity> launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mitero.featudfeatu");
		EFADMZFSplashActivity splash = Robolectric.buildActivity(EFADMZFSplashActivity.class, launcher).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	@Test
	public void launchBuildsAdsAndGameView() {
		MainActivity main = launch().get();
		// The game keeps the screen on while it runs.
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Only init reaches the SDK log, so launch makes no other bridge call.
		assertEquals(List.of("init"), logs("SDK"));
		// containsAll leaves the order and any other AdSDK lines open.
		assertTrue(logs("AdSDK").containsAll(List.of("loadAd 5000", "showBanner 2000")));
		// The game's GL view is the first child of the content frame.
		assertTrue(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void lifecycleReachesAdSdk() {
		ActivityController<MainActivity> controller = launch();
		// The last five AdSDK lines must mirror the activity lifecycle in order, from the start
		// and resume of setup to this teardown.
		controller.pause().stop().destroy();
		List<String> calls = logs("AdSDK");
		assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy"),
				calls.subList(calls.size() - 5, calls.size()));
	}

	@Test
	public void fullAdsByIdFollowMainActivityRules() {
		MainActivity main = launch().get();
		AdunionIn game = (AdunionIn) AdunionIn.GetInstance();
		// gamedetail opens the app's own store page instead of an ad.
		game.ShowFullAds("gamedetail");
		assertEquals("market://details?id=com.mitero.featudfeatu",
				shadowOf(main).getNextStartedActivity().getData().toString());
		// Clearing the log leaves only the loop's AdSDK calls.
		ShadowLog.clear();
		for (String id : new String[] {"gamemore", "gamegift", "gamegift", "gameexit", "JoyAd", "other"}) {
			game.ShowFullAds(id);
		}
		// Six ids give five calls. gamemore gives the feature ad; both gamegift calls, gameexit
		// and JoyAd give the game-over ad; other gives nothing.
		assertEquals(List.of("showFeatureAd", "showAdGameOver", "showAdGameOver", "showAdGameOver", "showAdGameOver"),
				logs("AdSDK"));
	}

	@Test
	public void bannerRequestsReachSdkAndNoAd() {
		launch();
		ShadowLog.clear();
		AdunionIn game = (AdunionIn) AdunionIn.GetInstance();
		game.ShowBannerAd(3);
		game.CloseBannerAd();
		// Banner requests reach the SDK bridge with their flag, and the ad SDK itself logs
		// nothing.
		assertEquals(List.of("onShowBanner 3", "onHideBanner"), logs("SDK"));
		assertTrue(logs("AdSDK").isEmpty());
	}

	@Test
	public void dialogCallsRunOnUiThreadThenShowMore() {
		MainActivity main = launch().get();
		ShadowLog.clear();
		CCDialog dialog = (CCDialog) CCDialog.rtnInstance();
		dialog.showMessage("hello");
		dialog.showDialog("title", "quit?");
		dialog.runVibrator(300);
		dialog.showWeb("http://localhost/");
		// Nothing has reached the ad SDK yet, because the four calls are posted to the UI thread.
		assertTrue(logs("AdSDK").isEmpty());
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		// The message toast is centered and long.
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		// The vibrator receives the requested duration.
		assertEquals(300, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Once the posted work has run, the AdSDK lines appear in this fixed order.
		assertEquals(List.of("showMore", "showExitAd", "showMore", "showMore", "showMore"), logs("AdSDK"));
	}
}
