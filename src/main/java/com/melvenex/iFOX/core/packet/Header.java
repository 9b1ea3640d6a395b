/*
 * Fixed 18-byte packet header with its field order and wire format. The constructor chooses client
 * type and emulator flag from global application settings. encode and decode write and read the
 * fields in one identical order, so any change to either must be made to both. The length field is
 * whatever callers set, which is header plus body.
 */
package com.melvenex.iFOX.core.packet;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.swapshop.library.log.Log;

public class Header
{

	private static final int VERSION_BASE = 3;
	private static final int VERSION_DEBUG = 5;

	private int length = 0;
	private byte version = 0;
	private byte serviceId = 0;
	private short commandId = 0;
	private int userid = 0;//客户端id
	private byte encrypt = 0;//是否加密，1表示加密
	private byte clienttype;//客户端类型
	private short clientversion;//客户端版本号
	private short reserved;//序列号
	private byte emulator;//是否模拟器请求，0：真机  1：模拟器

	/**
	 * Client type is 5 in debug builds and 3 otherwise; the emulator flag is 1 only when running
	 * on an emulator.
	 */
	public Header()
	{
		if (BaseApplication.isDebug)
		{
			clienttype = VERSION_DEBUG;
		}
		else
		{
			clienttype = VERSION_BASE;
		}
		clientversion = 0;
		reserved = 0;
		if(BaseApplication.isEmulator)
		{
			emulator = 0x01;
		}
		else
		{
			emulator = 0;
		}

	}
	
	public DataBuffer encode()
	{
		// Layout is length 4, service 1, command 2, version 1, user 4, flags 1, client type 1,
		// client version 2, sequence 2, which totals 18 bytes.
		DataBuffer buf = new DataBuffer(18);
		buf.writeInt(length);
		buf.writeByte(serviceId);
		buf.writeShort(commandId);
		buf.writeByte(version);
		buf.writeInt(userid);
		// Flag byte: bit 0 carries encrypt and bit 1 carries emulator, so encrypt 1 on an emulator
		// gives 3.
		buf.writeByte(encrypt | (emulator << 1));
		buf.writeByte(clienttype);
		buf.writeShort(clientversion);
		buf.writeShort(reserved);

		return buf;
	}

	public void decode(DataBuffer buf)
	{
		if (buf == null)
			return;
		try
		{
			// On any read error the exception is logged and swallowed, and fields read before the
			// failure keep their new values.
			length = buf.readInt();
			serviceId = buf.readByte();
			commandId = buf.readShort();
			version = buf.readByte();
			userid = buf.readInt();
			byte temp = buf.readByte();
			// Splits the flag byte back apart, so 3 gives encrypt 1 and emulator 1.
			encrypt = (byte)(temp & 1);
			emulator = (byte)((temp & 2) >> 1);
			clienttype = buf.readByte();
			clientversion = buf.readShort();
			reserved = buf.readShort();
		}
		catch (Exception e)
		{
			Log.e("Header#decode#" + e.getMessage());
		}
	}
	
	@Override
	public String toString()
	{
		return "Header [length=" + length + ", version=" + ((int) version) + ", serviceId=" + ((int)serviceId) + ", commandId=" + ((int) commandId)
				+", userid ="+userid+ ", reserved=" + ((int) reserved)+", encrypt = " +((int)encrypt)+", clienttype ="+((int)clienttype)+", clientversion ="
				+((int)clientversion)+"]";
	}

	public int getUserid()
	{
		return userid;
	}

	public void setUserid(int userid)
	{
		this.userid = userid;
	}

	public byte getEncrypt()
	{
		return encrypt;
	}

	public void setEncrypt(byte encrypt)
	{
		this.encrypt = encrypt;
	}

	public byte getClienttype()
	{
		return clienttype;
	}

	public void setClienttype(byte clienttype)
	{
		this.clienttype = clienttype;
	}

	public short getClientversion()
	{
		return clientversion;
	}

	public void setClientversion(short clientversion)
	{
		this.clientversion = clientversion;
	}

	public void setServiceId(byte serviceId)
	{
		this.serviceId = serviceId;
	}

	public void setCommandId(short cId)
	{
		this.commandId = cId;
	}

	public int getCommandId()
	{
		return this.commandId;
	}

	public int getServiceId()
	{
		return serviceId;
	}
	
	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public short getVersion()
	{
		return version;
	}

	public void setVersion(byte version)
	{
		this.version = version;
	}

	public short getReserved()
	{
		return reserved;
	}

	public void setReserved(short reserved)
	{
		this.reserved = reserved;
	}

}
