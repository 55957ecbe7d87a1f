// Stand-in for the Basic4Android runtime: the modal dialog that Msgbox2 waits on, and its dismissal
// when the activity pauses.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;

	/**
	 * Shows the dialog with the buttons whose text is not empty and runs the main thread's messages
	 * until it is dismissed. Returns the button pressed, DialogInterface.BUTTON_NEUTRAL (cancel) when
	 * none was.
	 */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) throws Exception {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener pressed = (d, which) -> result[0] = which;
		if (positive.length() > 0)
			builder.setPositiveButton(positive, pressed);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, pressed);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, pressed);
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> done[0] = true);
		dialog.show();
		visible = dialog;
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		try {
			while (!done[0]) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} finally {
			visible = null;
		}
		return result[0];
	}

	public static void dismiss(boolean includeDialogs) {
		if (includeDialogs && visible != null) {
			isDismissing = true;
			visible.dismiss();
		}
	}
}
