// Stand-in for the Basic4Android runtime: plays a sound file through android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private MediaPlayer player;
	private boolean loaded;

	public void Initialize2(BA ba, String eventName) {
		// The event name is ignored in this stub, so no Complete event follows playback, unlike
		// the B4A runtime, which raises one.
		player = new MediaPlayer();
	}

	public void Load(String dir, String file) throws java.io.IOException {
		player.reset();
		loaded = false;
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			player.setDataSource(new java.io.File(dir, file).getPath());
		player.prepare();
		loaded = true;
	}

	public void Play() {
		player.start();
	}

	/** Stops the sound; with nothing loaded there is nothing to stop. */
	public void Stop() {
		if (loaded)
			player.stop();
	}

	public void Release() {
		player.release();
	}

	public boolean IsPlaying() {
		return player.isPlaying();
	}
}
