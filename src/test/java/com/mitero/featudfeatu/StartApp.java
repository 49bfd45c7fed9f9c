/*
 * Resolves both activities from intents rather than naming them, so it follows whatever the
 * manifest launches. The second activity comes from the splash's started intent as Robolectric
 * records it, and is paused, stopped and destroyed after setup. Nothing is asserted.
 */
package com.mitero.featudfeatu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher
 * activity, then the activity it hands on to, driven through its lifecycle. Its log goes to the
 * terminal. Run it as the README says; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Set before any activity is built, so startup lines are printed too.
		ShadowLog.stream = System.out;
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
		// Null if the launcher activity starts nothing, and the next line then fails on it.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Robolectric.buildActivity(activityClass(next), next).setup().pause().stop().destroy();
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException when the named class is not an Activity.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}
}
