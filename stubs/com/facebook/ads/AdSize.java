// Stand-in for Facebook Audience Network's AdSize (outside code): the one size the app names.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize();

	@Override
	public String toString() {
		return "BANNER_320_50";
	}
}
