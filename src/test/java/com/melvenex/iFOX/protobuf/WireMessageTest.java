/*
 * Round-trips an offline-message page holding two nested messages through its generated adapter
 * and checks that nothing is lost.
 */
package com.melvenex.iFOX.protobuf;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class WireMessageTest {

    @Test
    public void offlinePageWithRepeatedNestedMessagesSurvivesItsAdapter() throws Exception {
        MsgInfo first = new MsgInfo.Builder().msg_id(7L).from_id(1).to_id(2)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("hello").build())
                .build();
        MsgInfo second = new MsgInfo.Builder().msg_id(8L).from_id(2).to_id(1)
                .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("再见").build())
                .build();
        ClientGetSectionOfflineMsgAns ans = new ClientGetSectionOfflineMsgAns.Builder()
                .result_code(0).un_received_msg_id_min(7L)
                .offline_msg_infos(Arrays.asList(first, second)).build();

        ClientGetSectionOfflineMsgAns decoded = ClientGetSectionOfflineMsgAns.ADAPTER
                .decode(ClientGetSectionOfflineMsgAns.ADAPTER.encode(ans));

        // The generated equals compares every field, nested content included, so a field dropped
        // by encoding fails here.
        assertEquals(ans, decoded);
        assertEquals(2, decoded.offline_msg_infos.size());
        // The second message's non-ASCII text checks both that the repeated field keeps its order
        // and that the UTF-8 string survives the round trip.
        assertEquals("再见", decoded.offline_msg_infos.get(1).msg_content.string_content);
    }
}
