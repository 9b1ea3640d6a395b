/*
 * Supplies the nature page's emoji as one array of Emojicon objects, built once when the class is
 * first used and shared by every reader of DATA.
 */
package com.melvenex.swapshop.library.widget.emoji.util;

/**
 * The emoji of the nature page: animals, plants and weather.
 */
public class Nature {
    /**
     * final fixes only the array reference, so an element can still be replaced; entries run six
     * per source row, 54 in all, and most lie above U+FFFF, so their text is two Java chars.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            new Emojicon("🐶"), new Emojicon("🐱"), new Emojicon("🐭"), new Emojicon("🐹"), new Emojicon("🐰"), new Emojicon("🐻"),
            new Emojicon("🐼"), new Emojicon("🐨"), new Emojicon("🐯"), new Emojicon("🐮"), new Emojicon("🐷"), new Emojicon("🐸"),
            new Emojicon("🐵"), new Emojicon("🐔"), new Emojicon("🐧"), new Emojicon("🐦"), new Emojicon("🐤"), new Emojicon("🐝"),
            new Emojicon("🐞"), new Emojicon("🐌"), new Emojicon("🐙"), new Emojicon("🐠"), new Emojicon("🐬"), new Emojicon("🐳"),
            new Emojicon("🐎"), new Emojicon("🐢"), new Emojicon("🐍"), new Emojicon("🐘"), new Emojicon("🐫"), new Emojicon("🐑"),
            new Emojicon("💐"), new Emojicon("🌸"), new Emojicon("🌷"), new Emojicon("🍀"), new Emojicon("🌹"), new Emojicon("🌻"),
            new Emojicon("🌺"), new Emojicon("🍁"), new Emojicon("🍃"), new Emojicon("🍂"), new Emojicon("🌿"), new Emojicon("🌵"),
            new Emojicon("🌴"), new Emojicon("🌞"), new Emojicon("🌝"), new Emojicon("🌛"), new Emojicon("🌙"), new Emojicon("⭐"),
            new Emojicon("☀️"), new Emojicon("☁️"), new Emojicon("⚡"), new Emojicon("❄️"), new Emojicon("🌈"), new Emojicon("🌊"),
    };
}
