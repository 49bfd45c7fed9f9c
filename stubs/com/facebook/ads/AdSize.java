// Stand-in for Facebook Audience Network's AdSize (outside code): the one size the app names.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize(320, 50);

	public final int width;
	public final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
