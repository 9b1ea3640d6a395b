/*
 * Wraps one animation loaded from a resource; setLinearInterpolator returns the same object so it
 * can be chained between the constructor and startAnimation.
 */
package com.melvenex.iFOX.ui.photoselector.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

/**
 * Loads an animation resource and plays it on a view.
 */
public class AnimationUtil {
	private Animation animation;

	public AnimationUtil(Context context, int animResId) {
		animation = AnimationUtils.loadAnimation(context, animResId);
	}

	public AnimationUtil setLinearInterpolator() {
		animation.setInterpolator(new LinearInterpolator());
		return this;
	}

	/**
	 * The same Animation instance is reused on every call.
	 */
	public void startAnimation(View view) {
		view.startAnimation(animation);
	}
}
