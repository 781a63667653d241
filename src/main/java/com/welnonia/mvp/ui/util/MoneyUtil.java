/*
 * Static helpers for strings and money. They cover null and blank checks, URL-encoding of
 * non-ASCII text, anchor and entity handling, full-width and half-width conversion, and masking of
 * phone and card-like strings. They also format amounts held in hundredths (fen) as yuan, with two
 * or four decimals. getDouble and getInt fall back to 0 on empty or malformed input, while the
 * BigDecimal arithmetic methods throw on malformed text. The only shared state is the compiled
 * anchor-tag Pattern.
 */
package com.welnonia.mvp.ui.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyUtil {
    /**
     * 字符串为null或长度为0 <Br>
     * isEmpty:
     * <p>
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 字符串为null或全为空格<Br>
     * isBlank:
     * <p>
     *
     * @param str
     * @return
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * <Br>
     * isEquals:判断两个对象是否相等 <p>
     *
     * @param actual
     * @param expected
     * @return
     */
    public static boolean isEquals(String actual, String expected) {
        // The == check covers both-null and same-instance cases. Otherwise a null actual matches
        // only a null expected.
        return actual == expected || (actual == null ? expected == null : actual.equals(expected));
    }

    /**
     * null string to empty string <Br>
     * nullStrToEmpty: <p>
     *
     * @param str
     * @return
     */
    public static String nullStrToEmpty(String str) {
        return (str == null ? "" : str);
    }

    /**
     * 首字母大写 capitalizeFirstLetter:
     * <p>
     *
     * @param str
     * @return
     */
    public static String capitalizeFirstLetter(String str) {
        if (isEmpty(str)) {
            return str;
        }
        char c = str.charAt(0);
        // Returns str unchanged when the first char is not a letter or is already upper case, as
        // with "1abc" or "Abc"; "abc" becomes "Abc".
        return (!Character.isLetter(c) || Character.isUpperCase(c)) ? str : new StringBuilder(str.length()).append(Character.toUpperCase(c)).append(str.substring(1)).toString();
    }

    /**
     * encoded in utf-8 <Br>
     * utf8Encode:
     * <p>
     *
     * @param str
     * @return
     * @throws
     */
    public static String utf8Encode(String str) {
        // Equal byte and char counts from getBytes are taken to mean nothing needs encoding, so
        // plain ASCII, spaces included, is returned as is. Otherwise the whole string is
        // URL-encoded, which also turns spaces into '+'.
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return str;
    }

    /**
     * encoded in utf-8, 编码失败时返回defultReturn <Br>
     * utf8Encode:
     * <p>
     *
     * @param str
     * @param defultReturn
     * @return
     */
    public static String utf8Encode(String str, String defultReturn) {
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Unlike the one-argument overload, an encoding failure yields defultReturn
                // instead of an exception.
                return defultReturn;
            }
        }
        return str;
    }

    /**
     * 获取&lt;a&gt;标签中的内容
     */
    private static Pattern aHrefPattern = Pattern.compile(".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*", Pattern.CASE_INSENSITIVE);

    public static String getHrefInnerHtml(String href) {
        if (isEmpty(href)) {
            return "";
        }
        // matches() must cover the whole input. The greedy leading .* means that with several
        // links only the last one's text is returned, so "<a>x</a><a>y</a>" gives "y". Empty link
        // text, multi-line input or non-anchor text fail the match and come back unchanged.
        Matcher aPatternMatcher = aHrefPattern.matcher(href);
        if (aPatternMatcher.matches()) {
            return aPatternMatcher.group(1);
        }
        return href;
    }

    /**
     * 对常见的转义字符进行转义<br>
     * htmlEscapeCharsToString: <p>
     *
     * @param source
     * @return
     */
    public static String htmlEscapeCharsToString(String source) {
        // &amp; is replaced after &lt; and &gt;, so "&amp;lt;" becomes "&lt;", not "<".
        return TextUtils.isEmpty(source) ? source : source.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&amp;", "&");
    }

    /**
     * 全角转半角<Br>
     * fullWidthToHalfWidth:
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     * 全角转半角 包含全角空格
     * <p>
     *
     * @param s
     * @return
     */
    public static String fullWidthToHalfWidth(String s) {
        if (isEmpty(s)) {
            return s;
        }
        char[] source = s.toCharArray();
        for (int i = 0; i < source.length; i++) {
            if (source[i] == 12288) {
                source[i] = ' ';
                continue;
            }
            if (source[i] >= 65281 && source[i] <= 65374) {
                // For example, full-width 'Ａ' (65313) minus 65248 gives 65, which is ASCII 'A'.
                // Characters outside the range are left as they are.
                source[i] = (char) (source[i] - 65248);
            } else {
                source[i] = source[i];
            }
        }
        return new String(source);
    }

    /**
     * 半角转全角<Br>
     * halfWidthToFullWidth:
     * <p>
     *
     * @param s
     * @return
     */
    public static String halfWidthToFullWidth(String s) {
        if (isEmpty(s)) {
            return s;
        }
        char[] src = s.toCharArray();
        for (int i = 0; i < src.length; i++) {
            if (src[i] == ' ') {
                src[i] = (char) 12288;
                continue;
            }
            if (src[i] >= 33 && src[i] <= 126) {
                // This is the inverse mapping: 'A' (65) plus 65248 gives 65313. Only the ASCII
                // space and chars 33 to 126 change.
                src[i] = (char) (src[i] + 65248);
            } else {
                src[i] = src[i];
            }
        }
        return new String(src);
    }

    /**
     * 将手机号码替换为如：186****6666<Br>
     * replacePhoneNo:
     * <p>
     *
     * @param phone
     * @return
     */
    public static String replacePhoneNo(String phone) {
        if (isEmpty(phone)) {
            return phone;
        }
        // Keeps the first 3 chars and everything from index 7, so "18612346666" gives
        // "186****6666" and a 12-char input keeps 5 trailing chars. Shorter input is returned
        // unchanged.
        if (phone.length() >= 11) {
            String star = "****";
            String start = phone.substring(0, 3);
            String middle = phone.substring(3, 7);
            String lastPhone = phone.substring(7);
            return start + star + lastPhone;
        }
        return phone;
    }

    //分转换元 四舍五入保留两位小数
    public static String decimalFormatPrice(int price) {
        // The price is in hundredths, so 12345 becomes "123.45" and -5 becomes "-0.05".
        return String.format("%.2f", price / 100.0);
    }

    //分转换元 四舍五入保留两位小数
    public static String decimalFormatPrice(long price) {
        return String.format("%.2f", price / 100.0);
    }

    //四舍五入保留两位小数

    public static String decimalFormatPrice(double price) {
        // Multiplying and then dividing by 100 leaves the value as it was, so unlike the int and
        // long overloads this one takes yuan: 3.456 gives "3.46".
        price = price * 100;

        return String.format("%.2f", price / 100);
    }

    /**
     * 数据类型转换double  四舍五入保留两位小数
     *
     * @param price
     * @return
     */
    public static String decimalFormatPrice(String price) {
        // Goes through getDouble, so null, empty or non-numeric text formats as "0.00", while
        // "12.5" gives "12.50".
        double c = getDouble(price);
        c = c * 100;
        return String.format("%.2f", c / 100);//小数保留两位
    }


    //分转元 保留两位小数
    public static String decimalFormatPrice2(int price) {

        // Unlike decimalFormatPrice(int), this groups thousands: 1234567 hundredths gives
        // "12,345.67" in an English locale.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(price / 100.0);
    }

    public static String decimalFormatHjbRate(double rate) {
        // Uses four decimal places with grouping, and the rate is used as given without dividing
        // by 100.
        DecimalFormat df = new DecimalFormat("#,##0.0000");
        return df.format(rate);
    }

    //保留两位小数  数据类型转换double
    public static String decimalFormatFor2Rate(double rate) {
        // Uses the same pattern as decimalFormatPrice2 but with no division. DecimalFormat rounds
        // half-even by default, unlike the HALF_UP BigDecimal methods below.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(rate);
    }

    public static String decimalFormatHjbPrice(double price) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Divides by 100, so the input is in hundredths: 12345.0 gives "123.45".
        return df.format(price / 100);
    }

    public static String decimalFormatHjb4Price(double price) {
        DecimalFormat df = new DecimalFormat("#,##0.0000");
        // Shows hundredths with four decimals, so 12345.0 gives "123.4500".
        return df.format(price / 100);
    }


    /**
     * 数据类型转换，为空或格式错误时返回0
     *
     * @param d
     * @return
     */
    public static double getDouble(String d) {
        double result = 0;
        // TextUtils.isEmpty treats null and "" alike, and parse failures are swallowed, leaving 0.
        // Double.valueOf also accepts forms such as "1e3" and "NaN".
        if (!TextUtils.isEmpty(d)) {
            try {
                result = Double.valueOf(d);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * 数据类型转换，为空或格式错误时返回0
     *
     * @param d
     * @return
     */
    public static int getInt(String d) {
        int result = 0;
        if (!TextUtils.isEmpty(d)) {
            // Integer.valueOf rejects decimals and out-of-range values, so "1.5" or "3000000000"
            // also give 0.
            try {
                result = Integer.valueOf(d);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }


    /**
     * 分转换元(单位) 元P10000 千P1000
     *
     * @param money 金额（分）
     * @return
     */
    public static String decimalRMB(long money) {
        String result = "";
        // Integer division drops the fen, so 199 gives 1 yuan. Anything under 100 fen, negatives
        // included, returns "0元".
        long yuan = money / 100;//除以100获得元数
        if (yuan < 1) {
            result = "0元";
            return result;
        }
        StringBuffer buf = new StringBuffer();
        if (yuan >= 10000) {
            buf.append(yuan / 10000).append("万");
        }

        // The first branch handles amounts above 10000 by keeping the remainder below 10000, and
        // the second handles 1000 to 9999. Exactly 10000 matches neither, so yuan stays 10000, the
        // last check skips it, and the result is "1万元".
        if (yuan > 1000 && yuan > 10000) {
            yuan = yuan - (yuan / 10000 * 10000);//获得剩余元数
            if (yuan / 1000 > 0) {
                buf.append(yuan / 1000).append("千");
                yuan = yuan - (yuan / 1000 * 1000);//获得剩余元数
            }
        } else if (yuan >= 1000 && yuan < 10000) {
            buf.append(yuan / 1000).append("千");
            yuan = yuan - (yuan / 1000 * 1000);//获得剩余元数
        }

        // Appends any nonzero leftover under 1000, so 123456 yuan gives "12万3千456元" and 10500
        // gives "1万500元".
        if (yuan < 1000 && yuan % 1000 > 0) {
            buf.append(yuan % 1000);
        }
        buf.append("元");
        result = buf.toString();
        return result;
    }


    /**
     * String类型相乘 （四舍五入运算）
     *
     * @param multiplier1
     * @param multiplier2
     * @return
     */
    public static String multiply(String multiplier1, String multiplier2) {
        String result = "0";
        if (TextUtils.isEmpty(multiplier1)) {
            return result;
        }

        if (TextUtils.isEmpty(multiplier2)) {
            return result;
        }
        // Empty operands already returned "0", but malformed text still makes BigDecimal throw
        // NumberFormatException.
        BigDecimal factor1 = new BigDecimal(multiplier1);
        BigDecimal factor2 = new BigDecimal(multiplier2);
        BigDecimal product = factor1.multiply(factor2);
        // Rounds HALF_UP to two places: "0.335" times "3" is 1.005, which becomes "1.01".
        product = product.setScale(2, RoundingMode.HALF_UP);
        result = product.toString();
        return result;
    }


    /**
     * String类型相除 (四舍五入)
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return
     */
    public static String divide(String dividend, String divisor) {
        String result = "0.00";
        if (TextUtils.isEmpty(dividend)) {
            return result;
        }
        BigDecimal divid = new BigDecimal(dividend);
        BigDecimal dis = new BigDecimal(divisor);
        // Only the dividend is checked for empty. A zero divisor throws ArithmeticException. "10"
        // divided by "3" gives "3.33".
        BigDecimal quotient = divid.divide(dis, 2, RoundingMode.HALF_UP);
        result = quotient.toString();
        return result;
    }

    /**
     * String类型保留两位小数
     *
     * @param arg
     * @return
     */
    public static String retained2SignificantFigures(String arg) {
        BigDecimal big = new BigDecimal(arg);
        // Rounds HALF_UP to two decimal places, so "123.456" gives "123.46" and "5" gives "5.00".
        big = big.setScale(2, RoundingMode.HALF_UP);
        arg = big.toString();
        return arg;
    }

    /**
     * yyyy-MM-dd  » yyyy年MM月dd日
     *
     * @return
     */
    public static String timeDayByDay(String s) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Unparseable text surfaces as ParseException to the caller, and both formats are built
        // per call with the default locale and time zone.
        Date date = sdf.parse(s);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");

        String ctime = formatter.format(date);


        return ctime;
    }


    /**
     * 隐藏中间数字
     *
     * @param str
     * @return
     */
    public static String getHideMidStr(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            // Keeps the first 3 and last 4 chars and stars the rest, so the length is kept:
            // "13812345678" gives "138****5678". Strings of 7 or fewer chars come back unchanged.
            if (i >= 3 && i < (len - 4)) {
                result.append("*");
            } else {
                result.append(str.charAt(i));
            }
        }

        return result.toString();
    }

    /**
     * 隐藏中间数字（保留前四位和后四位）
     *
     * @param str
     * @return
     */
    public static String getHideMidStr2(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            // Keeps 4 leading chars instead of 3, and strings of 8 or fewer chars come back
            // unchanged.
            if (i >= 4 && i < (len - 4)) {
                result.append("*");
            } else {
                result.append(str.charAt(i));
            }
        }

        return result.toString();
    }

    /**
     * 截取后num位
     *
     * @param str
     * @return
     */
    public static String getEndStr(String str, int num) {
        // Returns str itself when it is null or no longer than num, while ("6222001234", 4) gives
        // "1234".
        if (str != null && str.length() > num) {
            return str.substring(str.length() - num);
        }
        return str;
    }

    /**
     * 计算预期收益 从sdgains中获取信息
     *
     * @param sdGains = 6%-13%
     * @return
     */
    public static String getProfit(String sdGains) {

        //6%-13%
        if (sdGains.indexOf("-") != -1) {
            // Keeps the text before the first '-', so "6%-13%" gives "6%". A null sdGains throws
            // NullPointerException at indexOf.
            String[] strings = sdGains.split("-");
            return strings[0];

        }

        //6%
        return sdGains;

    }


    /**
     * String类型相加
     *
     * @param v1
     * @param v2
     * @return
     */
    public static String add(String v1, String v2) {

        BigDecimal b1 = new BigDecimal(v1);

        BigDecimal b2 = new BigDecimal(v2);

        // Malformed or null operands throw. The sum keeps the larger scale, so "1.5" plus "2.25"
        // gives "3.75".
        return b1.add(b2).toString();
    }


    /**
     * 去掉字符串最后一位
     *
     * @param string
     * @return
     */
    public static String removeLastSign(String string) {

        // An empty string makes substring(0, -1) throw, while "a,b," gives "a,b".
        return string.substring(0, string.length() - 1);
    }
}
