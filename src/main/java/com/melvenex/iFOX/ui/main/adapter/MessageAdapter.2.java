package com.melvenex.iFOX.ui.main.adapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerMessageHolder;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.ServerReplaceMessageHolder;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.TimeTitleMessageHolder;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;

// Holder classes for position, visiting card, transfer, envelope and shared image messages,
// and the view type dispatch that creates the matching holder for each message type.
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Must be assigned before RecyclerView asks for the first holder. Every branch below and every
     * holder constructor dereferences it, so a null value ends in a NullPointerException.
     */
    private LayoutInflater inflater = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Passing parent with attachToRoot false gives the root layout params sized for the
            // RecyclerView but leaves attaching to RecyclerView, which throws if the view already
            // has a parent.
            View v = inflater.inflate(R.layout.tt_message_title_time, parent, false);
            holder = new TimeTitleMessageHolder(v);

        } else if (viewType == 21) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            // Codes 21, 22, 31 and 46 all build the same ServerMessageHolder over
            // tt_message_server, so nothing in the holder class distinguishes them.
            holder = new ServerMessageHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            // The early codes pair up with an offset of 10: 1/11 text, 2/12 image, 3/13 audio,
            // 4/14. The "My" holders take the lower code and the "Other" holders the higher one.
            // Later codes pair differently (33/32, 35/34, 38/39, 41/40), so don't assume a fixed
            // offset.
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 11) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyImageMessageHolder(v);
        } else if (viewType == 12) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherImageMessageHolder(v);
        } else if (viewType == 13) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherAudioMessageHolder(v);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyAudioMessageHolder(v);
        } else if (viewType == 23) {
            View v = inflater.inflate(R.layout.tt_history_divider_item, parent, false);
            // The divider row gets a plain BaseRecyclerViewHolder, so nothing in this adapter adds
            // content to it.
            holder = new BaseRecyclerViewHolder(v);
        } else if (viewType == 4) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyAliRedPacketHolder(v);
        } else if (viewType == 14) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherAliRedPacketHolder(v);
        } else if (viewType == 22) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 16 || viewType == 18) {
            // Codes 16 and 18 share one holder, as do 6 and 8 below. Any difference in how they
            // look cannot come from the holder class.
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherBurnAfterReadTextHolder(v);
        } else if (viewType == 17) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherBurnAfterReadHolder(v);
        } else if (viewType == 6 || viewType == 8) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineBurnAfterReadTextHolder(v);
        } else if (viewType == 7) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineBurnAfterReadHolder(v);
        } else if (viewType == 24) {
            View v = inflater.inflate(R.layout.tt_message_replace_server, parent, false);
            holder = new ServerReplaceMessageHolder(v);
        } else if (viewType == 25) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            // Codes 25, 27 and 29 reuse MyTextMessageHolder, and 26, 28 and 30 reuse
            // OtherTextMessageHolder, so these codes render through the text holders.
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 26) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 28) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 27) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 29) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTextMessageHolder(v);
        } else if (viewType == 30) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        } else if (viewType == 31) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 33) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyVideoCallHolder(v);
        } else if (viewType == 32) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherVideoCallHolder(v);
        } else if (viewType == 35) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineShareMessageHolder(v);
        } else if (viewType == 34) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherShareMessageHolder(v);
        } else if (viewType == 37) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineShareImageMessageHolder(v);
        } else if (viewType == 36) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherShareImageMessageHolder(v);
        } else if (viewType == 39) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherPositionHolder(v);
        } else if (viewType == 38) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyPositionHolder(v);
        } else if (viewType == 40) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherVisitingCardHolder(v);
        } else if (viewType == 41) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineVisitingCardHolder(v);
        } else if (viewType == 42) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTransferHolder(v);
        } else if (viewType == 43) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyTransferHolder(v);
        } else if (viewType == 44) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherEnvelopeHolder(v);
        } else if (viewType == 45) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineEnvelopeHolder(v);
        } else if (viewType == 31) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 46) {
            View v = inflater.inflate(R.layout.tt_message_server, parent, false);
            holder = new ServerMessageHolder(v);
        } else if (viewType == 47) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherForwardMessageHolder(v);
        } else if (viewType == 48) { // 转发多条
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MineForwardMessageHolder(v);
        } else if (viewType == 49) { // 被邀请加入群聊
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherInviteGroupMessageHolder(v);
        } else if (viewType == 50) { // 别人邀请你加入群聊
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyInviteGroupMessageHolder(v);
        } else if (viewType == 51) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new MyFileInfoHolder(v);
        } else if (viewType == 52) {
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherFileInfoHolder(v);
        } else {
            // An unknown code, including a newly added one with no branch here, renders as another
            // user's text message rather than failing.
            View v = inflater.inflate(R.layout.item_message_content, parent, false);
            holder = new OtherTextMessageHolder(v);
        }

        return holder;
    }

    /**
     * This is a non-static inner class that reads the adapter's inflater. It can only be created
     * through an adapter instance, and only after inflater is set.
     */
    public class MyPositionHolder extends PositionHolder {


        public MyPositionHolder(View v) {
            super(v);
            // Inflated with a null root, so any layout params on the layout's own root are
            // dropped. The explicit MATCH_PARENT/WRAP_CONTENT params passed to addView replace
            // them. mMessageLayout comes from the superclass and must be usable once super(v)
            // returns.
            View itemView = inflater.inflate(R.layout.mine_position_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            // Runs last, after the side-specific item is inside mMessageLayout, so the fill step
            // sees the full view tree. Position holders pass the inherited convertView, while the
            // other holders pass v.
            fillPositionMessageHolder(this, convertView);
        }

    }

    public class OtherPositionHolder extends PositionHolder {
        public OtherPositionHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.other_position_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillPositionMessageHolder(this, convertView);
        }
    }

    /**
     * Same order as the position holders: the item_message_content container from super(v), then
     * the side-specific item appended, then the shared fill step. Swapping the last two steps
     * would run the fill before the item exists in the container.
     */
    public class MineVisitingCardHolder extends VisitingCardHolder {

        public MineVisitingCardHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_mine_visiting_card_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillVisitingCardMessageHolder(this, v);
        }
    }

    public class OtherVisitingCardHolder extends VisitingCardHolder {
        public OtherVisitingCardHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_visiting_card_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillVisitingCardMessageHolder(this, v);
        }
    }

    public class MyTransferHolder extends TransferHolder {

        public MyTransferHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_mine_transfer_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillTransferMessageHolder(this, v);
        }
    }

    public class OtherTransferHolder extends TransferHolder {
        public OtherTransferHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_transfer_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillTransferMessageHolder(this, v);
        }
    }

    public class MineEnvelopeHolder extends EnvelopeHolder {

        public MineEnvelopeHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_mine_envelope_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillEnvelopeMessageHolder(this, v);
        }
    }

    public class OtherEnvelopeHolder extends EnvelopeHolder {
        public OtherEnvelopeHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_envelope_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillEnvelopeMessageHolder(this, v);
        }
    }

    /**
     * Only the other-user side of shared images is built in this class. Code 37 builds
     * MineShareImageMessageHolder instead.
     */
    public class OtherShareImageMessageHolder extends ShareImageMessageHolder {
        public OtherShareImageMessageHolder(View v) {
            super(v);
            View itemView = inflater.inflate(R.layout.tt_other_share_image_message_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMessageLayout.addView(itemView, params);
            fillShareImageMessageHolder(this, v);
        }
    }

}
