/*
 * Owns one Netty 3 TCP client connection to a host and port. The constructor builds the bootstrap
 * and a pipeline that frames incoming bytes by a length prefix, encodes outgoing Packets and
 * routes events to the inner handler. run connects, then blocks this thread until the channel
 * closes and releases Netty's thread pools. The handler reports connection changes to
 * ConnectManager, ReconnectTimer and the callback, and passes each frame to PacketManager. Other
 * threads call sendPacket, isConnected and close on the same connectFuture and channel fields.
 */
package com.melvenex.iFOX.core.network;

import com.melvenex.iFOX.core.local.manager.ConnectManager;
import com.melvenex.iFOX.core.local.manager.HeartBeatManager;
import com.melvenex.iFOX.core.local.manager.PacketManager;
import com.melvenex.iFOX.core.local.manager.ReconnectTimer;
import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.iFOX.core.proto.Packet;
import com.melvenex.iFOX.core.proto.PacketEncoder;
import com.melvenex.iFOX.entity.PacketCallbackEntity;
import com.melvenex.swapshop.library.log.Log;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;

/**
 * A Thread can be started only once, and connect releases the bootstrap's thread pools when it
 * ends, so each connection needs a new instance.
 */
public class SocketThread extends Thread { // 定义一个线程子类

	// TCP/IP通道相关类
	private ClientBootstrap bootstrap = null;
	private ChannelFactory channelFactory = null;
	private ChannelFuture connectFuture = null;
	private Channel channel = null;

	// 服务器相关信息
	private String host = null;
	private int port = 0;
	private int connectMode;

	private PacketManager.OnServerConnectCallback connectCallback;

	@Override
	public void run() { // 重写run()方法

		connect();
	}

	public SocketThread(String host, int port, int connectMode, PacketManager.OnServerConnectCallback connectCallback) {
		this.host = host;
		this.port = port;
		this.connectMode = connectMode;
		this.connectCallback = connectCallback;
		ConnectionHandler handler = new ConnectionHandler();
		initBootstrap(handler);
	}

	private void initBootstrap(SimpleChannelHandler handler) {

		try {
			// 使用单线程池
			channelFactory = new NioClientSocketChannelFactory(
					Executors.newSingleThreadExecutor(),
					Executors.newSingleThreadExecutor());

			bootstrap = new ClientBootstrap(channelFactory);

			// 设置连接超时时间
			bootstrap.setOption("connectTimeoutMillis", 5000);

			// 设置消息的编码与解码
			bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
				@Override
				public ChannelPipeline getPipeline() throws Exception {
					// LengthFieldBasedFrameDecoder(4096000, 0, 4, -4, 0) reads the first 4 bytes
					// as the length of the whole frame including those 4 bytes, hence the -4, and
					// strips nothing. For example, a header value of 20 yields a 20-byte frame
					// with 16 bytes of body. Longer frames than 4096000 bytes fail with
					// TooLongFrameException.
					ChannelPipeline pipeline = Channels.pipeline();

					// 设置解码与编码处理器
					pipeline.addLast("decoder", new LengthFieldBasedFrameDecoder(4096000,
							0, 4, -4, 0));
					pipeline.addLast("encoder", new PacketEncoder());
					pipeline.addLast("handler", handler);

					return pipeline;
				}
			});
			bootstrap.setOption("tcpNoDelay", true);
			bootstrap.setOption("keepAlive", true);
		} catch (Exception e) {
			Log.e("SocketThread init error : " + e.toString());
		}

	}

	/**
	 * 连接服务器，并阻塞等待连接关闭后释放资源
	 */
	private boolean connect() {

		boolean result = false;
		try {
			if ((channel != null && channel.isConnected()) || host == null || port <= 0) {
				Log.e("channel is empty ,or channel cannot connenct ;host or port is empty!");
			} else {
				connectFuture = bootstrap.connect(new InetSocketAddress(
						this.host, port));
				// Blocks this thread until the attempt ends; the 5000 ms connectTimeoutMillis
				// option bounds the wait.
				connectFuture.awaitUninterruptibly();
				channel = connectFuture.getChannel();
				if (!connectFuture.isSuccess()) {
					connectFuture.getCause().printStackTrace();
					// The thread pools are released before returning false, so this instance
					// cannot connect again.
					bootstrap.releaseExternalResources();
					return false;
				}
			}
			// Blocks for the whole life of the connection; run returns only after the channel
			// closes, for example through close() or a disconnect.
			connectFuture.getChannel().getCloseFuture()
					.awaitUninterruptibly();
			// 关闭channelFactory，释放资源
			bootstrap.releaseExternalResources();
			result = true;

		} catch (Exception e) {
			Log.e("do connect failed. e: " + e.toString());
		}

		return result;
	}

	/**
	 * 消息接收处理类
	 */
	private class ConnectionHandler extends SimpleChannelHandler {

		@Override
		public void channelConnected(ChannelHandlerContext ctx,
									 ChannelStateEvent e) throws Exception {
			super.channelConnected(ctx, e);
			// Heartbeats are scheduled only when connect mode is 3. In every mode the callback
			// runs first, then reconnect attempts stop and the connected status code is set.
			if (connectMode == 3)
				HeartBeatManager.getInstance().scheduleHeartbeat();
			connectCallback.serverConnectCallback();
			ReconnectTimer.getInstance().stopReconnect();
			ConnectManager.getInstant().setConnectStatus(1003);
		}

		@Override
		public void channelDisconnected(ChannelHandlerContext ctx,
										ChannelStateEvent e) throws Exception {
			super.channelDisconnected(ctx, e);
			Log.e("aoelailiao#SocketThread#channelDisconnected");
			// The status is set before restartReconnect, and close() also cancels connectFuture
			// and drops the channel reference.
			ConnectManager.getInstant().setConnectStatus(1001);
			ReconnectTimer.getInstance().restartReconnect();
			close();
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e)
				throws Exception {
			// Each message here is one complete frame from the length-field decoder, a
			// ChannelBuffer wrapped in a DataBuffer for PacketManager.
			super.messageReceived(ctx, e);

			// 接收到消息，丢到消息解析器中处理
			PacketManager.getInstant().receivePacket(new DataBuffer((ChannelBuffer) e.getMessage()));

		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx,
									final ExceptionEvent e) throws Exception {
			Log.i("aoelailiao#ServerHandler#exceptionCaught:"
					+ e.toString());
			close();
			ConnectManager.getInstant().setConnectStatus(1001);
			ReconnectTimer.getInstance().continueReconnect();

		}

		@Override
		public void disconnectRequested(ChannelHandlerContext ctx,
										ChannelStateEvent e) throws Exception {
			super.disconnectRequested(ctx, e);
			Log.i("aoelailiao#ServerHandler#disconnectRequested");
			close();
		}

	}

	/**
	 * 返回当前的Channel
	 *
	 * @return
	 */
	public Channel getChannel() {
		return channel;
	}

	/**
	 * 判断当前连接是否已连接
	 *
	 * @return
	 */
	public boolean isConnected() {
		// Reads connectFuture's channel rather than the channel field, so it is false before
		// connect and false again once that channel closes.
		return connectFuture == null ? false : connectFuture.getChannel() == null ? false
				: connectFuture.getChannel().isConnected();
	}

	/**
	 * 关闭与服务器之间的连接
	 */
	public void close() {
		if (connectFuture != null) {
			if (connectFuture.getChannel() != null) {
				connectFuture.getChannel().close();
			}
			connectFuture.cancel();

			if (channel != null) {
				channel.close();
				channel = null;
			}
		}
	}

	/**
	 * 使用Tcp发送数据包
	 *
	 * @param packet         发送的数据包
	 * @param callbackEntity 发送回调
	 * @return 返回当前Socket连接上传情况，true为连接可用，否则不可用
	 */
	public boolean sendPacket(Packet packet, final PacketCallbackEntity callbackEntity) {

		boolean result = true;

		// Writes only over a live connection. The write is asynchronous, so true means the packet
		// was queued. addSendTimes runs on the I/O thread when the write completes, whether or not
		// it succeeded.
		if (packet != null && connectFuture != null
				&& connectFuture.getChannel() != null
				&& connectFuture.getChannel().isConnected()) {
			Log.i("send ok !" + "IP = " + host + "Port " + port
					+ ";packet#send ok;length = " + packet.encode().readableBytes());
			connectFuture.getChannel().write(packet)
					.addListener(new ChannelFutureListener() {
						@Override
						public void operationComplete(ChannelFuture future)
								throws Exception {

							Log.i("send ok !" + "IP = " + host + "Port " + port
									+ ";packet#send ok call back!");
							if (null != callbackEntity) {
								// 记录发送次数
								callbackEntity.addSendTimes();
							}

						}
					});

		} else {
			Log.e("packet#send failed");
			// A null packet only returns false, while a non-null packet on a dead connection also
			// closes the connection state.
			if (packet != null) {
				close();
			}
			result = false;
		}

		return result;
	}

}
