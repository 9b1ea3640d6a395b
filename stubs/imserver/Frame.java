// Stand-in for the app's IM server (not in these sources): one socket frame as the app's Header and
// ProtoBufPacket lay it out. int32 length (whole frame) | u8 service | int16 command | u8 version |
// int32 uid | u8 flags (bit0 zlib body) | u8 client type | int16 client version | int16 sequence,
// then int32 token length | token | int32 message length | message, zlib-compressed as a whole
// when over 2048 bytes (java.util.zip, the same zlib stream as the app's ZlipHelper).
package imserver;

import com.squareup.wire.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class Frame {
    public static final int HEADER_LENGTH = 18;
    // the app's LengthFieldBasedFrameDecoder(4096000, 0, 4, -4, 0)
    public static final int MAX_LENGTH = 4096000;
    public static final int COMPRESS_OVER = 2048;

    public int serviceId = 3;
    public int command;
    public int version = 1;
    public int uid;
    public int flags;
    public int clientType;
    public short clientVersion;
    public short seq;
    public byte[] token = new byte[0];
    // message bytes; null for a bare header (heartbeat)
    public byte[] body;

    public static Frame read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < HEADER_LENGTH || length > MAX_LENGTH) {
            throw new IOException("bad frame length " + length);
        }
        Frame f = new Frame();
        f.serviceId = in.readUnsignedByte();
        f.command = in.readShort();
        f.version = in.readUnsignedByte();
        f.uid = in.readInt();
        f.flags = in.readUnsignedByte();
        f.clientType = in.readUnsignedByte();
        f.clientVersion = in.readShort();
        f.seq = in.readShort();
        byte[] rest = new byte[length - HEADER_LENGTH];
        in.readFully(rest);
        if (rest.length > 0) {
            ByteArrayInputStream raw = new ByteArrayInputStream(rest);
            DataInputStream body = new DataInputStream((f.flags & 1) != 0
                    ? new ByteArrayInputStream(readAll(new InflaterInputStream(raw))) : raw);
            f.token = readBlock(body);
            f.body = readBlock(body);
        }
        return f;
    }

    private static byte[] readAll(InflaterInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new IOException("bad block length " + length);
        }
        byte[] b = new byte[length];
        in.readFully(b);
        return b;
    }

    /**
     * The answer to a request: command + 1 and the request's sequence number, as PacketManager
     * matches replies.
     */
    public static Frame reply(Frame request, Message message) {
        Frame f = new Frame();
        f.command = request.command + 1;
        f.uid = request.uid;
        f.clientType = request.clientType;
        f.clientVersion = request.clientVersion;
        f.seq = request.seq;
        f.body = message == null ? null : message.encode();
        return f;
    }

    /**
     * A server push: sequence 0, so the app's persistent "3" + command + "0" callbacks match it.
     */
    public static Frame push(int command, int uid, Message message) {
        Frame f = new Frame();
        f.command = command;
        f.uid = uid;
        f.body = message.encode();
        return f;
    }

    public byte[] encode() {
        byte[] rest = new byte[0];
        int bodyFlags = 0;
        if (body != null) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(b);
            try {
                out.writeInt(token.length);
                out.write(token);
                out.writeInt(body.length);
                out.write(body);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            rest = b.toByteArray();
            if (rest.length > COMPRESS_OVER) {
                // zlib with the default level, as ZlipHelper.compress makes it
                ByteArrayOutputStream z = new ByteArrayOutputStream();
                try (DeflaterOutputStream deflater = new DeflaterOutputStream(z)) {
                    deflater.write(rest);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                rest = z.toByteArray();
                bodyFlags = 1;
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(HEADER_LENGTH + rest.length);
        DataOutputStream out = new DataOutputStream(b);
        try {
            out.writeInt(HEADER_LENGTH + rest.length);
            out.writeByte(serviceId);
            out.writeShort(command);
            out.writeByte(version);
            out.writeInt(uid);
            out.writeByte(bodyFlags);
            out.writeByte(clientType);
            out.writeShort(clientVersion);
            out.writeShort(seq);
            out.write(rest);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }
}
