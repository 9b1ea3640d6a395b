/*
 * Supplies the cells of an emojicon grid. Each cell is inflated from the item layout once, its
 * text view is kept in a holder stored as the view's tag, and a recycled cell only has its text
 * replaced. The system-default flag reaches the text view only when a cell is first inflated.
 */
package com.melvenex.iFOX.ui.main.view.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melvenex.iFOX.R;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;
import com.melvenex.swapshop.library.widget.emoji.util.Emojicon;

import java.util.List;

/**
 * Every constructor binds the same item layout; the two without a flag leave system defaults off.
 */
class EmojiconGridAdapter extends ArrayAdapter<Emojicon> {

    class EmojiconViewHolder {
        EmojiconTextView icon;
    }

    private boolean useSystemDefault = false;


    public EmojiconGridAdapter(Context context, List<Emojicon> data) {
        super(context, R.layout.emojicon_item, data);
        this.useSystemDefault = false;
    }

    public EmojiconGridAdapter(Context context, List<Emojicon> data, boolean useSystemDefaults) {
        super(context, R.layout.emojicon_item, data);
        this.useSystemDefault = useSystemDefaults;
    }

    public EmojiconGridAdapter(Context context, Emojicon[] data) {
        super(context, R.layout.emojicon_item, data);
        this.useSystemDefault = false;
    }

    public EmojiconGridAdapter(Context context, Emojicon[] data, boolean useSystemDefaults) {
        super(context, R.layout.emojicon_item, data);
        this.useSystemDefault = useSystemDefaults;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        EmojiconViewHolder holder;
        if (v == null) {
            v = View.inflate(getContext(), R.layout.emojicon_item, null);
            holder = new EmojiconViewHolder();
            holder.icon = (EmojiconTextView) v.findViewById(R.id.emojicon_icon);
            // Set only here, so a reused cell keeps the flag it was created with.
            holder.icon.setUseSystemDefault(useSystemDefault);
            v.setTag(holder);
        } else {
            holder = (EmojiconViewHolder) v.getTag();
        }
        Emojicon emoji = getItem(position);
        holder.icon.setText(emoji.getEmoji());

        return v;
    }
}
