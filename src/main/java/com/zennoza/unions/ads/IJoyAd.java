/*
 * Lifecycle contract for ad platforms: set up, show, tear down and resume.
 */
package com.zennoza.unions.ads;

/**
 * What every ad platform adapter does.
 */
public interface IJoyAd {
	void initAd();

	void showAd();

	void destoryAd();

	void resumeAd();
}
