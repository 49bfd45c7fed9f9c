/*
 * Loads the properties file from assets on first use and keeps it in a static field for every
 * later lookup. The method is synchronized, so two threads never load the file at once.
 */
package com.zennoza.unions.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the ad config, a properties file in the app's assets, once per process.
 */
public class PropertyUtil {
	private static final String TAG = "PropertyUtil";
	private static final String CONFIG_FILE = "joy_ad_config.properties";
	private static Properties sProperties = null;

	/**
	 * The value of key, or defaultValue when the file or the key is missing.
	 */
	public static synchronized String getProperty(Context context, String key, String defaultValue) {
		if (sProperties == null) {
			Properties properties = new Properties();
			try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
				properties.load(in);
				// Stored only after a successful load, so a failed read is tried again on the next
				// call.
				sProperties = properties;
			} catch (IOException e) {
				Log.e(TAG, "Cannot read " + CONFIG_FILE + ": " + e.getMessage());
				// When the file can't be read, the key is not looked up at all.
				return defaultValue;
			}
		}
		return sProperties.getProperty(key, defaultValue);
	}
}
