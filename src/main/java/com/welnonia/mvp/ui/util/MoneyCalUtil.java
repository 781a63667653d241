/*
 * Parses amount strings to BigDecimal and does one operation at full precision. Only the result is
 * rounded, half up, to two places.
 */
package com.welnonia.mvp.ui.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as text, computed in BigDecimal. Results have two decimals ("12.50"); empty or unreadable
 * input counts as 0.
 */
public class MoneyCalUtil {
    public static final String MONEY_SIGN = "¥";

    public static String formatMoney(String money) {
        return format(parse(money));
    }

    public static String moneyAdd(String a, String b) {
        return format(parse(a).add(parse(b)));
    }

    public static String moneySub(String a, String b) {
        return format(parse(a).subtract(parse(b)));
    }

    public static String moneyMul(String a, String b) {
        return format(parse(a).multiply(parse(b)));
    }

    /**
     * For display: the sign before the two-decimal amount, e.g. "¥20.00".
     */
    public static String handleMoneyStr(String money) {
        return MONEY_SIGN + formatMoney(money);
    }

    private static BigDecimal parse(String money) {
        if (TextUtils.isEmpty(money)) {
            return BigDecimal.ZERO;
        }
        try {
            // Both yuan signs and thousands separators are stripped first, so "¥1,200.5" parses as
            // 1200.5; any other stray character makes the value 0.
            return new BigDecimal(money.replace(MONEY_SIGN, "").replace("￥", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(BigDecimal value) {
        // toPlainString keeps large values out of exponent form. Because rounding happens once at
        // the end, moneyMul("1.005", "1") gives "1.01".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
