/*
 * Does double arithmetic through BigDecimal, converting the exact decimal result back.
 */
package com.example.common.utils;

import java.math.BigDecimal;

/**
 * 精确的加减乘运算，避免 double 直接运算的误差
 */
public class DoubleUtil {
    public static double sum(double d1, double d2) {
        // valueOf works from each double's shortest decimal string, so sum(0.1, 0.2) returns 0.3,
        // not 0.30000000000000004.
        return BigDecimal.valueOf(d1).add(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double sub(double d1, double d2) {
        return BigDecimal.valueOf(d1).subtract(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static double mul(double d1, double d2) {
        return BigDecimal.valueOf(d1).multiply(BigDecimal.valueOf(d2)).doubleValue();
    }
}
