/*
 * Builds a 44-byte WAV header in the standard field order. Each int field takes four bytes and
 * each short takes two, written low byte first. The caller must set every field before calling
 * getHeader, because the method writes them as they are.
 */
package com.melvenex.iFOX.audio;

import java.io.ByteArrayOutputStream;

/**
 * The 44-byte RIFF/WAVE header of a PCM file; Pcm2Wav fills the fields. All numbers are written
 * little-endian.
 */
public class WaveHeader {

	public int fileLength;
	public int FmtHdrLeth;
	public short FormatTag;
	public short Channels;
	public int SamplesPerSec;
	public int AvgBytesPerSec;
	public short BlockAlign;
	public short BitsPerSample;
	public int DataHdrLeth;

	/**
	 * The byte counts add up to 44: four four-byte tags, five ints and four shorts.
	 */
	public byte[] getHeader() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		writeChars(bos, "RIFF");
		writeInt(bos, fileLength);
		writeChars(bos, "WAVE");
		writeChars(bos, "fmt ");
		writeInt(bos, FmtHdrLeth);
		writeShort(bos, FormatTag);
		writeShort(bos, Channels);
		writeInt(bos, SamplesPerSec);
		writeInt(bos, AvgBytesPerSec);
		writeShort(bos, BlockAlign);
		writeShort(bos, BitsPerSample);
		writeChars(bos, "data");
		writeInt(bos, DataHdrLeth);
		return bos.toByteArray();
	}

	/**
	 * The low byte comes first, so 0x0102 is written as 02 then 01.
	 */
	private void writeShort(ByteArrayOutputStream bos, int s) {
		bos.write(s & 0xff);
		bos.write((s >> 8) & 0xff);
	}

	private void writeInt(ByteArrayOutputStream bos, int n) {
		bos.write(n & 0xff);
		bos.write((n >> 8) & 0xff);
		bos.write((n >> 16) & 0xff);
		bos.write((n >> 24) & 0xff);
	}

	/**
	 * Only the low eight bits of each char are written, so the chunk ids must be ASCII.
	 */
	private void writeChars(ByteArrayOutputStream bos, String id) {
		for (int i = 0; i < id.length(); i++) {
			bos.write(id.charAt(i));
		}
	}
}
