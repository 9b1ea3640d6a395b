/*
 * Loads images into views with Glide and keeps a Volley queue for raw byte downloads. Head images
 * get a centre crop with rounded corners or a caller-supplied transformation, with a placeholder
 * shown first and on error. Picture messages try a cached local file first and fall back to the
 * network URL, and each path reports the decoded bitmap, or null, to a callback. The view is
 * tagged with the URI it should show, and every listener checks that tag, so a view reused for
 * another image ignores late results for the old one.
 */
package com.melvenex.iFOX.core.local.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.callback.PicMessageDisplayCallback;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.protobuf.ImageMsgInfo;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.PicUtil;
import com.melvenex.swapshop.library.log.Log;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

@SuppressLint("NewApi")
public class ImageLoadManager extends BaseManager {
	/**
	 * Stays null until initVollyQueue runs, which needs the context to be set.
	 */
	private RequestQueue requestQueue;
	private Bitmap bitmap;
	private static ImageLoadManager instance;

	private ImageLoadManager() {
	}

	public static ImageLoadManager getInstant() {
		if (instance == null) {
			instance = new ImageLoadManager();
		}
		return instance;
	}

	public void initVollyQueue() {
		// Volley.newRequestQueue builds and starts a new queue, so each call replaces the field
		// with a further running queue.
		requestQueue = Volley.newRequestQueue(context);
	}
	
	@Override
	public void reset() {
	}

	/**
	 * Receives one decoded bitmap.
	 */
	public interface GetBitmapCallback {
		void getBitmap(Bitmap bitmap);
	}

	/**
	 * Volley request whose result is the response body as raw bytes, with no decoding.
	 */
	private class ByteRequest extends Request<byte[]> {
		private final Response.Listener<byte[]> listener;

		public ByteRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
			// Defaults to a GET request.
			this(Method.GET, url, listener, errorListener);
		}

		public ByteRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
			super(method, url, errorListener);
			this.listener = listener;
		}

		@Override
		protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
			Response<byte[]> result;
			try {
				// Cache headers are parsed so Volley can cache the bytes by the server's rules;
				// any failure becomes a ParseError handed to the error listener.
				result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
			} catch (Exception e) {
				Log.e("ByteRequest " + e.toString());
				result = Response.error(new ParseError(e));
			}
			return result;
		}

		@Override
		protected void deliverResponse(byte[] response) {
			// Hands the raw bytes to the listener given at construction.
			listener.onResponse(response);
		}
	}

	public void displayHeadImageView(Context context, ImageView imageView, String imageUri, int placeholderDrawableId, boolean showDefault) {
		// 0 counts as no placeholder given, so the default user picture is used.
		if (placeholderDrawableId == 0) {
			placeholderDrawableId = R.drawable.tt_default_user;
		}
		// The placeholder goes in right away so a reused view does not keep its previous image
		// while Glide loads.
		imageView.setImageResource(placeholderDrawableId);
		if(TextUtils.isEmpty(imageUri)){
			imageView.setImageResource(placeholderDrawableId);
		}else{
			RequestOptions options = new RequestOptions();
			// Centre crop, then corners rounded by 5 dp converted to pixels by CommonUtil.dip2px;
			// the same resource serves as placeholder and error image.
			options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(com.melvenex.iFOX.util.CommonUtil.dip2px(5, context),0))).placeholder(placeholderDrawableId).error(placeholderDrawableId);
			Glide.with(context).load(imageUri).apply(options).into(imageView);
		}
	}

	/**
	 * Same flow as the overload above, but the caller's transformation follows the centre crop in
	 * place of rounded corners.
	 */
	public void displayHeadImageView(Context context, ImageView imageView, String imageUri, int placeholderDrawableId, Transformation blurTransformation) {
		if (placeholderDrawableId == 0) {
			placeholderDrawableId = R.drawable.tt_default_user;
		}
		imageView.setImageResource(placeholderDrawableId);
		if(TextUtils.isEmpty(imageUri)){
			imageView.setImageResource(placeholderDrawableId);
		}else{
			RequestOptions options = new RequestOptions();
			options.transforms(new MultiTransformation<>(new CenterCrop(), blurTransformation)).placeholder(placeholderDrawableId).error(placeholderDrawableId);
			Glide.with(context).load(imageUri).apply(options).into(imageView);
		}
	}

	/**
	 * Applies a centre crop and then the caller's transformation; unlike displayHeadImageView it
	 * neither sets the placeholder first nor checks the URL, leaving both to Glide.
	 */
	public void loadBitmap(Context context, String url, int placeholderResourceId, final ImageView imageView, Transformation blurTransformation){
		RequestOptions options = new RequestOptions();
		options.transforms(new CenterCrop(), blurTransformation).placeholder(placeholderResourceId).error(placeholderResourceId);
		Glide.with(context).load(url).apply(options).into(imageView);
	}

	/**
	 * Same load with no transformation; the placeholder doubles as the error image.
	 */
	public void loadBitmap(Context context, String url, int placeholderResourceId, final ImageView imageView){
		RequestOptions options = new RequestOptions();
		options.placeholder(placeholderResourceId).error(placeholderResourceId);
		Glide.with(context).load(url).apply(options).into(imageView);
	}

	public void displayPictureMessageImageView(final Context context, final ImageView imageView, ImageMsgInfo pictureMessageInfo, int placeholderDrawable, int maxWidth,
											   int maxHeight, int minWidth, int minHeight, final PicMessageDisplayCallback callback) {
		imageView.setImageResource(placeholderDrawable);
		// The view's size is set from the message info before any load starts.
		PicUtil.setImageLayoutParam(context, imageView, pictureMessageInfo);
		if (pictureMessageInfo == null) {
			// There is no image to load, so the callback gets null at once and the placeholder
			// stays.
			callback.onDisplayComplete(null);
		}
		else {
			if (TextUtils.isEmpty(pictureMessageInfo.image_url)) {
				callback.onDisplayComplete(null);
			} else {
				final String imageUri = pictureMessageInfo.image_url;
				com.melvenex.swapshop.library.utils.TextUtils.getTagMd5(imageUri);
				final String filePath = FileUtil.getImagePath(context, imageUri);
				// The tag records which URI this view should now show; every listener below
				// compares against it.
				imageView.setTag(R.id.imageloader_uri, imageUri);
				final File file = new File(filePath);
				// The cached file is loaded only when it exists and getTotalSpace reports more
				// than zero; otherwise the image goes straight to the network URL.
				if (file.exists() && file.getTotalSpace() > 0) {
					RequestOptions options = new RequestOptions();
					// 10 dp rounded corners on a centre crop, the same look the network loads
					// below use.
					options.transforms(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(10, context), 0));
					Glide.with(context).load(file).apply(options).addListener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// The local file failed to load, so the image is retried from the
							// network, but only while the view still shows this URI.
							// Glide refuses a new load into this view from inside its own
							// callback, so the retry from the network is posted.
							imageView.post(new Runnable() {
								@Override
								public void run() {
									// Skips the retry if the view has been tagged with another URI
									// in the meantime.
									if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
										String realUrl = FileUtil.getRealUrl(imageUri);
										Glide.with(context).load(realUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(10,context), 0))).addListener(new RequestListener<Drawable>() {
											@Override
											public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
												if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
													callback.onDisplayComplete(null);
												}
												// Returning false lets Glide also show its error
												// image in the view.
												return false;
											}

											@Override
											public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
												if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
													// A GIF reports null because it has no single
													// bitmap; a drawable of any other type reports
													// nothing at all.
													if(resource instanceof GifDrawable){
														callback.onDisplayComplete(null);
													}else if(resource instanceof BitmapDrawable){
														Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
														callback.onDisplayComplete(bmp);
													}
												}
												// Returning false lets Glide still put the image
												// into the view after the callback.
												return false;
											}
										}).into(imageView);
									}
								}
							});
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
								if(resource instanceof GifDrawable){
									callback.onDisplayComplete(null);
								}else if(resource instanceof BitmapDrawable){
									Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
									callback.onDisplayComplete(bmp);
								}
							}
							return false;
						}
					}).into(imageView);
				} else {
					// No usable cached file, so the network URL is loaded directly, with the same
					// tag checks and callback rules.
					String realUrl = FileUtil.getRealUrl(imageUri);
					Glide.with(context).load(realUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(10,context), 0))).addListener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
								callback.onDisplayComplete(null);
							}
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
								if(resource instanceof GifDrawable){
									callback.onDisplayComplete(null);
								}else if(resource instanceof BitmapDrawable){
									Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
									callback.onDisplayComplete(bmp);
								}
							}
							return false;
						}
					}).into(imageView);
				}
			}
		}
	}

	/**
	 * Same local-then-network flow as displayPictureMessageImageView, but the URI comes as a
	 * string, the cached file is named by getTagMd5 of it inside the picture folder, the view size
	 * is not set and no crop or rounding is applied.
	 */
	public void displayPictureBurnMessageImageView(final Context context, final ImageView imageView, final String imageUri, int placeholderDrawable, int maxWidth,
												   int maxHeight, int minWidth, int minHeight, final PicMessageDisplayCallback callback) {
		imageView.setImageResource(placeholderDrawable);
		if (TextUtils.isEmpty(imageUri)) {
			callback.onDisplayComplete(null);
		}
		else {
			String imageName = com.melvenex.swapshop.library.utils.TextUtils.getTagMd5(imageUri);
			final String filePath = FileUtil.getPicFilePath(context) + imageName;
			imageView.setTag(R.id.imageloader_uri, imageUri);
			final File file = new File(filePath);
			if (file.exists() && file.getTotalSpace() > 0) {
				Glide.with(context).load(file).addListener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// Glide refuses a new load into this view from inside its own
						// callback, so the retry from the network is posted.
						imageView.post(new Runnable() {
							@Override
							public void run() {
								// The network retry runs only while the view is still tagged with
								// this URI.
								if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
									String realUrl = FileUtil.getRealUrl(imageUri);
									Glide.with(context).load(realUrl).addListener(new RequestListener<Drawable>() {
										@Override
										public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
											if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
												callback.onDisplayComplete(null);
											}
											return false;
										}

										@Override
										public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
											if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
												if(resource instanceof GifDrawable){
													callback.onDisplayComplete(null);
												}else if(resource instanceof BitmapDrawable){
													Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
													callback.onDisplayComplete(bmp);
												}
											}
											return false;
										}
									}).into(imageView);
								}
							}
						});
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						// Callback rules as in the message loader: the bitmap for a
						// BitmapDrawable, null for a GIF.
						if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
							if(resource instanceof GifDrawable){
								callback.onDisplayComplete(null);
							}else if(resource instanceof BitmapDrawable){
								Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
								callback.onDisplayComplete(bmp);
							}
						}
						return false;
					}
				}).into(imageView);
			} else {
				// No usable cached file, so the network URL is loaded directly.
				String realUrl = FileUtil.getRealUrl(imageUri);
				Glide.with(context).load(realUrl).addListener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
							callback.onDisplayComplete(null);
						}
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						if(imageView.getTag(R.id.imageloader_uri)!=null&&imageUri.equals(imageView.getTag(R.id.imageloader_uri))){
							if(resource instanceof GifDrawable){
								callback.onDisplayComplete(null);
							}else if(resource instanceof BitmapDrawable){
								Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
								callback.onDisplayComplete(bmp);
							}
						}
						return false;
					}
				}).into(imageView);
			}
		}
	}

}
