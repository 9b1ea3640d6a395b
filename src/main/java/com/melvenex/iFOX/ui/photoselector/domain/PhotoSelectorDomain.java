/*
 * Queries MediaStore images on a new thread for each request and posts the finished lists to the
 * main thread through one Handler. getReccent and getAlbum both go through loadPhotos and differ
 * only in the selection: none for every picture, the bucket name for one album. updateAlbum makes
 * one pass over all pictures to build the album list. Results always arrive later, on the main
 * thread, never within the call.
 */
package com.melvenex.iFOX.ui.photoselector.domain;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.melvenex.iFOX.ui.photoselector.model.AlbumModel;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the gallery's pictures and albums from MediaStore on a worker thread and reports them to
 * the listeners on the main thread. Pictures come newest first.
 */
public class PhotoSelectorDomain {
	private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	private static final String ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";

	private ContentResolver resolver;
	private Handler handler = new Handler(Looper.getMainLooper());

	public PhotoSelectorDomain(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * Loads every picture; albumName is handed back to the listener unchanged.
	 */
	public void getReccent(String albumName, PhotoSelectorActivity.OnLocalReccentListener listener) {
		loadPhotos(albumName, null, null, listener);
	}

	/**
	 * Loads the pictures of the album (MediaStore bucket) with this name.
	 */
	public void getAlbum(String name, PhotoSelectorActivity.OnLocalReccentListener listener) {
		// The name is bound as a query argument, so quotes in it need no escaping.
		loadPhotos(name, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{name}, listener);
	}

	/**
	 * Lists the albums: first the recent album holding every picture, checked, then one album per
	 * bucket, each with its newest picture as cover.
	 */
	public void updateAlbum(final PhotoSelectorActivity.OnLocalAlbumListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<AlbumModel> albums = new ArrayList<>();
				Map<String, AlbumModel> bucketAlbums = new HashMap<>();
				int total = 0;
				String newestPath = null;
				Cursor cursor = resolver.query(IMAGES_URI, new String[]{MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, ORDER);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String path = cursor.getString(0);
						String bucket = cursor.getString(1);
						// The very first row is the newest picture overall, which becomes the
						// cover of the recent album.
						if (total == 0) {
							newestPath = path;
						}
						total++;
						AlbumModel album = bucketAlbums.get(bucket);
						if (album == null) {
							// The album starts at 0 and is counted up just below, so its first
							// picture counts as 1; HashMap takes a null key, so pictures without a
							// bucket name share one album named null.
							album = new AlbumModel(bucket, 0, path, false);
							bucketAlbums.put(bucket, album);
							albums.add(album);
						}
						album.increaseCount();
					}
					cursor.close();
				}
				// Inserted at the front after the loop, once its total is known. With no pictures
				// the list holds only this album, with count 0 and a null cover.
				albums.add(0, new AlbumModel(PhotoSelectorActivity.RECCENT_PHOTO, total, newestPath, true));
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onAlbumLoaded(albums);
					}
				});
			}
		}).start();
	}

	private void loadPhotos(final String albumName, final String selection, final String[] selectionArgs,
							final PhotoSelectorActivity.OnLocalReccentListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Thumbnails are read first and matched by id; a picture without one gets a null
				// thumbnail path.
				Map<Long, String> thumbnails = queryThumbnails();
				final List<PhotoModel> photos = new ArrayList<>();
				Cursor cursor = resolver.query(IMAGES_URI, new String[]{MediaStore.Images.Media._ID,
						MediaStore.Images.Media.DATA}, selection, selectionArgs, ORDER);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						long id = cursor.getLong(0);
						photos.add(new PhotoModel(id, cursor.getString(1), thumbnails.get(id),
								ContentUris.withAppendedId(IMAGES_URI, id)));
					}
					cursor.close();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// albumName is handed back so the listener can tell which request this
						// list answers, since overlapping calls may finish in any order.
						listener.onPhotoLoaded(albumName, photos);
					}
				});
			}
		}).start();
	}

	/**
	 * Maps picture ids to the paths of their thumbnails.
	 */
	private Map<Long, String> queryThumbnails() {
		Map<Long, String> thumbnails = new HashMap<>();
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
				null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// If a picture has several thumbnail rows, the last one read wins.
				thumbnails.put(cursor.getLong(0), cursor.getString(1));
			}
			cursor.close();
		}
		return thumbnails;
	}
}
