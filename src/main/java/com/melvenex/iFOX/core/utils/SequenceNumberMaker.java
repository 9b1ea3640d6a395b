package com.melvenex.iFOX.core.utils;

/**
 * Sequence numbers for the header's reserved field. They run 1 to 32767 and start again at 1, so
 * 0 stays free for server pushes, whose callbacks are keyed with sequence 0.
 */
public class SequenceNumberMaker
{
	private static final SequenceNumberMaker instance = new SequenceNumberMaker();
	private short sequence = 0;

	private SequenceNumberMaker()
	{
	}

	public static SequenceNumberMaker getInstance()
	{
		return instance;
	}

	public synchronized short make()
	{
		if (sequence == Short.MAX_VALUE)
		{
			sequence = 0;
		}
		sequence++;
		return sequence;
	}
}
