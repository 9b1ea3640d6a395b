/*
 * Schedules reconnect attempts on the main thread with exponential backoff plus random jitter.
 * restartReconnect resets the attempt count and schedules the next attempt; continueReconnect
 * schedules another attempt with a longer delay. The task connects only when the network is up and
 * the server is not connected, and a successful connect starts a relogin. The task does not
 * reschedule itself, so each further attempt needs another continueReconnect call.
 */
package com.melvenex.iFOX.core.local.manager;

import android.os.Handler;
import android.os.Looper;

import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重连 (connect -> reconnect)
 */
public class ReconnectTimer extends BaseManager {
    private static final ReconnectTimer instance = new ReconnectTimer();
    private AtomicInteger attemptCount = new AtomicInteger(0);
    private Handler handler = new Handler(Looper.getMainLooper());

    private ReconnectTimer() {
    }

    public static ReconnectTimer getInstance() {
        return instance;
    }

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (CommonUtil.isNetworkConnected(context)
                    && !ConnectManager.getInstant().isServerConnected()) {
                ConnectManager.getInstant().connectServer(
                        new PacketManager.OnServerConnectCallback() {
                            @Override
                            public void serverConnectCallback() {
                                // Cancels any attempt still scheduled, so a new connection is not
                                // followed by another connect.
                                handler.removeCallbacks(reconnectTask);
                                PacketManager.getInstant().reloginByProto();
                            }
                        });
            }
        }
    };

    /**
     * 下次重试时间
     */
    private long computeBackoffDelay() {
        // Example: attempt 0 gives 1000 ms plus jitter below 1000, so 1000 to 1999 ms. Attempt 3
        // gives 8000 to 15999 ms. From attempt 10 on, the exponent stays at 10, which gives
        // 1024000 to 2047999 ms.
        int powerCount = Math.min(attemptCount.get(), 10);
        int delay = (int) (Math.pow(2, powerCount) * 1000);
        attemptCount.incrementAndGet();
        return delay + new Random().nextInt(delay);
    }

    public void restartReconnect() {
        attemptCount.set(0);
        continueReconnect();
    }

    public void continueReconnect() {
        // Removing the pending task first keeps at most one attempt scheduled at a time.
        handler.removeCallbacks(reconnectTask);
        long lastTime = computeBackoffDelay();
        Log.i("chatapp#ReconnectTimer continueReconnect :last time :" + lastTime + "; times :" + attemptCount.get());
        handler.postDelayed(reconnectTask, lastTime);
    }

    public void stopReconnect() {
        attemptCount.set(0);
        handler.removeCallbacks(reconnectTask);
    }

    @Override
    public void reset() {
        attemptCount.set(0);
        handler.removeCallbacks(reconnectTask);
    }

    /**
     * Same value as the exponent cap written inline in computeBackoffDelay.
     */
    public static final int MAX_INTERVAL_COUNT = 10;
}
