package com.zennoza.unions.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the ad config, a properties file in the app's assets.
 */
public class PropertyUtil {
	private static final String TAG = "PropertyUtil";
	private static final String CONFIG_FILE = "joy_ad_config.properties";

	/**
	 * The value of key, or defaultValue when the file or the key is missing.
	 */
	public static String getProperty(Context context, String key, String defaultValue) {
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			properties.load(in);
		} catch (IOException e) {
			Log.e(TAG, "Cannot read " + CONFIG_FILE + ": " + e.getMessage());
		}
		return properties.getProperty(key, defaultValue);
	}
}
