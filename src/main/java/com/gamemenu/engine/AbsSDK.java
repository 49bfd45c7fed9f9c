/*
 * Declares every callback the game side can raise and the host activity must answer: banners,
 * share, rate, purchases, interstitials, videos, the more-games page, exit and the game's home,
 * over, next-level, resume and pause moments. Overloads differ only in the argument the caller has
 * at hand.
 */
package com.gamemenu.engine;

/**
 * The game's callbacks, handed to SDK.init by the activity that answers them.
 */
public abstract class AbsSDK {

	public abstract void onShowBanner(int flagBanner);

	public abstract void onShowBanner();

	public abstract void onHideBanner();

	public abstract void onShare();

	public abstract void onRate();

	public abstract void onBuy(int priceIap);

	public abstract void onBuy(String content);

	public abstract void onExit();

	public abstract void onShowInteristitial();

	public abstract void onShowVideo();

	public abstract void onShowVideo(String nameLocationVideo);

	public abstract void onShowVideo(int lv);

	public abstract void onShowMore();

	public abstract void onGameMenuHome();

	public abstract void onGameOver();

	public abstract void onGameNextLevel();

	public abstract void onGameResume();

	public abstract void onGamePause();

	public abstract void onShowAd(String value);
}
