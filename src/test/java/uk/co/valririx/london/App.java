/*
 * Helpers for Robolectric tests of the app's activities. They reset the activities' static fields
 * to cold-start values, build and set up an activity from an intent, and advance the main looper's
 * clock. They also read back the intents the app started and the bitmaps its views show. launch
 * calls newProcess before open, so every launched test goes through first creation. open then
 * idles 100 ms so posted layout work has run before any assertion.
 */
package uk.co.valririx.london;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, in a new process each time. */
final class App {
	/** The activities' static state as a cold start of the process leaves it. */
	static void newProcess() throws Exception {
		// These fields are static in main and game, so they would carry one test's activity into
		// the next if left alone. isFirst becomes true, afterFirstLayout false, and mostCurrent
		// and previousOne null.
		for (Class<?> c : new Class<?>[] {main.class, game.class})
			for (String name : new String[] {"isFirst", "afterFirstLayout", "mostCurrent", "previousOne"})
				set(c, name, name.equals("isFirst") ? Boolean.TRUE : name.equals("afterFirstLayout") ? Boolean.FALSE : null);
		set(main.class, "processGlobalsRun", false);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		// getDeclaredField reaches private fields and setAccessible lets set write them. A null
		// target works because every field named here is static. A field that does not exist fails
		// with NoSuchFieldException.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Launches the activity that the package's launch intent names, and lets its layout run. */
	static ActivityController<? extends Activity> launch() throws Exception {
		newProcess();
		Context context = RuntimeEnvironment.getApplication();
		// The intent comes from the package manager, so the test opens whichever activity the
		// manifest marks for launch instead of naming one.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return open(intent);
	}

	static ActivityController<? extends Activity> open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start, postCreate, resume and visible in that order, so the
		// activity is in front when this returns.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		// Advances the paused main looper by 100 ms, running handler posts due within that time,
		// such as layout work queued during resume.
		idle(100);
		return controller;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The next activity that the app started. */
	static Intent started(Activity from) {
		// getNextStartedActivity removes the intent it returns, so the next call gives the one
		// started after it, or null if there is none.
		return shadowOf(from).getNextStartedActivity();
	}

	/** An asset decoded as the app decodes it. */
	static Bitmap asset(String name) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/** The bitmap that an image view shows, or null for any other view. */
	static Bitmap shown(View v) {
		// instanceof is false for null, so a null view, an image view with no drawable, or a
		// non-bitmap drawable all give null.
		return v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap() : null;
	}

	/** The view whose tag is tag, in the order the activity added them. */
	static View tagged(Activity a, Object tag) {
		// findViewWithTag compares with equals, so an autoboxed int 1 finds a view tagged Integer
		// 1. When several views share a tag, the first one reached in the tree is returned.
		return a.getWindow().getDecorView().findViewWithTag(tag);
	}
}
