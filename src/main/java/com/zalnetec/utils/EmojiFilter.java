package com.zalnetec.utils;

public class EmojiFilter {

    /**
     * True when the text holds an emoji or pictograph: a character outside the Basic Multilingual
     * Plane, or one of the symbol blocks, joiners and selectors that make up emoji.
     */
    public static boolean containsEmoji(String source) {
        int i = 0;
        while (i < source.length()) {
            int cp = source.codePointAt(i);
            if (cp > 0xFFFF
                    || (cp >= 0x2300 && cp <= 0x23FF)
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0x200D || cp == 0x20E3 || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
