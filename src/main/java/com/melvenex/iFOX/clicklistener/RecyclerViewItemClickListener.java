/*
 * Generic item-click callback that passes the clicked view, its position and its typed data item.
 */
package com.melvenex.iFOX.clicklistener;

import android.view.View;

public interface RecyclerViewItemClickListener<T> {

    public void onItemClick(View view, int position, T data);

}
