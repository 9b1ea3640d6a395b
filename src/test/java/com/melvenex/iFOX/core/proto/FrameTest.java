/*
 * Wraps a ServerSendMsgToClientNotify in a ProtoBufPacket for user 42, reads the header back with
 * getHeader and pulls the body out again with getProtoBufInputByte. It does this for a small plain
 * body, for a body large enough to be compressed, and for a frame cut short. The login token is
 * set in UserCache before each test and cleared after, since it is written into every frame.
 */
package com.melvenex.iFOX.core.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.packet.Header;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.ServerSendMsgToClientNotify;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    private static final byte[] TOKEN = "token-of-user-42".getBytes(Charset.forName("utf8"));

    @Before
    public void logIn() {
        UserCache.getInstance().setUserToken(TOKEN);
    }

    @After
    public void logOut() {
        UserCache.getInstance().setUserToken(null);
    }

    @Test
    public void smallMessageGoesPlainWithTokenAndComesBack() throws Exception {
        ServerSendMsgToClientNotify notify = notifyWith("hello");
        byte[] frame = new ProtoBufPacket(2004, 42, notify).getBytes();

        Header head = new ProtoBufPacket().getHeader(frame);
        assertEquals(frame.length, head.getLength());
        assertEquals(3, head.getServiceId());
        assertEquals(2004, head.getCommandId());
        assertEquals(42, head.getUserid());
        assertEquals(0, head.getEncrypt());
        // Plain layout: an 18-byte header, 4 bytes, the 16-byte token, 4 more bytes, then the
        // encoded body as it is.
        assertEquals(18 + 4 + TOKEN.length + 4 + notify.encode().length, frame.length);
        assertArrayEquals(TOKEN, Arrays.copyOfRange(frame, 18 + 4, 18 + 4 + TOKEN.length));

        assertEquals(notify, ServerSendMsgToClientNotify.ADAPTER.decode(ProtoBufPacket.getProtoBufInputByte(frame)));
    }

    @Test
    public void bodyOver2048BytesGoesCompressedAndComesBack() throws Exception {
        ServerSendMsgToClientNotify notify = notifyWith(String.join("", Collections.nCopies(300, "long text ")));
        // Precondition for the compressed path: 300 copies of a 10-character phrase already give
        // 3000 bytes of text.
        assertTrue(notify.encode().length > 2048);
        byte[] frame = new ProtoBufPacket(2004, 42, notify).getBytes();

        Header head = new ProtoBufPacket().getHeader(frame);
        assertEquals(1, head.getEncrypt());
        assertEquals(frame.length, head.getLength());
        // A frame shorter than the raw body shows the body was compressed; the repeated phrase
        // compresses well.
        assertTrue(frame.length < notify.encode().length);

        assertEquals(notify, ServerSendMsgToClientNotify.ADAPTER.decode(ProtoBufPacket.getProtoBufInputByte(frame)));
    }

    @Test
    public void frameCutShortOfItsLengthIsGivenBackUnchanged() {
        byte[] frame = new ProtoBufPacket(2004, 42, notifyWith("hello")).getBytes();
        // Dropping 3 bytes leaves the array shorter than the length in its header.
        byte[] cut = Arrays.copyOf(frame, frame.length - 3);

        // The very array passed in comes back, not a copy and not a body.
        assertSame(cut, ProtoBufPacket.getProtoBufInputByte(cut));
    }

    private static ServerSendMsgToClientNotify notifyWith(String text) {
        MsgInfo msg = new MsgInfo.Builder().msg_id(7L).is_group_msg(0).from_id(5).to_id(42).msg_time(1000)
                .msg_show_type(0).client_msg_uuid("uuid-7")
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build())
                .build();
        return new ServerSendMsgToClientNotify.Builder().msg_infos(Collections.singletonList(msg)).build();
    }
}
