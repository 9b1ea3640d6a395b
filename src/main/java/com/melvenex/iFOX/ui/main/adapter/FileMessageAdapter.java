/*
 * Shows file messages as rows, each built from the message's file info, time and sender as found
 * in UserCache. Binding reads adapterItems by position and attaches two listeners: a click opens
 * FileInfoActivity with the file and a converted copy of the message, and a long press goes to an
 * optional listener. After the list is set, callers can use updateUser to rebind rows from one
 * sender and removeMessageItem to drop rows by message id. Every row uses the same view type and
 * holder.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.FileInfoActivity;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.ProtobufUtil;
import com.melvenex.swapshop.library.log.Log;

/**
 * 消息记录
 *
 */
public class FileMessageAdapter extends WithHeaderViewRecyclerViewAdapter<MsgInfo> {

    /**
     * Optional and set through setRecyclerViewLongClickListener; while it is null, long presses on
     * rows are not consumed.
     */
    private RecyclerViewLongClickListener<MsgInfo> mRecyclerViewLongClickListener;

    public FileMessageAdapter(RecyclerView recyclerView, Context mContext) {
        super(recyclerView, mContext);
    }

    @Override
    public int getItemType(int position) {
        // Every item reports type 0, so initItemViewHolder always builds a FileMessageHolder and
        // bindItemViewHolder can cast without checking the type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new FileMessageHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_message_file, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder,
                                   final int position, int viewType) {
        FileMessageHolder holder = (FileMessageHolder) viewHolder;
        final MsgInfo msgInfo = adapterItems.get(position);

        holder.mFileIcon.setImageResource(R.drawable.icon_file_message);
        // msg_content.file_info is read with no null check, so every item in this adapter must
        // carry file info or binding throws.
        final FileInfo fileInfo = msgInfo.msg_content.file_info;
        holder.mFileName.setText(fileInfo.file_name);
        // file_size is a boxed number and is turned into a long before it is formatted for
        // display.
        holder.mFileSize.setText(FileUtil.FormetFileSize(fileInfo.file_size.longValue()));
        holder.mFileTime.setText(DateUtil.getDay4Evaluation(msgInfo.msg_time));

        // The source label is left empty when the sender is not in the user cache. updateUser can
        // rebind these rows later.
        UserInfo userInfo = UserCache.getInstance().getUserInfo(msgInfo.from_id);
        if (userInfo != null) {
            holder.mFileFrom.setText("来源:" + IMUIHelper.getUserShowName(userInfo, ""));
        } else {
            holder.mFileFrom.setText("");
        }
        // Both listeners are attached again on every bind, which replaces the ones from the row's
        // previous item, so a recycled view never acts on an old message.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FileInfoActivity.class);
                // The extras use the keys "file_info" and "message_info"; the second holds the
                // object ProtobufUtil builds from msgInfo, not msgInfo itself.
                intent.putExtra("file_info", fileInfo);
                intent.putExtra("message_info",
                        ProtobufUtil.getMessagesFromProtoBuf(msgInfo));
                mContext.startActivity(intent);
            }
        });
        holder.convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position passed here is looked up when the long press happens.
                if (mRecyclerViewLongClickListener != null) {
                    mRecyclerViewLongClickListener.onLongClickListener(msgInfo,
                            adapterItems.indexOf(msgInfo));
                    return true;
                }
                // Without a listener the long press is left unconsumed, so the view may still
                // deliver its click on release.
                return false;
            }
        });
    }

    static class FileMessageHolder extends BaseRecyclerViewHolder {

        ImageView mFileIcon;
        TextView mFileName, mFileSize, mFileTime, mFileFrom;

        FileMessageHolder(View view) {
            super(view);
            mFileIcon = (ImageView) view.findViewById(R.id.file_icon);
            mFileName = (TextView) view.findViewById(R.id.file_name);
            mFileSize = (TextView) view.findViewById(R.id.file_size);
            mFileTime = (TextView) view.findViewById(R.id.file_time);
            mFileFrom = (TextView) view.findViewById(R.id.file_from);
        }
    }

    public void setRecyclerViewLongClickListener(RecyclerViewLongClickListener<MsgInfo> listener) {
        mRecyclerViewLongClickListener = listener;
    }

    /**
     * 更新用户信息
     *
     * @param userId
     */
    public void updateUser(int userId) {
        // Only rows whose from_id equals userId are notified, and rebinding them reads the user
        // cache again to refresh the source label.
        for (int i = 0; i < getItemCount(); i++) {
            MsgInfo msgInfo = adapterItems.get(i);
            if (CommonUtil.equal(msgInfo.from_id, userId)) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Each match is removed from adapterItems and reported with notifyItemRemoved at its index.
     * Any exception during the scan is logged and swallowed, so callers see no failure.
     */
    public void removeMessageItem(long msgId) {
        try {
            for (int i = 0; i < adapterItems.size(); i++) {
                MsgInfo message = adapterItems.get(i);
                if (message.msg_id.longValue() == msgId) {
                    adapterItems.remove(i);
                    notifyItemRemoved(i);
                }
            }
        } catch (Exception e) {
            Log.e("removeMessageItem error :" + e.toString());
        }
    }
}
