/*
 * Generic long-click callback; unlike the item-click one, the typed item comes first and the int
 * second.
 */
package com.melvenex.iFOX.clicklistener;

public interface RecyclerViewLongClickListener<T> {
    public void onLongClickListener(T t, int i);
}
