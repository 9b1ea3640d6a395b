/*
 * Binds an Activity to ActivityService and notifies a listener on that activity's UI thread once
 * the binder has arrived. conn starts the bind with the shared serviceConnection.
 * onServiceConnected stores the service from the binder, then hops through a pool thread back to
 * the UI thread to call the listener and set connected. disconn unbinds using that same connection
 * object, and getService returns null until a bind has completed.
 */
package com.melvenex.iFOX.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;

public class ServiceHelper {
	public static final int INTENT_NO_PRIORITY  = -1;
	public static final int INTENT_MAX_PRIORITY = Integer.MAX_VALUE;
	private Activity activity;
	private ActivityService service;
	private boolean bound = false;
	private boolean connected = false;
	private OnServiceConnectListener listener;
	/**
	 * @Title: conn
	 * @Description: 绑定service
	 */
	public boolean conn(Activity activity, int intentPriority, OnServiceConnectListener listener){
		this.listener = listener;
		this.activity = activity;
		// BIND_AUTO_CREATE starts the service if needed. The return value only says the bind
		// request was accepted; the service becomes available later, in onServiceConnected.
		return activity.bindService(new Intent(activity, ActivityService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}
	public boolean conn(Activity activity, OnServiceConnectListener listener){
		return conn(activity, INTENT_NO_PRIORITY, listener);
	}
	
	private ServiceConnection serviceConnection = new ServiceConnection(){
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try{
				ActivityService.ServiceBinder binder = (ActivityService.ServiceBinder)service;
				ServiceHelper.this.service = binder.getService();
				// 通知回调放到UI线程执行
				ThreadPoolManager.getInstance().executeThread(new Runnable() {
					@Override
					public void run() {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.onIMServiceConnected();
								// connected becomes true only after the listener returns, so code
								// inside the callback still sees false.
								connected = true;
							}
						});
						
					}
				});
			}catch(Exception  e){
			}
		}
	};
	
	
	/**
	 * @Title: disconn
	 * @Description: 解除绑定
	 */
	public void disconn(Context context){
		try{
			connected = false;
			context.unbindService(serviceConnection);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public ActivityService getService() {
		return service;
	}
	
	public interface OnServiceConnectListener{
		void onIMServiceConnected();
	}
	
}
