/*
 * Supplies the objects page's emoji as one array of Emojicon objects, created when the class is
 * first initialised and shared by every caller that reads DATA.
 */
package com.melvenex.swapshop.library.widget.emoji.util;

/**
 * The emoji of the objects page: things, food and sport.
 */
public class Objects {
    /**
     * Entries stay in source order, six to a row, 57 in all; the trailing comma after the last one
     * is allowed by Java's array initialiser, and final keeps only the reference fixed, not the
     * elements.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            new Emojicon("🎄"), new Emojicon("🎁"), new Emojicon("🎈"), new Emojicon("🎉"), new Emojicon("🎊"), new Emojicon("🎀"),
            new Emojicon("🎃"), new Emojicon("🎅"), new Emojicon("🔔"), new Emojicon("🎵"), new Emojicon("🎶"), new Emojicon("🎤"),
            new Emojicon("🎧"), new Emojicon("🎸"), new Emojicon("🎹"), new Emojicon("🎮"), new Emojicon("📷"), new Emojicon("📱"),
            new Emojicon("💻"), new Emojicon("📺"), new Emojicon("📻"), new Emojicon("💡"), new Emojicon("🔦"), new Emojicon("📖"),
            new Emojicon("📚"), new Emojicon("📝"), new Emojicon("📧"), new Emojicon("📦"), new Emojicon("💰"), new Emojicon("💳"),
            new Emojicon("💎"), new Emojicon("🔑"), new Emojicon("🔒"), new Emojicon("🔨"), new Emojicon("💊"), new Emojicon("💉"),
            new Emojicon("☕"), new Emojicon("🍺"), new Emojicon("🍻"), new Emojicon("🍷"), new Emojicon("🍰"), new Emojicon("🎂"),
            new Emojicon("🍔"), new Emojicon("🍟"), new Emojicon("🍕"), new Emojicon("🍦"), new Emojicon("🍎"), new Emojicon("🍊"),
            new Emojicon("🍉"), new Emojicon("🍓"), new Emojicon("🍇"), new Emojicon("🍚"), new Emojicon("🍜"), new Emojicon("🍣"),
            new Emojicon("⚽"), new Emojicon("🏀"), new Emojicon("🏆"),
    };
}
