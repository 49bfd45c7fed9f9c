/*
 * Checks the floating promotion icon. show places it at the given position, and dragging moves it
 * while keeping it within the screen edges. Only a quick tap, not the release after a drag and
 * pause, opens the more-games page. Positions are read from the icon's WindowManager params.
 */
package com.zennoza.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Host.icon;
import static support.Host.idle;
import static support.Host.logs;

import android.app.Activity;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.zennoza.promote.prize.JoyPrizePosition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	@After
	public void tearDown() {
		// Removes the icon after each test so the next one starts without it.
		support.Host.removeIcon();
	}

	private static void touch(int action, float x, float y) {
		// Down time and meta state are 0; only the action and the coordinates matter here.
		icon().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	private static WindowManager.LayoutParams params() {
		return (WindowManager.LayoutParams) icon().getLayoutParams();
	}

	@Test
	public void iconShowsAtItsPlaceDragsOnScreenAndTapOpensMoreGame() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		// The icon is 64 dp, turned into pixels for the edge checks.
		int size = (int) (64 * screen.density);
		Promotion.getInstance(activity).show(JoyPrizePosition.POS_TOP_LEFT);
		// POS_TOP_LEFT puts the window at the origin.
		assertEquals(0, params().x);
		assertEquals(0, params().y);

		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, 40, 30);
		// The window moves by the finger's offset since ACTION_DOWN: (40-10, 30-10) = (30, 20).
		assertEquals(30, params().x);
		assertEquals(20, params().y);
		touch(MotionEvent.ACTION_MOVE, 10000, 10000);
		// A far move is clamped so the whole icon stays on screen: x stops at width - size and y
		// at height - size.
		assertEquals(screen.widthPixels - size, params().x);
		assertEquals(screen.heightPixels - size, params().y);
		touch(MotionEvent.ACTION_MOVE, -10000, -10000);
		// Moves past the top-left clamp to 0.
		assertEquals(0, params().x);
		assertEquals(0, params().y);
		Thread.sleep(200);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle();
		// Releasing after a drag and a 200 ms pause opens nothing.
		assertTrue(logs("MoreGame").isEmpty());

		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		idle();
		// A down and up at one spot with no pause counts as a tap and opens MoreGame once.
		assertEquals(List.of("show for Activity"), logs("MoreGame"));
	}
}
