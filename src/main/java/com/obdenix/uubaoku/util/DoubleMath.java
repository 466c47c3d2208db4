/*
 * Adds, subtracts, multiplies, divides, rounds and compares doubles by first turning each operand
 * into a BigDecimal built from its shortest decimal text. The arithmetic is then exact on those
 * digits, and only the final doubleValue rounds. Division and rounding both round half-up.
 */
package com.obdenix.uubaoku.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles (through BigDecimal of their decimal text), so that
 * 0.1 + 0.2 gives 0.3.
 */
public class DoubleMath {
    private static final int DEFAULT_SCALE = 10;

    public static double add2(double a, double b) {
        return big(a).add(big(b)).doubleValue();
    }

    public static double subtract2(double a, double b) {
        return big(a).subtract(big(b)).doubleValue();
    }

    public static double multiply2(double a, double b) {
        return big(a).multiply(big(b)).doubleValue();
    }

    public static double divide(double a, double b) {
        return divideDefault(a, b);
    }

    public static double divideDefault(double a, double b) {
        // Divides to ten decimal places, rounding half-up; a zero divisor makes BigDecimal throw
        // ArithmeticException instead of giving infinity.
        return big(a).divide(big(b), DEFAULT_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDouble(double value, int scale) {
        return big(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundString(String value, int scale) {
        return roundDouble(Double.parseDouble(value), scale);
    }

    public static boolean isEqual(double a, double b) {
        // Compares values, not scales, so 1.0 and 1.00 are equal.
        return big(a).compareTo(big(b)) == 0;
    }

    /**
     * A NaN or infinite input makes the BigDecimal constructor throw NumberFormatException, so
     * every public method above fails on such values.
     */
    private static BigDecimal big(double d) {
        return new BigDecimal(Double.toString(d));
    }
}
