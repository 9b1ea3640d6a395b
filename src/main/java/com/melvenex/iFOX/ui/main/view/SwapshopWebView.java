/*
 * Configures a JsBridge web view for in-app pages. Cookies and cache are cleared when the view is
 * created, pages load without cache, and downloads are handed to an external viewer. loadUrl(url,
 * activity) syncs cookies for the given activity, loads the page, and registers a urlJump handler
 * that routes to a jumpKey sent by the page. Touch handling works with the grandparent view, using
 * the vertical offset kept by onScrollChanged to decide when an outer container may take over a
 * downward drag.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SwapshopWebView extends BridgeWebView {
	private Context context;
	private String url;
	private BaseActivity activity;
	private float downX;
	private int scrollY;
	private boolean intercept = true;
	private Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();
	private ObserveScrollView.ScrollListener scrollListener;
	public float oldY;
	private boolean loading = false;

	public SwapshopWebView(Context context) {
		this(context, null);
	}

	public SwapshopWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		if (Build.VERSION.SDK_INT >= 21) {
			getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		CommonUtil.clearCookiesAndCache(context);
		this.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Any download link is opened through an ACTION_VIEW intent on its URL instead of
				// being fetched by the web view.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				SwapshopWebView.this.context.startActivity(intent);
			}
		});
		getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
		if (Build.VERSION.SDK_INT >= 19) {
			getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		} else {
			getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		}

		getSettings().setSupportZoom(true); // 支持缩放
		getSettings().setBuiltInZoomControls(true); // 启用内置缩放装置
		getSettings().setDisplayZoomControls(false); // 隐藏原生的缩放控件
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
	}

	public void loadUrl(String url, BaseActivity activity) {
		this.activity = activity;
		this.url = url;
		syncCookiesAndLoad();
	}

	/**
	 * The cookie sync runs before the load is issued, and the bridge handler is registered again
	 * on every call.
	 */
	private void syncCookiesAndLoad() {
		loading = true;
		CommonUtil.synCookies(activity, url);
		super.loadUrl(url);
		initJsBridge();
	}

	public void initJsBridge(){
		setDefaultHandler(new DefaultHandler());
		registerHandler("urlJump", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// The data must be a JSON object with a string jumpKey; malformed input is only
				// logged, and the callback is never answered.
				try {
					JSONObject jsonObject = new JSONObject(data);
					String jumpKey = jsonObject.getString("jumpKey");
					IMUIHelper.jumpRouter(jumpKey, context, 1000);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When intercept is off, none of the parent handling below takes place and the event goes
		// straight to the web view.
		if (intercept) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// This needs the view to sit at least two levels deep; the grandparent is asked
				// not to take the gesture from the start.
				getParent().getParent().requestDisallowInterceptTouchEvent(true);
				oldY = event.getY();
				downX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				float moveY = event.getY() - oldY;
				event.getX();

				// 页面位于顶部且向下拖动时，交给外层处理
				if (moveY > 0) {
					if (scrollY == 0) {
						getParent().getParent().requestDisallowInterceptTouchEvent(
								false);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				// Lifting the finger restores the block, so the next gesture starts out owned by
				// the web view.
				getParent().getParent().requestDisallowInterceptTouchEvent(true);
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Stores the current vertical offset for the top-of-page check in onTouchEvent, before the
		// change is passed on to any listener.
		scrollY = t;
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.scrollOritention(l, t, oldl, oldt);
		}
	}

	public void setScrollListener(ObserveScrollView.ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}
}
