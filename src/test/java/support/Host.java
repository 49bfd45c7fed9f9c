/*
 * Reads what the code under test leaves on the Robolectric host: logged messages by tag, the views
 * that banners add over the activity's content, and the promotion icon window. Stubs log what they
 * are asked, so a test waits in awaitLog for a message from a background thread, then drains the
 * main looper so that posted UI work has run before it looks at views.
 */
package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests read off the Robolectric host: logs, banner views and the promotion icon. */
public class Host {

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Waits for a message that another thread logs, then runs what it posted to the UI thread. */
	public static void awaitLog(String tag, String message) throws InterruptedException {
		// Polls every 10 ms for up to 500 rounds, about five seconds, before failing with the logs
		// seen so far.
		for (int i = 0; i < 500 && !logs(tag).contains(message); i++) {
			Thread.sleep(10);
		}
		if (!logs(tag).contains(message)) {
			fail("no log " + tag + ": " + message + " in " + logs(tag));
		}
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The views inside the layouts that banners lay over the activity's content. */
	public static List<View> banners(Activity activity) {
		List<View> found = new ArrayList<>();
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			// Every direct child of content is cast to ViewGroup, so a plain view added there
			// throws ClassCastException; only views one level down are collected.
			ViewGroup layout = (ViewGroup) content.getChildAt(i);
			for (int j = 0; j < layout.getChildCount(); j++) {
				found.add(layout.getChildAt(j));
			}
		}
		return found;
	}

	/** The promotion icon, a window of its own, or null. */
	public static ImageView icon() {
		// Scans the root view of every window and returns the first ImageView, so the icon is
		// found only as a window root.
		for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (view instanceof ImageView) {
				return (ImageView) view;
			}
		}
		return null;
	}

	/** The icon outlives the activity that showed it; take it off so that the next test can show it. */
	public static void removeIcon() {
		if (icon() != null) {
			// The icon is looked up again here; the second argument asks for the window to be
			// removed at once.
			WindowManagerGlobal.getInstance().removeView(icon(), true);
		}
	}
}
