/*
 * Shows the contents of a forwarded message bundle as a scrolling list. It takes the MessagesInfo
 * from the intent and closes if that carries no forward content. Otherwise it titles the header
 * with the bundle's title, then adds a date-range header and one ForwardMessageView per inner
 * message, in order.
 */
package com.melvenex.iFOX.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.ForwardMsgInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.view.ForwardMessageView;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;

public class ForwardMessageActivity extends BaseActivity {
    private MessagesInfo messageInfo;

    private LinearLayout forwardContentLayout;

    @Override
    protected void initViews() {
        super.initViews();
        messageInfo = getIntent().getParcelableExtra("message_info");
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_scroll_view, contentLayout);

        forwardContentLayout = (LinearLayout) findViewById(R.id.content_layout);

        // getMsgInfo and msg_content are used directly, so the intent must carry a message_info
        // extra.
        ForwardMsgInfo forwardMsgInfo = messageInfo.getMsgInfo().msg_content.forward_msg;
        if (forwardMsgInfo == null) {
            finish();
        } else {

            headerView.setTitle(forwardMsgInfo.forward_msg_title);

            View timeLayout = LayoutInflater.from(this).inflate(R.layout.layout_forward_time, contentLayout,false);
            TextView timeView = (TextView) timeLayout.findViewById(R.id.forward_time);


            // The dates come from the first and last inner messages, so the list must hold at
            // least one entry. When both fall on the same day only one date is shown; otherwise
            // the text reads "start  ~  end".
            String startDay = DateUtil.getDay4Evaluation(forwardMsgInfo.forward_msg_infos.get(0).msg_time);
            String endData = DateUtil.getDay4Evaluation(forwardMsgInfo.forward_msg_infos.get(forwardMsgInfo.forward_msg_infos.size() - 1).msg_time);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(startDay);
            if (!startDay.equals(endData)) {

                stringBuilder.append("  ~  ");

                stringBuilder.append(endData);
            }
            timeView.setText(stringBuilder);

            // Clears the container before adding the date header and the messages, so only this
            // bundle is shown.
            forwardContentLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            forwardContentLayout.addView(timeLayout,layoutParams);
            for (int i = 0; i < forwardMsgInfo.forward_msg_infos.size(); i++) {
                MsgInfo msgInfo = forwardMsgInfo.forward_msg_infos.get(i);
                // The sender name shows on the first message and whenever the sender changes.
                // Example: senders A, A, B show names on the first and third rows only.
                boolean isShowName = true;
                if (i <= 0 || !CommonUtil.equal(forwardMsgInfo.forward_msg_infos.get(i - 1).from_id, msgInfo.from_id)) {
                    isShowName = true;
                }else{
                    isShowName =false;
                }

                ForwardMessageView fowardMessageView = new ForwardMessageView(this);
                fowardMessageView.setMsgInfo(msgInfo,isShowName);
                forwardContentLayout.addView(fowardMessageView,layoutParams);

            }

        }


    }

    @Override
    protected String getBarTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onIMServiceConnected() {

    }
}
