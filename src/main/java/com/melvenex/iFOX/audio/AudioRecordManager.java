package com.melvenex.iFOX.audio;

import android.media.MediaRecorder;

import com.melvenex.swapshop.library.log.Log;

import java.io.File;
import java.util.UUID;

/**
 * Records one voice message at a time with MediaRecorder into an AMR-NB file in the voice
 * directory. wellPrepared fires once recording has started; release ends a recording that is to
 * be sent and fires recordFinish, while cancel drops it.
 */
public class AudioRecordManager {

	private static AudioRecordManager instance;
	private MediaRecorder mediaRecorder;
	private String vocDir;
	private String currentFilePath;
	private volatile boolean isPrepared;
	private AudioStageListener listener;

	public interface AudioStageListener {
		void wellPrepared();

		void recordFinish();
	}

	private AudioRecordManager(String dir) {
		vocDir = dir;
	}

	/**
	 * The directory is used only when the instance is created; setVocDir changes it later.
	 */
	public static synchronized AudioRecordManager getInstance(String dir) {
		if (instance == null) {
			instance = new AudioRecordManager(dir);
		}
		return instance;
	}

	public void setOnAudioStageListener(AudioStageListener listener) {
		this.listener = listener;
	}

	public void setVocDir(String dir) {
		vocDir = dir;
	}

	/**
	 * Starts recording into a new file named by a random UUID. Any failure is logged and leaves
	 * isPrepared false, so wellPrepared is not called.
	 */
	public void prepareAudio() {
		try {
			isPrepared = false;
			File dir = new File(vocDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, UUID.randomUUID().toString() + ".amr");
			currentFilePath = file.getAbsolutePath();
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mediaRecorder.setOutputFile(currentFilePath);
			mediaRecorder.prepare();
			mediaRecorder.start();
			isPrepared = true;
			if (listener != null) {
				listener.wellPrepared();
			}
		} catch (Exception e) {
			Log.e("AudioRecordManager#prepareAudio " + e.toString());
			stopRecorder();
		}
	}

	public boolean isPrepared() {
		return isPrepared;
	}

	/**
	 * Current loudness scaled to 1..maxLevel+1; 1 when not recording.
	 */
	public int getVoiceLevel(int maxLevel) {
		MediaRecorder recorder = mediaRecorder;
		if (isPrepared && recorder != null) {
			try {
				return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
			} catch (Exception e) {
				Log.e("AudioRecordManager#getVoiceLevel " + e.toString());
			}
		}
		return 1;
	}

	/**
	 * Stops recording and keeps the file at getCurrentFilePath for sending.
	 */
	public void release() {
		stopRecorder();
		if (listener != null) {
			listener.recordFinish();
		}
	}

	/**
	 * Stops recording and deletes the file.
	 */
	public void cancel() {
		stopRecorder();
		if (currentFilePath != null) {
			new File(currentFilePath).delete();
			currentFilePath = null;
		}
	}

	public String getCurrentFilePath() {
		return currentFilePath;
	}

	private void stopRecorder() {
		isPrepared = false;
		if (mediaRecorder != null) {
			try {
				mediaRecorder.stop();
			} catch (Exception e) {
				// stop throws when nothing was recorded yet
				Log.e("AudioRecordManager#stop " + e.toString());
			}
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}
}
