/*
 * Robolectric tests of the entrance activity. They check where its views sit relative to the
 * layout size, and that a sign opens the game at that class's first animal. They also check the
 * leave dialog on back, the wake lock, and the three options-menu items and what each one starts.
 * Every test starts with App.launch, so static state is reset first.
 */
package uk.co.valririx.london;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static void assertPlaced(View v, int left, int top, int width, int height) {
		// BALayout's LayoutParams keep the AddView arguments, so this checks the placement that
		// was requested, not measured bounds.
		BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
		// Joining all four numbers into one string lets a failure show every value at once.
		assertEquals(left + "," + top + "," + width + "," + height, lp.left + "," + lp.top + "," + lp.width + "," + lp.height);
	}

	/** The view that shows this bitmap. */
	private static View showing(BALayout layout, Bitmap bitmap) {
		for (int c = 0; c < layout.getChildCount(); c++) {
			View v = layout.getChildAt(c);
			// The comparison is by identity, so the view must show the very bitmap held in main's
			// static field.
			if (App.shown(v) == bitmap)
				return v;
		}
		throw new AssertionError("no view shows the bitmap");
	}

	@Test
	public void entranceOpensFromTheLaunchIntent() throws Exception {
		App.launch();
		main m = main.mostCurrent;
		assertNotNull(m);
		BALayout layout = m.layout;
		int w = layout.getWidth(), h = layout.getHeight();
		assertTrue(w > 0 && h > 0);
		// The expected values repeat the app's arithmetic with the same float-then-int casts. For
		// w = 480 and h = 800, a sign is 192 by 48 and the poles start at 240.
		int signW = (int) (w * 40f / 100), signH = (int) (w * 10f / 100), poleTop = (int) (h * 30f / 100);
		for (int i = 0; i < 6; i++) {
			// Signs 0 to 2 are centred on 33% of the width and 3 to 5 on 66%. For w = 480, left is
			// 158 - 96 = 62 or 316 - 96 = 220.
			int left = (int) ((int) (w * (i < 3 ? 33f : 66f) / 100) - signW * 0.5);
			// Rows step down by one sign height, so sign 4 sits at 240 + 48 = 288.
			int top = poleTop + (i % 3) * signH;
			int found = 0;
			for (int c = 0; c < layout.getChildCount(); c++) {
				View v = layout.getChildAt(c);
				if (Integer.valueOf(i).equals(v.getTag())) {
					assertPlaced(v, left, top, signW, signH);
					found++;
				}
			}
			// Each tag is shared by exactly two views, the sign and its class word, and both must
			// be placed the same.
			assertEquals("sign and class word for " + i, 2, found);
		}
		// The title is centred, 80% wide and w/5 tall. For w = 480 it is at 48,0 with size 384 by
		// 96.
		assertPlaced(showing(layout, main._pbmptitle.getObject()), w / 2 - (int) (w * 40f / 100), 0, (int) (w * 80f / 100), w / 5);
		// For 480 by 800, the signs end at 240 + 144 = 384. The frame is (800 - 384) * 0.5 = 208
		// tall at 592, and the margin of 24 puts the grass at 568 with height 232.
		int frameHeight = (int) ((h - (poleTop + signH * 3)) * 0.5), frameTop = h - frameHeight, margin = (int) (h * 3f / 100);
		assertPlaced(showing(layout, main._pbmpgrass.getObject()), 0, frameTop - margin, w, frameHeight + margin);
		int lionW = w / 5, lionH = (int) (w * 30f / 100);
		// The lion is w/5 by 30% of w, with its corner at 99% of each side. For 480 by 800 it is
		// 96 by 144 at 379,648.
		assertPlaced(showing(layout, main._pbmplion.getObject()), (int) (w * 99f / 100) - lionW, (int) (h * 99f / 100) - lionH, lionW, lionH);
	}

	@Test
	public void tappingASignOpensItsClass() throws Exception {
		Activity m = App.launch().get();
		App.tagged(m, 1).performClick();
		Intent intent = App.started(m);
		assertEquals(game.class.getName(), intent.getComponent().getClassName());
		App.open(intent);
		assertEquals("Salamander", game.mostCurrent._glblanimal.getObject().getText().toString());
		Bitmap shown = App.shown(game.mostCurrent._gimgphoto.getObject());
		// The second check shows that the comparison can tell the first photo from the next one.
		assertTrue(shown.sameAs(App.asset("photo_1_000.png")));
		assertFalse(shown.sameAs(App.asset("photo_1_001.png")));
	}

	/** Presses the back key, and the leave dialog's button once the dialog shows. */
	private static AlertDialog answerLeave(Activity m, int button) {
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The press is queued instead of done now, because onKeyDown has returned with no dialog
		// yet. While App.idle runs the queue, the modal loop in Msgbox.showModal pumps the same
		// queue, delivers this click, and ends when the dialog is dismissed.
		BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
		App.idle(10);
		// Read after the loop has ended, this returns the now-dismissed dialog for the checks.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksBeforeLeavingTheZoo() throws Exception {
		Activity m = App.launch().get();
		AlertDialog dialog = answerLeave(m, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Are you sure you want to leave the kids zoo?", shadowOf(dialog).getMessage().toString());
		assertEquals("Leave Zoo?", shadowOf(dialog).getTitle().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Msgbox.showModal leaves out a button whose text is empty, so the neutral slot must stay
		// hidden.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		// No closes the dialog but keeps the entrance running. Yes then finishes it.
		assertFalse(dialog.isShowing());
		assertFalse(m.isFinishing());

		answerLeave(m, DialogInterface.BUTTON_POSITIVE);
		assertTrue(m.isFinishing());
	}

	@Test
	public void entranceKeepsTheScreenAwakeWhileInFront() throws Exception {
		ActivityController<? extends Activity> controller = App.launch();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void optionsMenuOffersPlayMoreAndNoAds() throws Exception {
		Activity m = App.launch().get();
		RoboMenu menu = new RoboMenu(m);
		// onCreateOptionsMenu must return true, or the menu would not be shown.
		assertTrue(m.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		String[] expected = {game.class.getName(), "https://play.google.com/store/apps/developer?id=ExampleStudio",
				"https://play.google.com/store/apps/details?id=com.example.kidszoo.premium"};
		for (int i = 0; i < 3; i++) {
			((RoboMenuItem) menu.getItem(i)).click();
			Intent intent = App.started(m);
			// App.started removes each intent as it reads it, so item i's click is the one
			// checked. The first item names game by class with no action, and the others are view
			// intents for store pages.
			assertEquals(expected[i], i == 0 ? intent.getComponent().getClassName() : intent.getDataString());
			assertEquals(i == 0 ? null : Intent.ACTION_VIEW, intent.getAction());
		}
		assertEquals("Play,More,No Ads", menu.getItem(0).getTitle() + "," + menu.getItem(1).getTitle() + "," + menu.getItem(2).getTitle());
	}
}
