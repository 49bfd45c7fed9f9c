/*
 * Builds a query string that describes the app and device, and fires HTTP requests in the
 * background without waiting for them.
 */
package com.zennoza.unions.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

public class UnionsUtil {
	private static final String TAG = "UnionsUtil";

	/**
	 * The app and device as a URL query string.
	 */
	public static String getPhoneInfo(Context context) {
		// Each text value is URL-encoded as UTF-8 and a null field becomes empty; the SDK level is
		// an int and needs no encoding.
		return "package=" + encode(context.getPackageName())
				+ "&model=" + encode(Build.MODEL)
				+ "&brand=" + encode(Build.BRAND)
				+ "&os=" + encode(Build.VERSION.RELEASE)
				+ "&sdk=" + Build.VERSION.SDK_INT
				+ "&lang=" + encode(Locale.getDefault().toString());
	}

	private static String encode(String value) {
		try {
			// A null value is turned into an empty string before encoding, and any exception also
			// yields an empty value.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Sends the request on a thread of its own; the answer is only logged.
	 */
	public static void noticeServer(final String url, final String method) {
		Log.i(TAG, method + " " + url);
		// One new thread per call, so the caller never blocks on the network.
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method);
					// Ten seconds each for connecting and reading, so an unresponsive server ends
					// the thread within about twenty seconds.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// getResponseCode is what sends the request; the body is never read.
					Log.i(TAG, "Server answered " + conn.getResponseCode());
					conn.disconnect();
				} catch (Exception e) {
					Log.e(TAG, "Notice server failed: " + e);
				}
			}
		}.start();
	}
}
