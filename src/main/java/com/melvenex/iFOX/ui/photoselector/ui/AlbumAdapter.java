/*
 * Binds AlbumModel items to list rows built from item_album: the cover image through Glide, the
 * name, the count followed by 张, and a mark shown only on the checked album.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.photoselector.model.AlbumModel;

import java.util.ArrayList;

/**
 * Album list: cover, name, photo count, and a mark on the album shown.
 */
public class AlbumAdapter extends MBaseAdapter<AlbumModel> {

	public AlbumAdapter(Context context, ArrayList<AlbumModel> albums) {
		super(context, albums);
	}

	public ArrayList<AlbumModel> getItems() {
		// Returns the adapter's own list field, so changes to it show up in rows bound afterwards.
		return items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumHolder holder;
		// Each row is inflated once and its views are looked up once, then reused through the
		// holder stored in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
			holder = new AlbumHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_album_la);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name_la);
			holder.count = (TextView) convertView.findViewById(R.id.tv_count_la);
			holder.check = (ImageView) convertView.findViewById(R.id.iv_index_la);
			convertView.setTag(holder);
		} else {
			holder = (AlbumHolder) convertView.getTag();
		}
		AlbumModel album = items.get(position);
		Glide.with(context).load(album.getRecent()).into(holder.cover);
		holder.name.setText(album.getName());
		holder.count.setText(album.getCount() + "张");
		// Set both ways on every bind, since a recycled row may still carry the mark of another
		// album.
		holder.check.setVisibility(album.isCheck() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private static class AlbumHolder {
		ImageView cover;
		TextView name;
		TextView count;
		ImageView check;
	}
}
