/*
 * Header that fills in protocol version 1, the application's client version and a fresh sequence
 * number from SequenceNumberMaker, on top of the defaults set by Header's constructor.
 */
package com.melvenex.iFOX.core.packet;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.core.utils.SequenceNumberMaker;

public class DefaultHeader extends Header
{
	private byte version = 1;
	
	public DefaultHeader(int siId,int cId,int userId)
	{
		setVersion(version);
		setClientversion(BaseApplication.PROTOL_VERSION);
		// Ids are narrowed by the casts, so a service id of 300 is stored as 44; command ids keep
		// only their low 16 bits.
		setServiceId((byte)siId);
		setCommandId((short)cId);
		setUserid(userId);
		setEncrypt((byte) 0);
		setReserved(SequenceNumberMaker.getInstance().make());
	}
	
	public DefaultHeader(int siId, int cId, int userId, byte encrypt)
	{
		setVersion(version);
		setClientversion(BaseApplication.PROTOL_VERSION);
		setServiceId((byte)siId);
		setCommandId((short)cId);
		setUserid(userId);
		setEncrypt(encrypt);
		setReserved(SequenceNumberMaker.getInstance().make());
	}
}
