/*
 * Looks up a drawable by name in the app's own package at run time.
 */
package com.zennoza.unions.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class CommonUtil {

	/**
	 * The app's drawable of that name, or null when there is none.
	 */
	public static Drawable getResourceDrawable(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		// getIdentifier returns 0 for an unknown name, which becomes null here instead of a
		// resource lookup.
		return id == 0 ? null : context.getResources().getDrawable(id);
	}
}
