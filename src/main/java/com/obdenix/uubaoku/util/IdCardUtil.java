/*
 * Checks for a six-digit pay password and checks an ID number by handing it to
 * CommonUtils.isIdCard.
 */
package com.obdenix.uubaoku.util;

/**
 * Pay-password and ID-number checks.
 */
public class IdCardUtil {

    public static boolean isSixDigit(String s) {
        return s != null && s.matches("\\d{6}");
    }

    public static boolean isValid(String id) {
        return id != null && CommonUtils.isIdCard(id);
    }
}
