// Stand-in for the Basic4Android runtime: the keywords that this app's subs call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set from the display by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static final TypefaceWrapper Typeface = null;

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		/** Opens a file of the app's assets, or of another folder. */
		public static InputStream open(String dir, String file) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(file);
			return new FileInputStream(new java.io.File(dir, file));
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
	}

	/** Percent of the activity's layout width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** Percent of the activity's layout height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, file);
		return bitmap;
	}

	/** Starts an activity class or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		// Only a Class or an Intent is handled in this stub. A string activity name, which the
		// runtime also accepts, throws ClassCastException here.
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** A modal dialog; an empty button text leaves that button out. Returns a DialogResponse. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showModal(builder, positive, cancel, negative);
	}
}
