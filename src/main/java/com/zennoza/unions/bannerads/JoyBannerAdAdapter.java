/*
 * Base class for banner platforms. The first initBannerAd builds a full-screen FrameLayout, asks
 * the subclass for its banner view and adds the layout over the activity's content. Every call
 * then places the banner by turning the position's ordinal into a gravity. showBannerAd makes the
 * view visible and asks the subclass to load. closeBannerAd only hides it. releaseBannerAd
 * destroys the platform view and detaches the layout, so a later initBannerAd builds everything
 * anew.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennoza.unions.JoyBannerAdPosition;

/**
 * Base for banner platforms: the platform's banner view sits in a layout laid over the
 * activity's content, at the gravity of its position.
 */
public abstract class JoyBannerAdAdapter {
	/**
	 * Indexed by column, left to right.
	 */
	private static final int[] H_GRAVITY = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
	/**
	 * Indexed by row, top to bottom.
	 */
	private static final int[] V_GRAVITY = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};

	protected FrameLayout mLayout;
	protected View mBannerView;

	/**
	 * The platform's banner view, its id read from the ad config key for the banner point.
	 */
	protected abstract View createBannerView(Activity activity, String bannerPoint);

	protected abstract void loadBanner();

	protected abstract void destroyBanner();

	/**
	 * The view is built on the first call; later calls only move it.
	 */
	public void initBannerAd(Activity activity, JoyBannerAdPosition pos, String bannerPoint) {
		// bannerPoint is read only while building, so a later call with another point keeps the
		// first banner's id.
		if (mLayout == null) {
			mLayout = new FrameLayout(activity);
			mBannerView = createBannerView(activity, bannerPoint);
			mLayout.addView(mBannerView);
			activity.addContentView(mLayout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Positions go row by row, so the column gives the horizontal and the row the vertical.
		int gravity = H_GRAVITY[pos.ordinal() % 3] | V_GRAVITY[pos.ordinal() / 3];
		// Example: POS_RIGHT_BOTTOM has ordinal 8, so column 8 % 3 = 2 gives RIGHT and row 8 / 3 =
		// 2 gives BOTTOM. The view wraps its content and sits in that corner of the full-screen
		// layout.
		mBannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
	}

	public void showBannerAd() {
		if (mBannerView != null) {
			mBannerView.setVisibility(View.VISIBLE);
			// Every show issues a new load, so showing again after a close loads the banner again.
			loadBanner();
		}
	}

	public void closeBannerAd() {
		if (mBannerView != null) {
			// Only hides the view; the platform banner is neither destroyed nor detached.
			mBannerView.setVisibility(View.GONE);
		}
	}

	public void releaseBannerAd() {
		if (mLayout != null) {
			// The platform view is destroyed before the layout leaves the view tree. Clearing both
			// fields afterwards makes show and close do nothing until the next initBannerAd.
			destroyBanner();
			((ViewGroup) mLayout.getParent()).removeView(mLayout);
			mLayout = null;
			mBannerView = null;
		}
	}
}
