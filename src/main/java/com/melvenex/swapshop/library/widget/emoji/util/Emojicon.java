package com.melvenex.swapshop.library.widget.emoji.util;

/**
 * One emoji the panel offers, held as its text.
 */
public class Emojicon {
    private String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
