/*
 * Base for managers that get a Context and an ActivityService injected, send packets through that
 * service and post result Intents on the default EventBus. A subclass turns a ProtoBufPacket into
 * bytes through sendPacket2, which passes them to sendBytes, and reports outcomes with Intents
 * from createResultIntent wrapped by postIntentEvent. reset is left to each subclass to clear its
 * own state.
 */
package com.melvenex.iFOX.core;

import android.content.Context;
import android.content.Intent;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.proto.ProtoBufPacket;
import com.melvenex.iFOX.entity.PacketSendCallback;
import com.melvenex.swapshop.library.entity.IntentEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseManager {
	protected Context context;
	protected ActivityService activityService;

	/** 
	 * @Title: setContext
	 * @Description: 注入上下文
	 */
	public void setContext(Context context){
		// A null context fails here at injection instead of later inside a subclass.
		if(null == context)
			throw new RuntimeException("context is null");
		
		this.context = context;
	}
	/** 
	 * @Title: setService
	 * @Description: 注入service
	 */
	public void setService(ActivityService activityService){
		this.activityService  = activityService;
	}
	
	protected void sendBytes(byte[] bytes, PacketSendCallback callback){
		// The field is copied to a local so the null check and the send use the same reference.
		// Without a service the callback receives error code -1 and nothing is sent.
		ActivityService service = activityService;
		if(null != service){
			service.sendPacket(bytes, callback, 1);
		} else {
			callback.errorCallback(-1);
		}
	}
	
	protected void sendPacket2(ProtoBufPacket packet, PacketSendCallback callback){
		sendBytes(packet.getBytes(), callback);
	}

	protected void postIntentEvent(Intent intent){
		IntentEvent event = new IntentEvent(intent);
		EventBus.getDefault().post(event);
	}
	
	protected Intent createResultIntent(String event, int resultCode, String resultString) {
		Intent intent = new Intent(event);
		intent.putExtra("result_code", resultCode);
		if (null != resultString) {
			intent.putExtra("result_string", resultString);
		}
		return intent;
	}
	
	public abstract void reset();
}
