/*
 * Binds phone-book contacts, each wrapped with a pinyin key, into rows that show a name, a number,
 * an alphabet section letter and one action button. The nested account info decides the button.
 * With no account (no info, or uid 0) it shows an invite label, and a tap opens the SMS app with
 * the text from setSmsContent. With an account it shows an add or already-added label, and a tap
 * on a non-friend opens the add-user screen. Section letters compare each row with the row before
 * it, so the items are expected to be ordered by pinyin already.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.protobuf.PhoneContactUserInfo;
import com.melvenex.iFOX.ui.main.view.BaseRecyclerViewHolder;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class PhoneContactAdapter extends ScrollNotDownloadImageRecycleViewAdapter<PinyinInfo<PhoneContactUserInfo>>{

    /**
     * Body put into the SMS intent's sms_body extra. The click listener reads it when tapped, not
     * when bound, so a later setSmsContent call also affects rows already on screen.
     */
    private String mSmsContent;

    public PhoneContactAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }

    public void setSmsContent(String smsContent) {
        mSmsContent = smsContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new PhoneContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_phone_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final PhoneContactHolder holder = (PhoneContactHolder) viewHolder;
        PinyinInfo<PhoneContactUserInfo> pinyinInfo = adapterItems.get(i);
        final PhoneContactUserInfo phoneContactInfo = pinyinInfo.getInfo();
        holder.mPhoneContactName.setText(phoneContactInfo.contact_name);
        holder.mPhoneContactPhone.setText(phoneContactInfo.contact_phone);
        // Same account test as the click listener uses, so the label shown and the action taken
        // always agree.
        if (phoneContactInfo.contact_user_info == null || phoneContactInfo.contact_user_info.user_info == null
                || CommonUtil.equal(phoneContactInfo.contact_user_info.user_info.uid, 0)) {
            holder.mPhoneContactStatus.setBackgroundResource(R.drawable.login_can_used);
            holder.mPhoneContactStatus.setText("邀请");
        } else {
            // For a registered contact, the number line is replaced by an account label plus the
            // display name; if that name is empty, the raw number set just above stays.
            if (phoneContactInfo.contact_user_info.user_info != null && !TextUtils.isEmpty(IMUIHelper.getUserShowName(phoneContactInfo.contact_user_info.user_info, ""))) {
                holder.mPhoneContactPhone.setText("账号:" + IMUIHelper.getUserShowName(phoneContactInfo.contact_user_info.user_info, ""));
            }
            // is_friend equal to 1 means already added. Both branches set the background and the
            // text, so a recycled holder never keeps the previous row's state.
            if (CommonUtil.equal((phoneContactInfo.contact_user_info.is_friend), 1)) {
                holder.mPhoneContactStatus.setBackgroundResource(R.drawable.third_platform_unbind);
                holder.mPhoneContactStatus.setText("已添加");
            } else {
                holder.mPhoneContactStatus.setBackgroundResource(R.drawable.login_can_used);
                holder.mPhoneContactStatus.setText("添加");
            }
        }
        // Section letter is the first character of the uppercased pinyin, e.g. "zhang" gives "Z".
        String pinYin = "" + pinyinInfo.getPinYin().toUpperCase().charAt(0);
        // Row 0 always shows its letter. Later rows hide it when the previous row has the same
        // letter, e.g. "wang" then "wu" both give "W", so only the first shows it.
        if (i > 0) {
            String prevPinYin = "" + adapterItems.get(i - 1).getPinYin().toUpperCase().charAt(0);
            if (pinYin.equals(prevPinYin)) {
                holder.mFirstWord.setVisibility(View.GONE);
            } else {
                holder.mFirstWord.setVisibility(View.VISIBLE);
                holder.mFirstWord.setText(pinYin);
            }
        } else {
            holder.mFirstWord.setVisibility(View.VISIBLE);
            holder.mFirstWord.setText(pinYin);
        }

        // A new listener is set on every bind because holders are recycled; it captures this row's
        // contact.
        holder.mPhoneContactStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneContactInfo.contact_user_info == null || phoneContactInfo.contact_user_info.user_info == null ||
                        CommonUtil.equal(phoneContactInfo.contact_user_info.user_info.uid, 0)) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneContactInfo.contact_phone));
                    // NEW_TASK lets startActivity work when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sms_body", mSmsContent);
                    mContext.startActivity(intent);
                } else {
                    // Tapping the button of a contact who is already a friend does nothing.
                    if (!CommonUtil.equal((phoneContactInfo.contact_user_info.is_friend), 1)) {
                        IMUIHelper.jumpToAddUser(mContext, 4, phoneContactInfo.contact_user_info.user_info);
                    }
                }

            }
        });
    }


    /**
     * Caches the row's views once so binding does not repeat findViewById.
     */
    static class PhoneContactHolder extends BaseRecyclerViewHolder {
        TextView mFirstWord;
        EmojiconTextView mPhoneContactName;
        EmojiconTextView mPhoneContactPhone;
        TextView mPhoneContactStatus;

        PhoneContactHolder(View convertView) {
            super(convertView);
            mFirstWord = (TextView) convertView.findViewById(R.id.first_word);
            mPhoneContactName = (EmojiconTextView) convertView.findViewById(R.id.phone_contact_name);
            mPhoneContactPhone = (EmojiconTextView) convertView.findViewById(R.id.phone_contact_phone);
            mPhoneContactStatus = (TextView) convertView.findViewById(R.id.phone_contact_status);
        }
    }
}
