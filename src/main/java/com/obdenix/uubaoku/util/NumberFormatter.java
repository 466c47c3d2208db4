package com.obdenix.uubaoku.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and number text: format/formatPrice/formatAmount always give two decimals ("9.90"),
 * formatFlexible/formatAuto drop trailing zeros ("9.9", "10"), formatInteger rounds to a whole number.
 */
public class NumberFormatter {

    public static String format(double value) {
        return scaled(value, 2).toPlainString();
    }

    public static String formatPrice(double value) {
        return format(value);
    }

    public static String formatAmount(double value) {
        return format(value);
    }

    public static String formatFlexible(double value) {
        BigDecimal d = scaled(value, 2).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    public static String formatAuto(double value) {
        return formatFlexible(value);
    }

    public static String formatInteger(double value) {
        return scaled(value, 0).toPlainString();
    }

    /** part / whole as a fraction (0.25 for 25 of 100). */
    public static double percent(double part, double whole) {
        return whole == 0 ? 0 : part / whole;
    }

    private static BigDecimal scaled(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP);
    }
}
