/*
 * Wraps a raw 16-bit mono 8000 Hz PCM file in a WAV header. The source is read twice: once to
 * count its bytes, then again to copy them after the header.
 */
package com.melvenex.iFOX.audio;

import com.melvenex.swapshop.library.log.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Pcm2Wav {

	public void convertAudioFiles(String Source, String Destination)
			throws Exception {
		FileInputStream in;
		FileOutputStream out;
		long totalAudioLen;

		byte[] data = new byte[4096];

		in = new FileInputStream(Source);
		out = new FileOutputStream(Destination);
		totalAudioLen = 0;
		int ret = in.read(data);
		while (ret != -1) {
			totalAudioLen += ret;
			ret = in.read(data);
		}
		in.close();

		WaveHeader wavHdr = new WaveHeader();

		// The RIFF size field is the data length plus 36; for example, 16000 data bytes give
		// 16036.
		wavHdr.fileLength = (int) (totalAudioLen + 36);
		wavHdr.FmtHdrLeth = 16;
		wavHdr.BitsPerSample = 16;
		wavHdr.Channels = 1;
		wavHdr.FormatTag = 0x0001;
		wavHdr.SamplesPerSec = 8000;
		// With one channel of 16 bits, BlockAlign is 2 bytes and AvgBytesPerSec is 2 × 8000 =
		// 16000.
		wavHdr.BlockAlign = (short) (wavHdr.Channels * wavHdr.BitsPerSample / 8);
		wavHdr.AvgBytesPerSec = wavHdr.BlockAlign * wavHdr.SamplesPerSec;
		wavHdr.DataHdrLeth = (int) totalAudioLen;

		byte[] header = wavHdr.getHeader();

		assert header.length == 44;

		out.write(header, 0, header.length);

		in = new FileInputStream(Source);
		ret = in.read(data);
		while (ret != -1) {
			out.write(data, 0, ret);
			ret = in.read(data);
		}
		in.close();
		out.close();

		Log.i("Convert OK!");
	}
}
