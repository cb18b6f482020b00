package com.example.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值格式化
 */
public class ConvertUtils {
    /**
     * Cuts a number string to two decimals without rounding up, e.g. "12.345" gives "12.34" and
     * "5" gives "5.00". The result is a plain number that Double.parseDouble reads back.
     */
    public static String subToTwo(String num) {
        return new BigDecimal(num).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Same as subToTwo with four decimals.
     */
    public static String subToFour(String num) {
        return new BigDecimal(num).setScale(4, RoundingMode.DOWN).toPlainString();
    }
}
