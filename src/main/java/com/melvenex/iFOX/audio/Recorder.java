/*
 * Records mono 16-bit PCM from the microphone at 8000 Hz and turns it into an AMR file. setData
 * must be called before run, which runs on its own thread. run writes raw PCM to a temporary file,
 * reports a volume level after each read, and loops until setRecording(false) is called or 60
 * seconds pass. It then wraps the PCM as WAV, encodes the PCM to AMR, deletes both temporary files
 * and calls the callback. Progress and errors reach the Handler as messages with what codes 30, 31
 * and 34.
 */
package com.melvenex.iFOX.audio;

import android.media.AmrInputStream;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.melvenex.iFOX.core.task.TaskCallback;
import com.melvenex.swapshop.library.log.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Recorder implements Runnable {

	private static final int SAMPLE_RATE = 8000;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	public static int packagesize = 160;
	/**
	 * Static, so the elapsed time is shared across all Recorder instances and keeps its value
	 * between recordings until run resets it.
	 */
	private static float recordTime = 0;
	private String amrPath;
	private String pcmPath;
	private String wavPath;
	private OutputStream os = null;
	private BufferedOutputStream bos = null;
	private DataOutputStream dos = null;
	private AudioRecord record = null;
	/**
	 * Volatile, so a setRecording(false) from another thread ends the read loop after its current
	 * read.
	 */
	private volatile boolean isRecording = false;
	private final Object mutex = new Object();
	private TaskCallback callback = null;
	private long startTime = 0;
	private long endTime = 0;
	private long preTime = 0;
	private long readDataTime = 0;
	private Handler handler;

	public void setData(String amrPath, TaskCallback callback, Handler handler) {
		this.amrPath = amrPath;
		// temporary PCM and WAV files next to the target AMR file
		this.pcmPath = this.amrPath.replace(".amr", ".pcm");
		this.wavPath = this.amrPath.replace(".amr", ".wav");
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Minimum buffer size for 8000 Hz mono 16-bit input; it sizes both the AudioRecord and
		// each read.
		int bufSize = AudioRecord.getMinBufferSize(Recorder.SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, Recorder.ENCODING);
		try {
			File file = new File(pcmPath);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			android.os.Process
					.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
			os = new FileOutputStream(file);
			bos = new BufferedOutputStream(os);
			dos = new DataOutputStream(bos);
			// The flag is set true here, so a setRecording(false) made before run starts has no
			// effect.
			isRecording = true;
			record = new AudioRecord(MediaRecorder.AudioSource.MIC,
					SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, ENCODING, bufSize);
			byte[] buffer = new byte[bufSize];
			record.startRecording();
			// Everything from the loop to closing the streams runs only if the recorder
			// initialized; otherwise only the finally block cleans up.
			if (record.getState() == AudioRecord.STATE_INITIALIZED) {
				recordTime = 0l;
				startTime = System.currentTimeMillis();
				preTime = System.currentTimeMillis();
				callback.startCallback(null);
				while (isRecording) {
					endTime = System.currentTimeMillis();
					recordTime = (endTime - startTime) / 1000.0f;
					int bufferReadResult = record.read(buffer, 0, bufSize);
					if (bufferReadResult > 0) {
						dos.write(buffer, 0, bufferReadResult);
					}
					readDataTime = System.currentTimeMillis();
					// Called after every read; updateVolume ignores negative error codes, and a
					// zero-length read yields volume 0.
					updateVolume(buffer, bufferReadResult);
					// recording stops automatically after 60 seconds
					if (recordTime >= 60f) {
						isRecording = false;
					}
				}
				Log.i("Recorder#stop record#save data");
				dos.flush();
				convertToWav();
				wav2amr();
				file.delete();
				new File(wavPath).delete();
				callback.callback(null);
				// Message 31 is sent only when the 60 second cap ended the recording, and only
				// after callback has run.
				if (recordTime >= 60f) {
					Message msg = handler.obtainMessage();
					msg.what = 31;
					handler.sendMessage(msg);
				}
				record.stop();
				Thread.sleep(500);
				record.release();
				if (dos != null) {
					dos.close();
					dos = null;
				}
				if (bos != null) {
					bos.close();
					bos = null;
				}
				if (os != null) {
					os.close();
					os = null;
				}
			}
		} catch (IllegalArgumentException e) {
			Message msg = handler.obtainMessage();
			msg.what = 34;
			handler.sendMessage(msg);
		} catch (IllegalStateException ire) {
			Message msg = handler.obtainMessage();
			msg.what = 34;
			handler.sendMessage(msg);
		} catch (Exception ex) {
			Log.e("Failed to recording pcm File:" + ex.getMessage());
		} finally {
			// Runs on every exit path, so the recorder is released and the stream fields are
			// cleared even after an exception.
			releaseResources();
		}
	}

	private void releaseResources() {
		if (record != null) {
			record.release();
			record = null;
		}
		try {
			if (dos != null) {
				// Closing the DataOutputStream closes the buffered and file streams beneath it, so
				// only the outermost non-null one is closed.
				dos.close();
			} else if (os != null) {
				os.close();
			}
		} catch (IOException e) {
			Log.e("Recorder#release#" + e.getMessage());
		}
		dos = null;
		bos = null;
		os = null;
	}

	private void updateVolume(byte[] buffer, int bufferReadResult) {

		try {
			if (bufferReadResult >= 0) {
				preTime = readDataTime;
				long v = 0;
				// sum of squares of the samples read
				for (int i = 0; i < bufferReadResult; i++) {
					v += buffer[i] * buffer[i];
				}
				// This is the mean of squared byte values, halved; for example, bytes 2 and -4
				// give v = 4 + 16 = 20, mean 10 and volume 5.
				int mean = (int) (v / (double) bufferReadResult);
				int volume = (Math.abs(mean) >> 1);
				Message msg = handler.obtainMessage();
				msg.what = 30;
				msg.obj = Math.abs(volume);
				handler.sendMessage(msg);
			}
		} catch (Exception ex) {
			Log.e("Recorder#setMaxVolume#" + ex.getMessage());
		}
	}

	private void convertToWav() {
		Pcm2Wav pcm2Wav = new Pcm2Wav();
		try {
			pcm2Wav.convertAudioFiles(pcmPath, wavPath);
		} catch (Exception ex) {
			Log.e("pcm failed to convert into wav File:" + ex.getMessage());
		}

	}

	/**
	 * Writes the AMR magic "#!AMR\n" followed by the encoded frames from the raw PCM file.
	 */
	public void wav2amr() throws IOException {
		InputStream input = new FileInputStream(pcmPath);
		AmrInputStream in = new AmrInputStream(input);

		File f = new File(amrPath);
		f.createNewFile();
		OutputStream out = new FileOutputStream(f);

		byte[] buf = new byte[1024];
		// AMR file header "#!AMR\n"
		out.write('#');
		out.write('!');
		out.write('A');
		out.write('M');
		out.write('R');
		out.write('\n');
		int len = 0;
		// AmrInputStream encodes the PCM as it is read; each chunk is copied after the six-byte
		// header until read returns zero or less.
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		out.close();
		in.close();
	}

	/**
	 * Splits a short into little-endian bytes; for example, 0x1234 gives {0x34, 0x12}.
	 */
	public byte[] getBytes(short s) {
		byte[] buf = new byte[2];
		for (int i = 0; i < buf.length; i++) {
			buf[i] = (byte) (s & 0x00ff);
			s = (short) (s >> 8);
		}
		return buf;
	}

	/**
	 * mutex guards the flag here and in isRecording; the notify wakes any thread waiting on mutex.
	 */
	public void setRecording(boolean isRecording) {
		synchronized (mutex) {
			this.isRecording = isRecording;
			mutex.notify();
		}
	}

	public boolean isRecording() {
		synchronized (mutex) {
			return isRecording;
		}
	}

	public float getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(float recordTime) {
		Recorder.recordTime = recordTime;
	}
}
