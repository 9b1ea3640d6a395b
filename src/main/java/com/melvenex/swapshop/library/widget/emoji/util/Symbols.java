/*
 * Supplies the symbols page's emoji as one shared array of Emojicon objects, built once and read
 * through DATA.
 */
package com.melvenex.swapshop.library.widget.emoji.util;

/**
 * The emoji of the symbols page: hearts, marks and signs.
 */
public class Symbols {
    /**
     * Eight full rows of six and a last row of five give 53 entries; their text lengths differ, ❌
     * being one Java char and 💔 a surrogate pair of two, so nothing should assume one char per
     * emoji.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            new Emojicon("❤️"), new Emojicon("💔"), new Emojicon("💕"), new Emojicon("💖"), new Emojicon("💗"), new Emojicon("💘"),
            new Emojicon("💙"), new Emojicon("💚"), new Emojicon("💛"), new Emojicon("💜"), new Emojicon("💝"), new Emojicon("💞"),
            new Emojicon("💟"), new Emojicon("✅"), new Emojicon("❌"), new Emojicon("⭕"), new Emojicon("❓"), new Emojicon("❗"),
            new Emojicon("💯"), new Emojicon("🔞"), new Emojicon("🚫"), new Emojicon("⛔"), new Emojicon("♻️"), new Emojicon("💤"),
            new Emojicon("💢"), new Emojicon("💥"), new Emojicon("💦"), new Emojicon("💨"), new Emojicon("💫"), new Emojicon("💬"),
            new Emojicon("🔝"), new Emojicon("🆙"), new Emojicon("🆒"), new Emojicon("🆕"), new Emojicon("🆓"), new Emojicon("🆗"),
            new Emojicon("🆘"), new Emojicon("✔️"), new Emojicon("✖️"), new Emojicon("➕"), new Emojicon("➖"), new Emojicon("➗"),
            new Emojicon("➰"), new Emojicon("🔃"), new Emojicon("🔜"), new Emojicon("🔙"), new Emojicon("🔛"), new Emojicon("⬆️"),
            new Emojicon("⬇️"), new Emojicon("⬅️"), new Emojicon("➡️"), new Emojicon("🔴"), new Emojicon("🔵"),
    };
}
