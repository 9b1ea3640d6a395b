/*
 * Single callback with no arguments; implementers react when notifyAt is called.
 */
package com.melvenex.iFOX.clicklistener;

public interface OnEditTextUtilJumpListener {
    void notifyAt();
}
