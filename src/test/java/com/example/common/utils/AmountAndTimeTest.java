/*
 * Checks ConvertUtils truncation, DoubleUtil arithmetic, and the TimeUtils countdown and
 * relative-time texts. Each time is built from the current clock, so the expected strings hold
 * whenever the tests run.
 */
package com.example.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The amount and time helpers as the wallet, task and comment screens use them. */
public class AmountAndTimeTest {
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void balancesAreCutToTwoDecimalsWithoutRounding() {
        // 12.349 gives 12.34, not 12.35, and a whole number is padded to two places.
        assertEquals("12.34", ConvertUtils.subToTwo("12.349"));
        assertEquals("5.00", ConvertUtils.subToTwo("5"));
        assertEquals("0.1234", ConvertUtils.subToFour("0.12345"));
    }

    @Test
    public void amountArithmeticHasNoBinaryError() {
        // A delta of 0 demands exact equality, which plain double math misses: 0.1 * 3 is
        // 0.30000000000000004.
        assertEquals(0.3, DoubleUtil.mul(0.1, 3), 0);
        assertEquals(0.1, DoubleUtil.sub(1.0, 0.9), 0);
        assertEquals(0.3, DoubleUtil.sum(0.1, 0.2), 0);
    }

    @Test
    public void taskEndTimeShowsTheTimeLeft() {
        // The spare 30 s keeps the gap above 1 day 2 h 3 min while the test runs, so the minutes
        // do not drop to 2.
        long end = System.currentTimeMillis() + ((24 + 2) * 60 + 3) * MINUTE + 30000;
        assertEquals("1天2小时3分", TimeUtils.getDatePoor(TimeUtils.millis2String(end)));
        // An end time that has already passed shows all zeros, not negative values.
        assertEquals("0天0小时0分", TimeUtils.getDatePoor(TimeUtils.millis2String(System.currentTimeMillis() - MINUTE)));
    }

    @Test
    public void commentTimesAreRelative() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.convertTimeToFormat(TimeUtils.millis2String(now - 1000)));
        // Each extra second keeps the gap just past the unit boundary.
        assertEquals("5分钟前", TimeUtils.convertTimeToFormat(TimeUtils.millis2String(now - 5 * MINUTE - 1000)));
        assertEquals("3小时前", TimeUtils.convertTimeToFormat(TimeUtils.millis2String(now - 180 * MINUTE - 1000)));
        assertEquals("2天前", TimeUtils.convertTimeToFormat(TimeUtils.millis2String(now - 48 * 60 * MINUTE - 1000)));
        // Text that does not parse as a time comes back unchanged.
        assertEquals("not a time", TimeUtils.convertTimeToFormat("not a time"));
    }
}
