/*
 * Supplies the places page's emoji as one array of Emojicon objects, read by every caller through
 * the static DATA field.
 */
package com.melvenex.swapshop.library.widget.emoji.util;

/**
 * The emoji of the places page: buildings, sights and transport.
 */
public class Places {
    /**
     * Seven rows of six and one lone entry give 43; a few, such as ⛪ and ⛲, fit in one Java char,
     * while most take a surrogate pair of two.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            new Emojicon("🏠"), new Emojicon("🏡"), new Emojicon("🏫"), new Emojicon("🏢"), new Emojicon("🏣"), new Emojicon("🏥"),
            new Emojicon("🏦"), new Emojicon("🏪"), new Emojicon("🏨"), new Emojicon("💒"), new Emojicon("⛪"), new Emojicon("🏰"),
            new Emojicon("🗼"), new Emojicon("🗽"), new Emojicon("🗻"), new Emojicon("⛺"), new Emojicon("⛲"), new Emojicon("🌋"),
            new Emojicon("🌁"), new Emojicon("🌃"), new Emojicon("🌅"), new Emojicon("🌇"), new Emojicon("🌉"), new Emojicon("🎡"),
            new Emojicon("🎢"), new Emojicon("🚂"), new Emojicon("🚄"), new Emojicon("🚇"), new Emojicon("🚌"), new Emojicon("🚕"),
            new Emojicon("🚗"), new Emojicon("🚓"), new Emojicon("🚑"), new Emojicon("🚒"), new Emojicon("🚲"), new Emojicon("✈️"),
            new Emojicon("🚀"), new Emojicon("⛵"), new Emojicon("🚢"), new Emojicon("🚥"), new Emojicon("⛽"), new Emojicon("🏁"),
            new Emojicon("🗾"),
    };
}
