/*
 * Two public float constants, both 300, for the crop window size.
 */
package com.melvenex.iFOX.ui.main.view;

/**
 * 裁剪框尺寸，头像裁剪后按此大小缩放再上传
 */
public class CropWindow {
    public static final float DEFAULT_MIN_WDITH = 300f;
    public static final float DEFAULT_MIN_HEIGHT = 300f;
}
