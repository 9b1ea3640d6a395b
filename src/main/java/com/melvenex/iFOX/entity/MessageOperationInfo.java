/*
 * Describes one operation entry by an int image value, a title and the click listener to run, all
 * set and read through accessors.
 */
package com.melvenex.iFOX.entity;

import android.view.View;

public class MessageOperationInfo {
	private int operationImage;
	private String operationTitle;
	/**
	 * The listener is held by reference, so whatever it captures, such as a view, stays reachable
	 * while this object lives.
	 */
	private View.OnClickListener onClickListener;

	public int getOperationImage() {
		return operationImage;
	}

	public String getOperationTitle() {
		return operationTitle;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOperationImage(int operationImage) {
		this.operationImage = operationImage;
	}

	public void setOperationTitle(String operationTitle) {
		this.operationTitle = operationTitle;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
