/*
 * Queues outgoing request packets and sends them on a background thread while the server
 * connection is up. It matches each incoming reply to the callback registered for its request. A
 * request's key is built from its header's service id, command id plus one, and reserved field; a
 * reply's key uses its own command id unchanged. A second thread polls the registered callbacks
 * once a second so they can time out. Both threads park on their own lock when idle, and sendMsg
 * wakes both. On a failed send it drops the connection and restarts the reconnect backoff.
 * reloginByProto re-authenticates after a reconnect.
 */
package com.melvenex.iFOX.core.local.manager;

import android.content.Intent;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.iFOX.core.packet.Header;
import com.melvenex.iFOX.core.proto.ProtoBufPacket;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.entity.PacketCallbackEntity;
import com.melvenex.iFOX.entity.PacketEntity;
import com.melvenex.iFOX.entity.PacketSendCallback;
import com.melvenex.iFOX.protobuf.ClientReloginAns;
import com.melvenex.iFOX.protobuf.ClientReloginReq;
import com.melvenex.iFOX.protobuf.CommonAns;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.log.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class PacketManager extends BaseManager {

    private static PacketManager instance = null;

    /**
     * A copy-on-write list lets sendMsg, the sender thread and removeTimeoutCallback change it
     * from different threads without explicit locking.
     */
    private List<PacketEntity> sendQueue = new CopyOnWriteArrayList<PacketEntity>();
    /**
     * Keyed by the string from buildKey/buildKeyFromBuffer. Type 1 entries are removed after their
     * first reply. Type 3 entries, from setRecieveCallBack, stay registered and are skipped by the
     * timeout checker.
     */
    private Map<String, PacketCallbackEntity> callbackMap = new ConcurrentHashMap<String, PacketCallbackEntity>();
    public boolean isLogin = false;
    private Object sendLock = new Object();
    private Object timeoutLock = new Object();
    /**
     * Set by sendMsg under timeoutLock and cleared by the checker at the start of each pass. It
     * lets the checker skip its wait when a packet arrived between the pass and the wait, so that
     * wake-up is not lost.
     */
    private boolean timeoutWakePending = false;
    private ExecutorService executor;

    /**
     * Each instance starts two endless worker threads, so only one instance should exist;
     * getInstant provides it.
     */
    private PacketManager() {
        ThreadPoolManager.getInstance().executeThread(new PacketSender());
        ThreadPoolManager.getInstance().executeThread(new TimeoutChecker());
    }

    public int getLoginId() {
        return 0;
    }

    public static synchronized PacketManager getInstant() {
        if (null == instance) {
            instance = new PacketManager();
        }
        return instance;
    }

    /**
     * 外部方法调用 发包接口
     *
     * @param index -1表示插到尾部，0表示插到头部
     */
    public synchronized void sendMsg(
            byte[] buffer, PacketSendCallback sendCallback, int type,
            int index) {
        // The callback is registered before the packet is queued, so a reply that arrives very
        // quickly still finds its entry.
        Header header = parseHeader(buffer);
        Log.i("PacketManager#sendMsg#type :" + type
                + ";header:" + header.toString());
        String key = buildKey(header);

        PacketCallbackEntity callbackEntity = new PacketCallbackEntity(key,
                type, sendCallback);
        callbackMap.put(key, callbackEntity);

        PacketEntity packetEntity = new PacketEntity(buffer, callbackEntity,
                key, header);
        // Any index other than -1 goes straight to List.add(index, ...). Only 0 or a position
        // within the current size is valid, and other values throw IndexOutOfBoundsException.
        if (index != -1) {
            sendQueue.add(index, packetEntity);
        } else {
            sendQueue.add(packetEntity);
        }
        // The sender is woken to send the new packet. The checker is woken because it may be
        // parked with no callbacks to watch.
        synchronized (sendLock) {
            sendLock.notifyAll();
        }

        synchronized (timeoutLock) {
            timeoutWakePending = true;
            timeoutLock.notifyAll();
        }
    }

    private synchronized void sendPacketToServer(final byte[] buffer,
                                                 final PacketSendCallback sendCallback, final String key,
                                                 boolean isFromSendQueue, PacketCallbackEntity callbackEntity) {
        // A failed send does not put the packet back in the queue. Its callback entry stays in
        // callbackMap, and the connection is closed and reconnect backoff restarted from its
        // shortest delay.
        callbackEntity.addConnectTimes();
        if (ConnectManager.getInstant().sendToServer(buffer, callbackEntity)) {
            Log.i("PacketManager#sendMsgToServer#key = " + key);
        } else {
            ConnectManager.getInstant().disconnectServer();
            ReconnectTimer.getInstance().restartReconnect();
            Log.i("PacketManager#sendMsgToServer#connect#is close" + "#key = "
                    + key);
        }
    }

    private boolean isTrackedCommand(int commandId) {
        return ((commandId != 3603) && (commandId != 3501) && (commandId != 3513)
                && (commandId != 3531)
                && (commandId != 1)
                && (commandId != 3567)
                && (commandId != 3401)
                && (commandId != 3585)
                && (commandId != 3589)
                && (commandId != 3591)
                && (commandId != 3617)
                && (commandId != 3619)
                && (commandId != 3637)
                && (commandId != 3639)
                && (commandId != 3659)
                && (commandId != 3697)
                && (commandId != 3673)
                && (commandId != 3693)
                && (commandId != 3679)
                && (commandId != 3671)
                && (commandId != 3703)
                && (commandId != 3707)
                && (commandId != 3709)
                && (commandId != 3721)
                && (commandId != 3169)
                && (commandId != 3801)
                && (commandId != 3803)
                && (commandId != 3807)
                && (commandId != 3811)
                && (commandId != 3813)
                && (commandId != 3819)
                && (commandId != 3821)
                && (commandId != 3839)
                && (commandId != 3823)
                && (commandId != 3651)
                && (commandId != 4401)
                && (commandId != 4409)
                && (commandId != 8005)
                && (commandId != 8009)
                && (commandId != 8011)
                && (commandId != 8017)
                && (commandId != 8019)
                && (commandId != 8021)
                && (commandId != 4105)
                && (commandId != 4107)
                && (commandId != 4111)
                && (commandId != 4115)
                && (commandId != 4431)
                && (commandId != 4121)
                && (commandId != 4129)
                && (commandId != 3201)
                && (commandId != 4407)
                && (commandId != 4403)
                && (commandId != 4037)
                && (commandId != 4405)
                && (commandId != 4433)
                && (commandId != 1001)
                && (commandId != 4439)
                && (commandId != 4441)
                && (commandId != 4443)
                && (commandId != 3805)
                && (commandId != 3877)
                && (commandId != 3862)
                && (commandId != 3865)
                && (commandId != 3881)
                && (commandId != 3867)
                && (commandId != 3695)
                && (commandId != 4449)
                && (commandId != 3645)
                );
    }

    private boolean loadLoginState() {
        boolean loginState = SharePreferenceUtil
                .getSharedPreferencesBoolean(false,
                        "sp_data_file",
                        "sp_login_state", context, false);
        return loginState;
    }

    public void reloginByProto() {
        Log.e("PacketManager#relogin#login state is login");
        // Runs on a pool thread because it reads network addresses and calls the Agora login,
        // which should not block the caller.
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                ClientReloginReq reqTect = new ClientReloginReq.Builder()
                        .device_public_ip(CommonUtil.getNetIp())
                        .device_private_ip(CommonUtil.getHostIP())
                        .uid(UserCache.getInstance().getLoginUserId())
                        .build();
                // The request is wrapped as command 1049 with ProtoBufPacket, and the reply is
                // decoded as ClientReloginAns.
                byte[] prodata = new ProtoBufPacket(1049,
                        reqTect).getBytes();
                PacketSendCallback callback = new PacketSendCallback() {
                    @Override
                    public void callback(byte[] msgBuffer) {
                        try {
                            byte[] inputBuff = ProtoBufPacket.getProtoBufInputByte(msgBuffer);
                            ClientReloginAns ans = ClientReloginAns.ADAPTER.decode(inputBuff);
                            // Offline messages are fetched only when the server returns result 0
                            // and a user id is cached. A failure to decode is logged and nothing
                            // else happens.
                            if (CommonUtil.equal(ans.result_code, 0)) {
                                if ((UserCache.getInstance().getLoginUserId() != 0)) {
                                    MessageInfoManager.getInstant().getOfflineMessage();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("reloginByProto " + e.toString());
                        }
                    }

                    @Override
                    public void errorCallback(int errorCode) {
                        // Any send error starts a full new relogin, queued again at the head.
                        // There is no retry limit here.
                        reloginByProto();
                    }
                };
                // Type 1 makes the callback one-shot, and index 0 puts the relogin ahead of
                // requests already waiting in the queue.
                sendMsg(prodata, callback, 1, 0);
                // The Agora login is started right after queuing the relogin, without waiting for
                // the server's answer.
                String mAgoraAppId = context.getString(R.string.agora_app_id);
                BaseApplication.the().getmAgoraAPI()
                        .login2(mAgoraAppId, ""
                                + UserCache.getInstance().getLoginUserId(), "_no_need_token",
                                0, "", 5, 1);
            }
        });

    }

    /**
     * socket 相应结果
     */
    public void receivePacket(final DataBuffer dataBuffer) {
        // The raw bytes are taken first, so callbacks get the whole packet, including the header.
        final byte[] data = dataBuffer.array();
        String key = buildKeyFromBuffer(dataBuffer);
        Log.i("PacketManager#receivePacket#key:" + key + ";packet len :"
                + data.length);

        // service&version tag 单独处理
        if (("320040").equals(key)) {

        } else {
            try {
                //普通协议
                byte[] inputBuff = ProtoBufPacket.getProtoBufInputByte(data);
                CommonAns ans = CommonAns.ADAPTER.decode(inputBuff);

                if (CommonUtil.equal(ans.result_code, 1101)) {//token过期错误码
                    Intent intent = new Intent("com.aoetech.swapshop.actiontoken.error");
                    IMUIHelper.sendEvent(intent, context);
                    Log.i("TTPacketManager#receivePacket#token error ;key:"
                            + key + ";packet len :");

                    // An expired token ends handling here: no callback runs and the entry stays
                    // registered.
                    return;
                } else if (CommonUtil.equal(ans.result_code, 1024)) {
                    Intent intent = new Intent("com.aoetech.swapshop.action.show.toast");
                    intent.putExtra("result_string", ans.result_string);
                    IMUIHelper.sendEvent(intent, context);
                    Log.i("TTPacketManager#receivePacket#token error ;key:"
                            + key + ";packet len :");
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TTPacketManager#receivePacket#CommonAns parse error:"
                        + e.toString());
            }

        }
        // With a match, the callback runs on the thread that delivered the packet, and only type 1
        // entries are removed afterwards. Without a match, the packet goes to activityService as a
        // server-initiated message.
        if (callbackMap.containsKey(key)) {
            callbackMap.get(key).addCallTimes();
            callbackMap.get(key).callback.callback(data);
            if (callbackMap.get(key).getType() == 1) {
                callbackMap.remove(key);
            }
        } else {
            activityService.dealReceivePacket(data);
            Log.e("PacketManager#receivePacket#no callback :" + key);
        }
    }

    /**
     * The list iterator works on a snapshot, so removing during the loop does not throw. Every
     * queued packet with this key is dropped.
     */
    public void removeTimeoutCallback(String key) {
        callbackMap.remove(key);
        for (PacketEntity packetEntity : sendQueue) {
            if (key.equals(packetEntity.key)) {
                sendQueue.remove(packetEntity);
            }
        }
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Registers a type 3 listener for a key with no request behind it, so it fires for every
     * matching reply and never times out.
     */
    public void setRecieveCallBack(String key, PacketSendCallback sendCallback) {
        PacketCallbackEntity callbackEntity = new PacketCallbackEntity(key, 3,
                sendCallback);
        callbackMap.put(key, callbackEntity);
    }

    private Header parseHeader(byte[] data) {
        DataBuffer buffer = new DataBuffer();
        buffer.writeBytes(data);
        Header header = new Header();
        header.decode(buffer);
        return header;
    }

    /**
     * The request's command id plus one is used so the key equals the one buildKeyFromBuffer makes
     * for the reply. Example: service 2, command 100 and reserved 5 give "2" + "101" + "5" =
     * "21015". A reply with service 2, command 101 and reserved 5 gives the same key.
     */
    private String buildKey(Header header) {
        int serviceId = header.getServiceId();
        int cmdId = header.getCommandId() + 1;
        short seqno = header.getReserved();

        String key = String.valueOf(serviceId) + String.valueOf(cmdId)
                + String.valueOf(seqno);
        return key;
    }

    private String buildKeyFromBuffer(DataBuffer buffer) {
        Header header = new Header();
        header.decode(buffer);

        int serviceId = header.getServiceId();
        int cmdId = header.getCommandId();
        short seqno = header.getReserved();

        String key = String.valueOf(serviceId) + String.valueOf(cmdId)
                + String.valueOf(seqno);
        return key;
    }

    private boolean shouldReconnect() {
        boolean shouldReconnect = true;
        if (!CommonUtil.isNetworkConnected(context)) {
            Log.i("TTLoginManager#reconnected#no net to reconnect!");
            shouldReconnect = false;
        } else if (ConnectManager.getInstant().getConnectStatus() == 1003) {
            Log.i("TTLoginManager#reconnected#login state = login ok,no need to reconnect");
            shouldReconnect = false;
        } else if (ConnectManager.getInstant().getConnectStatus() == 1002) {
            Log.i("TTLoginManager#reconnected#login state = logining,no need to reconnect");
            shouldReconnect = false;
        }
        return shouldReconnect;
    }

    @Override
    public void reset() {
        sendQueue.clear();
    }

    /**
     * Wakes the sender so it checks the queue again, for example after a connection is restored.
     */
    public void resendPacket() {
        synchronized (sendLock) {
            sendLock.notifyAll();
        }
    }

    /**
     * 发包线程
     */
    private class PacketSender implements Runnable {

        @Override
        public void run() {
            while (true) {
                // The queue is checked again while holding sendLock. sendMsg notifies while
                // holding the same lock after adding, so a packet added between the two checks
                // cannot be missed.
                if (sendQueue.isEmpty()) {
                    synchronized (sendLock) {
                        try {
                            if (sendQueue.isEmpty()) {
                                sendLock.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (ConnectManager.getInstant().isServerConnected()) {
                    if (!sendQueue.isEmpty()) {
                        PacketEntity packet = null;
                        try {
                            // Another thread may empty the queue between the check and remove(0);
                            // the exception is caught and the pass goes on with no packet.
                            packet = sendQueue.remove(0);
                        } catch (IndexOutOfBoundsException e) {
                            Log.e("PacketSendThread queue emptied " + e.toString());
                        }
                        // Packets whose callback has already timed out are dropped without
                        // sending.
                        if (packet != null && packet.callbackEntity != null && !packet.callbackEntity.isTimeOut()) {
                            sendPacketToServer(packet.binary, packet.callbackEntity.callback, packet.key, true, packet.callbackEntity);
                        }
                    }
                } else if (!CommonUtil.isNetworkConnected(context)) {
                    try {
                        Thread.sleep(1000 * 60);
                    } catch (Exception e) {
                        Log.e("PacketSendThread wait " + e.toString());
                    }
                }

            }

        }
    }

    /**
     * socket 响应超时检测线程
     */
    private class TimeoutChecker implements Runnable {
        @Override
        public void run() {
            while (true) {
                synchronized (timeoutLock) {
                    timeoutWakePending = false;
                }
                // The ConcurrentHashMap key iterator does not throw on concurrent changes, but an
                // entry can vanish between next() and get(), which is why null is checked.
                Iterator<String> itor = callbackMap.keySet().iterator();
                boolean isEmpty = true;
                while (itor.hasNext()) {
                    String key = itor.next();
                    PacketCallbackEntity packet = callbackMap.get(key);
                    if (packet != null && packet.getType() != 3) {
                        isEmpty = false;
                        packet.checkTimeOut();

                    }
                }
                // No callbacks except type 3 are left, so the thread blocks until sendMsg sets the
                // wake flag. It still sleeps one second after waking before the next pass.
                if (isEmpty) {
                    synchronized (timeoutLock) {
                        try {
                            if (!timeoutWakePending) {
                                timeoutLock.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    Log.e("PacketSendThread wait " + e.toString());
                }
            }
        }
    }

    /**
     * Passed to ConnectManager.connectServer by ReconnectTimer and called once the connection
     * succeeds.
     */
    public interface OnServerConnectCallback {
        public void serverConnectCallback();
    }

}
