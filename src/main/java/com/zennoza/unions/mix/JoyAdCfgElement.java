/*
 * Plain mutable holder of one platform's string keys; destoryAd sets every field back to null.
 */
package com.zennoza.unions.mix;

/**
 * One platform's keys from the ad config; a platform reads only the ones it needs.
 */
public class JoyAdCfgElement {
	/**
	 * Any field may be null, so readers check before use, as JoyAdPlayhaven does.
	 */
	public String appId;
	public String appToken;
	public String appSecret;
	public String placement;
	public String appSignatures;
	public String zoneId;

	public void destoryAd() {
		appId = null;
		appToken = null;
		appSecret = null;
		placement = null;
		appSignatures = null;
		zoneId = null;
	}
}
