/*
 * Supplies the people page's emoji, faces first and hand gestures last, as a single array of
 * Emojicon objects shared through DATA.
 */
package com.melvenex.swapshop.library.widget.emoji.util;

/**
 * The emoji of the people page: faces and hands.
 */
public class People {
    /**
     * Ten full rows of six and a last row of two give 62 entries; every one lies above U+FFFF, so
     * each getEmoji() string is a surrogate pair of two chars, and since final covers only the
     * reference, writing into the array changes what every reader sees.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            new Emojicon("😀"), new Emojicon("😁"), new Emojicon("😂"), new Emojicon("😃"), new Emojicon("😄"), new Emojicon("😅"),
            new Emojicon("😆"), new Emojicon("😇"), new Emojicon("😈"), new Emojicon("😉"), new Emojicon("😊"), new Emojicon("😋"),
            new Emojicon("😌"), new Emojicon("😍"), new Emojicon("😎"), new Emojicon("😏"), new Emojicon("😐"), new Emojicon("😑"),
            new Emojicon("😒"), new Emojicon("😓"), new Emojicon("😔"), new Emojicon("😕"), new Emojicon("😖"), new Emojicon("😗"),
            new Emojicon("😘"), new Emojicon("😙"), new Emojicon("😚"), new Emojicon("😛"), new Emojicon("😜"), new Emojicon("😝"),
            new Emojicon("😞"), new Emojicon("😟"), new Emojicon("😠"), new Emojicon("😡"), new Emojicon("😢"), new Emojicon("😣"),
            new Emojicon("😤"), new Emojicon("😥"), new Emojicon("😦"), new Emojicon("😧"), new Emojicon("😨"), new Emojicon("😩"),
            new Emojicon("😪"), new Emojicon("😫"), new Emojicon("😬"), new Emojicon("😭"), new Emojicon("😮"), new Emojicon("😯"),
            new Emojicon("😰"), new Emojicon("😱"), new Emojicon("😲"), new Emojicon("😳"), new Emojicon("😴"), new Emojicon("😵"),
            new Emojicon("😶"), new Emojicon("😷"), new Emojicon("👍"), new Emojicon("👎"), new Emojicon("👏"), new Emojicon("👋"),
            new Emojicon("🙏"), new Emojicon("💪"),
    };
}
