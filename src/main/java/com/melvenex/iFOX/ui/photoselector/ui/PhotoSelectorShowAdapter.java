/*
 * Grid adapter that shows photos together with their 1-based order in a selection. setData wraps
 * each PhotoModel in a PhotoSelectModel and gives it an index, and refreshItems recomputes those
 * indexes in place. getView loads each cell through Glide and shows the index badge only when the
 * index is positive. Position 0 with an empty original path is drawn as the camera icon instead.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.adapter.ScrollNotDownloadImageAdapter;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.model.PhotoSelectModel;
import com.melvenex.iFOX.ui.photoselector.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoSelectorShowAdapter extends ScrollNotDownloadImageAdapter<PhotoSelectModel> {

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PhotoSelectorShowAdapter(GridView gridView, Context context) {
        super(gridView, context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoSelectHolder holder;
        // A new row inflates the layout and builds its holder; a recycled row gets its holder back
        // from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tt_item_photo_select, parent, false);
            holder = new PhotoSelectHolder(convertView);
        } else {
            holder = (PhotoSelectHolder) convertView.getTag();
        }
        // The badge is hidden first, so a recycled row never keeps an old number, and the camera
        // cell never shows one.
        holder.photoIndex.setVisibility(View.GONE);
        if (position == 0 && CommonUtils.isNull(adapterItems.get(position).photoModel.getOriginalPath())) {
            Glide.with(context).load(R.drawable.tt_photo_canmera).into(holder.photoItem);
        } else {
            PhotoSelectModel selModel = adapterItems.get(position);
            // The thumbnail is used only when its path is set and the file exists; otherwise the
            // original image is loaded.
            if (selModel.photoModel.getThumbnailPath() != null && new File(selModel.photoModel.getThumbnailPath()).exists()) {
                Glide.with(context).load(selModel.photoModel.getThumbnailPath()).into(holder.photoItem);
            } else {
                Glide.with(context).load(selModel.photoModel.getOriginalPath()).into(holder.photoItem);
            }

            // An index of 0 means the photo is not selected.
            if (selModel.getIndex() > 0) {
                holder.photoIndex.setVisibility(View.VISIBLE);
                holder.photoIndex.setText("" + selModel.getIndex());
            } else {
                holder.photoIndex.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * The index is the match's position in selectedOptions plus one; a photo matching
     * selectedOptions.get(2) gets 3. Ids are compared with ==, and if several entries match, the
     * last one wins.
     */
    public void setData(ArrayList<PhotoModel> photos, ArrayList<PhotoModel> selectedOptions) {
        adapterItems.clear();
        for (int i = 0; i < photos.size(); i++) {
            PhotoModel model = photos.get(i);
            PhotoSelectModel selModel = new PhotoSelectModel(model);
            for (int j = 0; j < selectedOptions.size(); j++) {
                if (model.getId() == selectedOptions.get(j).getId()) {
                    selModel.setIndex(j + 1);
                }
            }
            adapterItems.add(selModel);
        }

        notifyDataSetChanged();
    }


    /**
     * Works like setData but keeps the existing items and only resets each index to 0 before
     * matching ids again.
     */
    public void refreshItems(ArrayList<PhotoModel> selectModel) {
        for (PhotoSelectModel psModel: adapterItems) {
            psModel.setIndex(0);
            for (int j = 0; j < selectModel.size(); j++) {
                if (psModel.photoModel.getId() == selectModel.get(j).getId()) {
                    psModel.setIndex(j + 1);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the image view and the index badge of one grid row.
     */
    public static class PhotoSelectHolder extends BaseRecyclerViewHolder {
        public ImageView photoItem;
        public TextView photoIndex;

        public PhotoSelectHolder(View itemView) {
            super(itemView);
            photoItem = (ImageView) convertView.findViewById(R.id.tt_item_photo_select_item);
            photoIndex = (TextView) convertView.findViewById(R.id.tt_item_photo_select_item_index);
        }
    }
}
