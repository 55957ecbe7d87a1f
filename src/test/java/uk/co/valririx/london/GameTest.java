/*
 * Robolectric tests of the game screen. Each test reaches it the way a user would, through the
 * entrance, by tapping a class sign. They check the name labels and photo, wraparound of previous
 * and next, the clip each animal plays, the speaker switch surviving a reopen, the home and back
 * keys, the wake lock, and the ad panel's slide timing. Before each test, the media player shadow
 * is told how to name asset sources and that every clip lasts 60 s. Every player created is
 * recorded, so playing() can inspect the newest.
 */
package uk.co.valririx.london;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Players in order of creation. playing() always reads the last one.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private ActivityController<? extends Activity> controller;

	/** Names an asset data source by its offset in the apk, which is the same for each openFd. */
	@Before
	public void tellTheMediaPlayerAboutAssets() {
		// sound() builds the same key, so the DataSource that the app's player receives and the
		// one a test expects compare equal.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// Every source reports 60000 ms with no preparation delay. A started clip therefore stays
		// in STARTED through the few seconds of idling the tests use.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private static DataSource sound(String name) throws IOException {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
			return DataSource.toDataSource("asset@" + fd.getStartOffset());
		}
	}

	/** The sound the game's player holds, and whether it plays. */
	private String playing() {
		ShadowMediaPlayer player = players.get(players.size() - 1);
		// Only STARTED reads as playing. Idle, prepared, paused, stopped and error states all read
		// as silent.
		return player.getDataSource() + (player.getState() == ShadowMediaPlayer.State.STARTED ? " playing" : " silent");
	}

	/** Opens the entrance, taps the class's sign and opens the game screen it starts, as the entrance pauses. */
	private game openGame(int animalClass) throws Exception {
		ActivityController<? extends Activity> entrance = App.launch();
		// The entrance tags its signs with the Integers 0 to 5, one per class.
		App.tagged(entrance.get(), animalClass).performClick();
		entrance.pause();
		controller = App.open(App.started(entrance.get()));
		// App.open resets no statics, so mostCurrent now holds the game activity just set up.
		return game.mostCurrent;
	}

	/** The bottom row, from the left: 0 previous, 1 home, 2 speaker, 3 play, 4 next. */
	private static View button(int index) {
		View speaker = game.mostCurrent._gimgbtnspeaker.getObject();
		ViewGroup layout = (ViewGroup) speaker.getParent();
		// The five buttons must be adjacent children of one parent with the speaker third. Index 2
		// therefore returns the speaker itself, and 0 returns the child two before it.
		return layout.getChildAt(layout.indexOfChild(speaker) - 2 + index);
	}

	private static void assertShows(String name, String photo) throws Exception {
		game g = game.mostCurrent;
		// All three labels must hold the same name, so "Tiger" must join to "TigerTigerTiger".
		assertEquals(name + name + name, g._glblanimal.getObject().getText() + "" + g._glblanimal_shadow.getObject().getText()
				+ g._glblanimal_highlight.getObject().getText());
		// sameAs compares size and pixels, so the shown photo must equal a freshly decoded copy of
		// the asset rather than be the same object.
		assertTrue(photo, App.shown(g._gimgphoto.getObject()).sameAs(App.asset(photo)));
	}

	@Test
	public void nextWrapsFromTheLastAnimalToTheFirst() throws Exception {
		game g = openGame(0);
		assertShows("Tiger", "photo_0_000.png");
		// Each tap on the photo advances like next. Nine taps from Tiger at index 0 reach Seal at
		// index 9, the last of class 0.
		for (int i = 0; i < 9; i++)
			g._gimgphoto.getObject().performClick();
		assertShows("Seal", "photo_0_009.png");
		// Next from the last index, 9, wraps back to 0.
		button(4).performClick();
		assertShows("Tiger", "photo_0_000.png");
	}

	@Test
	public void previousWrapsFromTheFirstAnimalToTheLast() throws Exception {
		openGame(2);
		assertShows("Duck", "photo_2_000.png");
		// Previous from index 0 of class 2 goes to index 2, so this class holds three animals.
		button(0).performClick();
		assertShows("Swallow", "photo_2_002.png");
		button(0).performClick();
		assertShows("Goose", "photo_2_001.png");
	}

	@Test
	public void eachAnimalPlaysItsSound() throws Exception {
		game g = openGame(1);
		assertEquals(sound("snd_1_000.mp3") + " playing", playing());
		// One second passes so the clip's position moves past 0 before play is pressed again.
		App.idle(1000);
		button(3).performClick();
		assertEquals(sound("snd_1_000.mp3") + " playing", playing());
		// getCurrentPositionRaw reads the stored position, so 0 shows that play restarts the clip
		// rather than resuming it.
		assertEquals("played again from the start", 0, players.get(players.size() - 1).getCurrentPositionRaw());

		// The next clip's data source throws. The test expects the game still to show Frog and
		// leave the player unstarted, and the tap after it shows that the failure does not block
		// later clips.
		ShadowMediaPlayer.addException(sound("snd_1_001.mp3"), new IOException("unreadable"));
		button(4).performClick();
		assertShows("Frog", "photo_1_001.png");
		assertFalse(playing().endsWith(" playing"));
		g._gimgphoto.getObject().performClick();
		assertEquals(sound("snd_1_002.mp3") + " playing", playing());
	}

	@Test
	public void speakerOffStaysOffWhenTheGameOpensAgain() throws Exception {
		openGame(3);
		View speaker = button(2);
		speaker.performClick();
		// Turning the speaker off must leave the current player in a state other than STARTED.
		assertEquals(sound("snd_3_000.mp3") + " silent", playing());
		// assertSame requires the view to show the very bitmap held at index 0 of the static
		// array, the off image.
		assertSame(game._pbmpspeaker[0].getObject(), App.shown(speaker));
		assertTrue(App.shown(speaker).sameAs(App.asset("btn_speaker_off.png")));
		// While the speaker is off, next and play load no new clip. The player still holds the
		// first animal's sound and stays silent.
		button(4).performClick();
		button(3).performClick();
		assertEquals(sound("snd_3_000.mp3") + " silent", playing());

		Activity first = game.mostCurrent;
		// The first game is finished and destroyed, and a new one is opened without newProcess.
		// Static state such as the speaker setting survives as it would in a live process.
		first.finish();
		controller.pause().stop().destroy();
		controller = App.open(new Intent(first, game.class));
		assertTrue(App.shown(button(2)).sameAs(App.asset("btn_speaker_off.png")));
		// The reopened game starts with the speaker off and must not play.
		assertFalse(playing().endsWith(" playing"));
		button(2).performClick();
		assertTrue(App.shown(button(2)).sameAs(App.asset("btn_speaker_on.png")));
		button(3).performClick();
		assertEquals(sound("snd_3_000.mp3") + " playing", playing());
	}

	@Test
	public void homeFinishesTheGameAndOpensTheEntrance() throws Exception {
		game g = openGame(4);
		button(1).performClick();
		assertTrue(g.isFinishing());
		assertEquals(main.class.getName(), App.started(g).getComponent().getClassName());
	}

	@Test
	public void backClosesTheGame() throws Exception {
		game g = openGame(5);
		// A full down and up pair is sent, so handling on either event closes the game.
		g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(g.isFinishing());
	}

	@Test
	public void gameKeepsTheScreenAwakeWhileInFront() throws Exception {
		openGame(0);
		// The newest wake lock must be held while the game is resumed and released once it pauses.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	private static int adTop() {
		return game.mostCurrent._gpnladmob.getTop();
	}

	/** Runs the ad timer until it has counted to 200, then checks that each tick slides the panel 1 dip up. */
	private static void assertSlidesUpAfterTheWait() {
		// Each idle is one 30 ms timer tick. The bound of 300 ticks ends the loop instead of
		// hanging if the count never reaches 200.
		for (int tick = 0; tick < 300 && game._gintadmobcount < 200; tick++)
			App.idle(30);
		// At the count of 200, the panel has not moved yet. The next tick is the first step up.
		assertEquals(game._gintadmobtop_down, adTop());
		App.idle(30);
		assertEquals(game._gintadmobtop_down - 1, adTop());
	}

	@Test
	public void adPanelStaysDownWithoutWifi() throws Exception {
		openGame(0);
		// 250 ticks is more than the 200 the wifi case waits, yet the count stays 0 and the panel
		// stays down. Without a wifi address, the timer does not count.
		App.idle(30 * 250);
		assertEquals(game._gintadmobtop_down, adTop());
		assertEquals(0, game._gintadmobcount);
	}

	@Test
	public void adPanelSlidesUpAndBackWithWifi() throws Exception {
		// A shadow connection info with a local address is installed before the game opens, so the
		// game sees a wifi connection from its first tick.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi).setConnectionInfo(info);
		game g = openGame(0);
		// The panel travels 50 between its positions, with down 50 below up.
		assertEquals(game._gintadmobtop_up + 50, game._gintadmobtop_down);
		assertSlidesUpAfterTheWait();
		// After the first step, 49 more ticks finish the 50-step climb: 1 + 49 = 50.
		App.idle(30 * 49);
		assertEquals(game._gintadmobtop_up, adTop());
		// The panel holds at the top for 200 ticks, then takes 50 ticks to return down. The action
		// field is then back at 0.
		App.idle(30 * 200);
		assertEquals(game._gintadmobtop_up, adTop());
		App.idle(30 * 50);
		assertEquals(game._gintadmobtop_down, adTop());
		assertEquals(0, game._gintadmobaction);

		g.finish();
		controller.pause().stop().destroy();
		// Once destroyed, the old panel must not move: its top is unchanged 300 ticks later, so
		// the timer stops with the activity.
		int top = ((View) g._gpnladmob.getObject()).getTop();
		App.idle(30 * 300);
		assertEquals(top, ((View) g._gpnladmob.getObject()).getTop());
		// A reopened game starts the full wait again from the count of 0.
		controller = App.open(new Intent(g, game.class));
		assertSlidesUpAfterTheWait();
	}
}
