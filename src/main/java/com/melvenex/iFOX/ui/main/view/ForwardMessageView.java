/*
 * Binds one message into a row with a sender icon, a nickname, a time and a content area whose
 * child views are rebuilt on every bind according to the message content type. setMsgInfo is the
 * only entry point. It looks up the sender in UserCache, then clears the content area and fills it
 * with one of three things: a forwarded-message summary (type 18), an auto-sized image (type 2) or
 * a gray text line for any other type. Taps open either the forwarded-message screen through
 * IMUIHelper or PicListShowActivity.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.callback.PicMessageDisplayCallback;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.ForwardMsgInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.PicListShowActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.iFOX.util.ProtobufUtil;

import java.util.ArrayList;

/**
 * 转发消息条目
 */
public class ForwardMessageView extends RelativeLayout {
    /**
     * These child views come from the inflated item_forward_message layout. initViews sets them
     * once, and every setMsgInfo call reuses them.
     */
    ImageView userIconView;
    TextView messageTimeView;
    TextView userNameView;
    RelativeLayout messageContentLayout;
    private Context context;

    public ForwardMessageView(Context context) {
        this(context, null);
    }

    public ForwardMessageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated once whichever constructor is
     * used.
     */
    public ForwardMessageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_forward_message, this);
        userIconView = (ImageView)findViewById(R.id.user_icon);
        messageTimeView = (TextView)findViewById(R.id.message_time);
        userNameView = (TextView)findViewById(R.id.user_name);
        messageContentLayout = (RelativeLayout)findViewById(R.id.message_content);
    }

    /**
     * 设置消息
     * @param msgInfo
     * @param isFisrt
     */
    public void setMsgInfo(final MsgInfo msgInfo, boolean isFisrt) {
        // If the sender is not in UserCache, the icon and nickname are left unchanged and keep
        // whatever an earlier bind put there.
        UserInfo userInfo = UserCache.getInstance().getUserInfo(msgInfo.from_id);
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(context, userIconView, userInfo.icon, R.drawable.tt_default_user, false);
            userNameView.setText(userInfo.nickname);
        }

        // isFisrt controls only the icon. INVISIBLE, unlike GONE, keeps the icon's space, so the
        // name and content line up with rows that show an icon.
        if (isFisrt) {
            userIconView.setVisibility(View.VISIBLE);
        } else {
            userIconView.setVisibility(View.INVISIBLE);
        }

        messageTimeView.setText(DateUtil.getTime4Evaluation(msgInfo.msg_time));
        // setOnClickListener(null) still makes a View clickable, so setClickable(false) must come
        // after it. Together they drop a listener left by an earlier bind, and only the
        // forwarded-message branch sets a new one on this layout.
        messageContentLayout.setOnClickListener(null);
        messageContentLayout.setClickable(false);

        // 18: 转发消息
        if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 18)) {
            // The content layout is reused across binds, so old children are removed first;
            // without this each bind would stack another child.
            messageContentLayout.removeAllViews();
            LayoutInflater.from(context).inflate(R.layout.item_forward_message_item, messageContentLayout);
            TextView messageContet = (TextView)messageContentLayout.findViewById(R.id.forward_message_content);
            TextView messageTitle = (TextView)messageContentLayout.findViewById(R.id.forward_message_title);
            ForwardMsgInfo forwardMsgInfo = msgInfo.msg_content.forward_msg;
            messageTitle.setText(forwardMsgInfo.forward_msg_title);
            StringBuilder stringBuilder = new StringBuilder();
            // Builds one line per inner message, joined by newlines, in the form name:summary. The
            // name falls back to the raw from_id when the user is not cached. For two cached
            // senders A and B this gives A:x, a newline, then B:y.
            for (int i=0; i<forwardMsgInfo.forward_msg_infos.size(); i++) {
                if (i != 0) {
                    stringBuilder.append("\n");
                }
                MsgInfo info = forwardMsgInfo.forward_msg_infos.get(i);
                UserInfo user = UserCache.getInstance().getUserInfo(info.from_id);
                if (user != null) {
                    stringBuilder.append(user.nickname);
                } else {
                    stringBuilder.append(info.from_id);
                }
                stringBuilder.append(":");
                stringBuilder.append(IMUIHelper.getLastContactContent(ProtobufUtil.getMessagesFromProtoBuf(info), context));
            }
            messageContet.setText(stringBuilder);
            messageContentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outer msgInfo, not one of the inner messages, is converted and passed
                    // on.
                    IMUIHelper.jumpToForwardMessage(ProtobufUtil.getMessagesFromProtoBuf(msgInfo), context);
                }
            });
        // 2: 图片消息
        } else if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 2)) {
            // A new ImageView is created on each bind, and its size is set only once the bitmap
            // arrives in the callback below.
            final ImageView imageView = new ImageView(context);
            messageContentLayout.removeAllViews();
            messageContentLayout.addView(imageView);
            ImageLoadManager.getInstant().displayPictureBurnMessageImageView(context, imageView, msgInfo.msg_content.image_msg.image_url,
                    0, 0, 0, 0, 0, new PicMessageDisplayCallback() {
                @Override
                public void onDisplayComplete(Bitmap bitmap) {
                    // A null bitmap leaves the ImageView with the default layout parameters it got
                    // from addView.
                    if (bitmap != null) {
                        float bimapWidth = bitmap.getWidth();
                        float bitmapHeight = bitmap.getHeight();
                        float width = messageContentLayout.getWidth();
                        // Before the first layout pass the content area has width 0, so the width
                        // is estimated as the screen width minus 70dp.
                        if (width == 0) {
                            width = CommonUtil.getScreenWidth(context) - CommonUtil.dip2px(70, context);
                        }

                        // The height keeps the bitmap's aspect ratio: a 400x300 bitmap in a 600px
                        // area gives 600 * (300 / 400) = 450px.
                        float height = width * (bitmapHeight / bimapWidth);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = (int)width;
                        layoutParams.height = (int)height;
                    }
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer is given a one-element list holding this image's URL under the
                    // key pic_md5, together with position 1.
                    ArrayList<String> picListMd5 = new ArrayList<>();
                    picListMd5.add(msgInfo.msg_content.image_msg.image_url);

                    Intent intent = new Intent(context, PicListShowActivity.class);
                    intent.putStringArrayListExtra("pic_md5", picListMd5);
                    intent.putExtra("position", 1);
                    context.startActivity(intent);
                }
            });
        } else {
            // Any type other than 18 and 2 falls back to a single 13sp gray line holding the text
            // that IMUIHelper.getLastContactContent builds for the message.
            TextView textView = new TextView(context);
            // 这儿注意，不管是哪种类型，万变不离其宗，都是先添加view
            messageContentLayout.removeAllViews();
            messageContentLayout.addView(textView);
            textView.setTextColor(IMUIHelper.getColor(context, R.color.gray_c5));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            String text = IMUIHelper.getLastContactContent(ProtobufUtil.getMessagesFromProtoBuf(msgInfo), context);
            textView.setText(text);
        }


    }
}
