// Stand-in for the PlayHaven SDK's settings (outside code, an ad service not rebuilt).
package com.playhaven.src.common;

public class PHConfig {
	public static String token;
	public static String secret;
}
