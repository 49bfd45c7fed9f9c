/*
 * Shows a draggable animated icon as an application window over the current Activity and opens the
 * more-games screen when it is tapped. getInstance stores the Activity weakly and, on its first
 * call only, reads the display size and density. show builds the ImageView once, lays it out with
 * fresh window params 64 dp square, places it by a JoyPrizePosition code, and adds it through that
 * Activity's WindowManager. The touch listener moves the same params while dragging, and the click
 * listener hands the Activity to MoreGame.
 */
package com.zennoza.promotion;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.zennoza.promote.prize.JoyPrizePosition;
import com.zennoza.unions.util.CommonUtil;
import com.letang.shellad.api.MoreGame;

import java.lang.ref.WeakReference;

public class Promotion {
    private final static String sdktestma = "-887966956";
	private final static String TAG = "Joy_Promotion";

	/**
	 * Built eagerly; its fields stay empty until getInstance fills them.
	 */
	private static Promotion mInstance = new Promotion();
	private WeakReference<Activity> mActivityRef;
	private boolean hasInit;
	private Context mAppContext;
	private float density;
	private int widthPixels, heightPixels;

	private ImageView mIcon;
	private WindowManager manager;
	private WindowManager.LayoutParams mIconParams;
	/**
	 * Icon size in dp, multiplied by density to get pixels, so density 2 gives 128 px.
	 */
	private final int width = 64;
	private final int height = 64;
	
	private Promotion() {
    }

	/**
	 * A new WeakReference is made only when the Activity differs from the one held; display
	 * metrics are read once, so a later Activity keeps the first screen size and density.
	 */
	public static Promotion getInstance(Activity act) {
		if (mInstance.mActivityRef == null
				|| act != mInstance.mActivityRef.get()) {
			mInstance.mActivityRef = new WeakReference<Activity>(act);
		}

		if (!mInstance.hasInit) {
			mInstance.hasInit = true;
			mInstance.init();
		}

		return mInstance;
	}

	/**
	 * Needs mActivityRef to hold a live Activity; the application context kept here, not the
	 * Activity, is what show builds the ImageView with.
	 */
	private void init() {
		mAppContext = mActivityRef.get().getApplicationContext();
		DisplayMetrics dm = mActivityRef.get().getResources().getDisplayMetrics();
		density = dm.density;
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
	}

	/**
	 * Offsets are measured from the top left, matching gravity LEFT|TOP. Example: width 1080,
	 * density 3 gives a 192 px icon, so POS_TOP_MID gets x = (1080-192)/2 = 444. POS_TOP_RIGHT
	 * takes the default branch.
	 */
	private void setPosition(int position) {
		int x;
		int y = 0;
		float iconWidth = width * density;
		float iconHeight = height * density;
		switch (position) {
		case JoyPrizePosition.POS_TOP_LEFT:
			x = 0;
			break;
		case JoyPrizePosition.POS_TOP_MID:
			x = (int) ((widthPixels - iconWidth) / 2);
			break;
		case JoyPrizePosition.POS_MID_LEFT:
			x = 0;
			y = (int) ((heightPixels - iconHeight) / 2);
			break;
		case JoyPrizePosition.POS_MID_MID:
			x = (int) ((widthPixels - iconWidth) / 2);
			y = (int) ((heightPixels - iconHeight) / 2);
			break;
		case JoyPrizePosition.POS_MID_RIGHT:
			x = (int) (widthPixels - iconWidth);
			y = (int) ((heightPixels - iconHeight) / 2);
			break;
		case JoyPrizePosition.POS_BOTTOM_LEFT:
			x = 0;
			y = (int) (heightPixels - iconHeight);
			break;
		case JoyPrizePosition.POS_BOTTOM_MID:
			x = (int) ((widthPixels - iconWidth) / 2);
			y = (int) (heightPixels - iconHeight);
			break;
		case JoyPrizePosition.POS_BOTTOM_RIGHT:
			x = (int) (widthPixels - iconWidth);
			y = (int) (heightPixels - iconHeight);
			break;
		default:
			// any other position goes to the top right corner
			x = (int) (widthPixels - iconWidth);
			break;
		}
		
		mIconParams.x = x;
		mIconParams.y = y;
	}

	public void destroy() {
		Log.i(TAG, "Destroy Complete");
	}

	/**
	 * Must follow getInstance, which sets mAppContext and density; the drawable must be an
	 * AnimationDrawable or the cast below throws.
	 */
	public void show(int position) {
		if (mIcon == null) {
			mIcon = new ImageView(mAppContext);
			mIcon.setBackgroundDrawable(CommonUtil.getResourceDrawable(
					mAppContext, "ltad_promotion_icon"));

			final AnimationDrawable iconBg = (AnimationDrawable) mIcon
					.getBackground();
			// animate the icon
			mIcon.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							// Called before each draw so the animation is running whenever the
							// icon is drawn; returning true lets the draw go ahead.
							iconBg.start();
							return true;
						}
					});
			mIcon.setOnTouchListener(touchListener);
			mIcon.setOnClickListener(clickListener);
		}

		// Fresh params on every call replace any position left by dragging. An icon still shown
		// is taken off its window first, so it is added again with them to this Activity's.
		if (mIcon.getParent() != null) {
			manager.removeView(mIcon);
		}
		manager = mActivityRef.get().getWindowManager();
		Log.i(TAG, "manager:" + manager.toString());
		mIconParams = new LayoutParams();
		mIconParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		mIconParams.type = LayoutParams.TYPE_APPLICATION;
		mIconParams.format = PixelFormat.RGBA_8888;
		mIconParams.gravity = Gravity.LEFT | Gravity.TOP;
		mIconParams.width = (int) (width * density);
		mIconParams.height = (int) (height * density);
		setPosition(position);

		// A failed add is only logged, leaving the icon detached, so show can be called again to
		// retry.
		try {
			manager.addView(mIcon, mIconParams);
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e.getMessage());
		}
	}
	
	/**
	 * Moves the icon by the finger offset since touch-down and clamps it on screen, so x stays
	 * within 0..widthPixels-width*density.
	 */
	private OnTouchListener touchListener = new OnTouchListener() {
		// Touch-down point in the icon's own coordinates and the press time, kept across events of
		// one gesture.
		float x, y;
		long time;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean process = false;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x = event.getX();
				y = event.getY();
				time = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_MOVE:
				// Each move applies the offset from the down point to the window position, then
				// clamps both axes to the screen before updating the layout.
				mIconParams.x += event.getX() - x;
				mIconParams.y += event.getY() - y;
				if (mIconParams.x < 0) {
					mIconParams.x = 0;
				}
				if (mIconParams.x > widthPixels - width * density) {
					mIconParams.x = (int) (widthPixels - width * density);
				}
				if (mIconParams.y < 0) {
					mIconParams.y = 0;
				}
				if (mIconParams.y > heightPixels - height * density) {
					mIconParams.y = (int) (heightPixels - height * density);
				}
				manager.updateViewLayout(mIcon, mIconParams);
				break;
			case MotionEvent.ACTION_UP:
				// A press held over 150 ms returns true, consuming the up event so the click
				// listener does not fire; for example down at 1000 ms and up at 1100 ms gives 100,
				// returns false and counts as a tap.
				process = (System.currentTimeMillis() - time) > 150;
				break;
			}
			return process;
		}
	};
	
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			MoreGame.show(mActivityRef.get());
		}
	};
}
