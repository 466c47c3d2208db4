/*
 * Takes the first non-blank character of a name. A Han character is first transliterated to ASCII
 * Latin through ICU. The character is then upper-cased, and anything outside A to Z gives "#".
 */
package com.obdenix.uubaoku.util;

import android.icu.text.Transliterator;

/**
 * Index letter of a name for alphabetic lists: "A".."Z" (Chinese by its pinyin), else "#".
 */
public class PinyinUtil {
    private static Transliterator toLatin;

    public static String getFirstLetter(String text) {
        if (text == null || text.trim().isEmpty()) return "#";
        String first = text.trim().substring(0, 1);
        char c = first.charAt(0);
        if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
            // The ICU transliterator is built on the first Han input and kept in the static field
            // for later calls.
            if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            first = toLatin.transliterate(first);
            if (first.isEmpty()) return "#";
            c = first.charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
