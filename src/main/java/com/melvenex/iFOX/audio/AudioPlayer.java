/*
 * Plays a recorded audio file through one shared player object and routes the sound to the
 * speaker, a wired headset or the earpiece. The first Context passed to getInstant is kept, and
 * construction sets the system audio mode and turns the speakerphone on. startPlayer prepares a
 * MediaPlayer on the calling thread, then starts it on a separate thread that notifies the Handler
 * and the TaskCallback, and stopPlayer tears both down. The mode methods only change speakerphone
 * routing and volume, and the stored mode is what getCurrentMode reports.
 */
package com.melvenex.iFOX.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

import com.melvenex.iFOX.core.task.TaskCallback;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;

import java.io.IOException;

public class AudioPlayer {

	public static final int MODE_SPEAKER = 0;
	public static final int MODE_HEADSET = 1;
	public static final int MODE_EARPIECE = 2;

	private MediaPlayer mediaPlayer = null;
	private int mode = MODE_SPEAKER;
	private TaskCallback callback = null;
	private Context context;
	/**
	 * Static, so the thread reference is shared by every instance; stopPlayer acts only while it
	 * is non-null.
	 */
	private static Thread playbackThread = null;
	private Handler handler;
	private static AudioPlayer instance;
	private AudioManager audioManager;

	private AudioPlayer(Context cxt) {
		this.context = cxt;
		initManager();
	}

	public void initManager() {
		setupAudioManager();
	}

	public static AudioPlayer getInstant(Context cxt) {
		if (instance == null) {
			instance = new AudioPlayer(cxt);
		}
		return instance;
	}

	private void setupAudioManager() {
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Communication mode is used from API 11 upward; older releases fall back to in-call
			// mode.
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		} else {
			audioManager.setMode(AudioManager.MODE_IN_CALL);
		}
		audioManager.setSpeakerphoneOn(true);
	}

	public void startPlayer(String path, TaskCallback callback) {
		this.callback = callback;
		try {
			// Any earlier player is released first, so only one MediaPlayer is held at a time.
			releasePlayer();
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(path);
			// prepare is synchronous, so a missing or unreadable path fails here and goes to the
			// catch blocks.
			mediaPlayer.prepare();
			CommonUtil.controlBackgroudVoice(context, true);
			Runnable r = new PlaybackThread();
			// A Thread can be started only once, so a new one is made unless the current one is
			// still unstarted.
			if (playbackThread == null || playbackThread.getState() != Thread.State.NEW) {
				playbackThread = new Thread(r);
			}
			playbackThread.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			releasePlayer();
			// Every failure releases the half-built player and reports through callback with a
			// null argument.
			callback.callback(null);
		} catch (SecurityException e) {
			e.printStackTrace();
			releasePlayer();
			callback.callback(null);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			releasePlayer();
			callback.callback(null);
		} catch (IOException e) {
			e.printStackTrace();
			releasePlayer();
			callback.callback(null);
		}
	}

	public void reStartPlaying() {
		try {
			Log.i("AudioPlayer#restar");
			if (isPlaying()) {
				mediaPlayer.seekTo(0);
			}
		} catch (Exception ex) {
			Log.e("AudioPlayer#reStart error:" + ex.toString());
		}
	}

	/**
	 * Returns false in every case.
	 */
	public boolean stop() {
		if (null != mediaPlayer) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		return false;
	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void stopPlayer(boolean isCallback) {
		try {
			if (playbackThread != null) {
				stop();
				playbackThread.interrupt();
				playbackThread = null;
				CommonUtil.controlBackgroudVoice(context, false);
				// stopCallback is called, with null, only when isCallback is true.
				if (isCallback) {
					callback.stopCallback(null);
				}
				Thread.currentThread().interrupt();
			}
		} catch (Exception ex) {
			Log.e("AudioPlayer#stopPlayer#" + ex.getMessage());
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public int getCurrentMode() {
		return this.mode;
	}

	public void changeToEarpieceMode() {
		this.mode = MODE_EARPIECE;
		audioManager.setSpeakerphoneOn(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The music stream volume is set to its maximum with no UI flags; before API 11 the
			// maximum of the ring stream is used instead.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		} else {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager
					.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
		}
	}

	public void resetPlayMode() {
		if (audioManager.isWiredHeadsetOn()) {
			changeToHeadsetMode();
		} else {
			changeToSpeakerMode();
		}
	}

	public void changeToHeadsetMode() {
		this.mode = MODE_HEADSET;
		audioManager.setSpeakerphoneOn(false);
	}

	public void changeToSpeakerMode() {
		this.mode = MODE_SPEAKER;
		audioManager.setSpeakerphoneOn(true);
	}

	public boolean isHeadset() {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		return audioManager.isWiredHeadsetOn();
	}

	/**
	 * Started through a wrapping Thread in startPlayer; setHandler must have been called first,
	 * since a null handler throws and lands in the catch, which reports completion through
	 * callback.
	 */
	class PlaybackThread extends Thread {

		@Override
		public void run() {
			try {
				mediaPlayer.start();
				handler.sendEmptyMessage(2000);
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer arg0) {
								CommonUtil.controlBackgroudVoice(context, false);
								callback.callback(null);
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
				CommonUtil.controlBackgroudVoice(context, false);
				if (callback != null) {
					callback.callback(null);
				}

			}
		}
	}
}
