// Stand-in for the app's IM server (not in these sources): offline message pages and receive acks
// over each account's offline queue.
package imserver;

import com.melvenex.iFOX.protobuf.ClientGetSectionOfflineMsgAns;
import com.melvenex.iFOX.protobuf.ClientGetSectionOfflineMsgReq;
import com.melvenex.iFOX.protobuf.ClientSendMsgReceiveAckToServerAns;
import com.melvenex.iFOX.protobuf.ClientSendMsgReceiveAckToServerReq;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class MessageCommands {
    static final int OFFLINE_PAGE = 20;

    MessageCommands(ImServer server) {
        server.on(2051, true, this::receiveAck);
        server.on(2053, true, this::getOfflinePage);
    }

    /**
     * Pages go from the newest message down: last_offline_msg_id_min 0 asks for the newest page,
     * otherwise for the messages below that id. The app stops once a page holds
     * un_received_msg_id_min.
     */
    private Message getOfflinePage(Session session, Frame request, Account caller) throws IOException {
        ClientGetSectionOfflineMsgReq req = ClientGetSectionOfflineMsgReq.ADAPTER.decode(request.body);
        long below = req.last_offline_msg_id_min == null ? 0 : req.last_offline_msg_id_min;
        List<MsgInfo> queue = caller.offline;
        List<MsgInfo> page = new ArrayList<MsgInfo>();
        for (int i = queue.size() - 1; i >= 0 && page.size() < OFFLINE_PAGE; i--) {
            if (below == 0 || queue.get(i).msg_id < below) {
                page.add(queue.get(i));
            }
        }
        return new ClientGetSectionOfflineMsgAns.Builder()
                .result_code(0)
                .result_string("")
                .un_received_msg_total_num((long) queue.size())
                .un_received_msg_id_max(queue.isEmpty() ? 0L : queue.get(queue.size() - 1).msg_id)
                .un_received_msg_id_min(queue.isEmpty() ? 0L : queue.get(0).msg_id)
                .offline_msg_infos(page)
                .build();
    }

    private Message receiveAck(Session session, Frame request, Account caller) throws IOException {
        ClientSendMsgReceiveAckToServerReq req = ClientSendMsgReceiveAckToServerReq.ADAPTER.decode(request.body);
        HashSet<Long> ids = new HashSet<Long>(req.msg_ids);
        for (Iterator<MsgInfo> it = caller.offline.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().msg_id)) {
                it.remove();
            }
        }
        return new ClientSendMsgReceiveAckToServerAns.Builder().result_code(0).result_string("").build();
    }
}
