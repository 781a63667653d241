package com.welnonia.mvp.common.util;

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
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * MoneyUtil.isBlank(null)      = true
     * MoneyUtil.isBlank("")        = true
     * MoneyUtil.isBlank(" ")       = true
     * MoneyUtil.isBlank("bob")     = false
     * MoneyUtil.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(final String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * <p>Checks if a String is empty ("") or null.</p>
     *
     * <pre>
     * MoneyUtil.isEmpty(null)      = true
     * MoneyUtil.isEmpty("")        = true
     * MoneyUtil.isEmpty(" ")       = false
     * MoneyUtil.isEmpty("bob")     = false
     * MoneyUtil.isEmpty("  bob  ") = false
     * </pre>
     *
     * <p>It does not trim the String.
     * That functionality is available in isBlank().</p>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is empty or null
     */
    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    /**
     * <p>
     * Compare two strings for equality, handling null values.
     * </p>
     *
     * @param str1 Fist string to compare.
     * @param str2 Second string to compare.
     * @return True if both strings are equal (handling null values). False otherwise.
     */
    public static boolean isEquals(final String str1, final String str2) {
        return (str1 == str2 ? true : (str1 == null ? str2 == null : str1.equals(str2)));
    }

    /**
     * Turn null into empty string.
     *
     * @param str
     * @return If str is null then "", else str string.
     */
    public static String nullStrToEmpty(final String str) {
        return (str == null ? "" : str);
    }

    /**
     * Capitalize the first letter of the given string.
     *
     * @param str
     * @return str with 1st letter capitalized.
     */
    public static String capitalizeFirstLetter(String str) {
        if(isEmpty(str) == false) {
            char c = str.charAt(0);
            // The string is changed only when its first character is a letter that is not
            // uppercase. Otherwise the same instance is returned.
            if(Character.isLetter(c) && Character.isUpperCase(c) == false) {
                str = new StringBuilder(str.length())
                        .append(Character.toUpperCase(c))
                        .append(str.substring(1))
                        .toString();
            }
        }
        return str;
    }

    /**
     * <p>
     * Convert the given string into it's UTF-8 encoded equivalent.
     * If str is empty or it's the same as it's UTF-8 equivalent, then str is return as it is without any modification.
     * </p>
     *
     * @param str
     * @return If str is not empty and it's different from it's UTF-8 (equivalent) then UTF-8 string of str,
     * otherwise it returns str as it is.
     * @throws java.lang.RuntimeException if UTF-8 is unsupported.
     */
    public static String utf8Encode(final String str) {
        String rstr = str;
        // Only strings whose default-charset byte count differs from their char count are
        // URL-encoded, so pure ASCII comes back unchanged, spaces included.
        if ((!isEmpty(str))&&(str.getBytes().length != str.length())) {
            try {
                rstr = URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(
                        "UnsupportedEncodingException occurred. ", e);
            }
        }
        return rstr;
    }

    /**
     * <p>
     * Convert the given string into it's UTF-8 encoded equivalent.
     * If str is empty or it's the same as it's UTF-8 equivalent, then str is return as it is without any modification.
     * </p>
     *
     * @param str
     * @param defultReturn returned if UTF-8 is unsupported.
     * @return If str is not empty and it's different from it's UTF-8 (equivalent) then UTF-8 string of str,
     * otherwise it returns str as it is.
     */
    public static String utf8Encode(final String str, String defultReturn) {
        if ((!isEmpty(str)) && (str.getBytes().length != str.length())) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return defultReturn;
            }
        }
        return str;
    }

    /**
     * Locates the <a> tag and grabs the inner html to return.
     * if not match, return original string.
     *
     * @param orig
     * @return
     */
    public static String getHrefInnerHtml(final String orig) {
        // Null input yields "" rather than null.
        String hrefLen = isEmpty(orig) ? "" : orig;

        String ahref = hrefLen;
        // Because of the greedy prefixes, the text of the last link is captured. Since "." does
        // not match line breaks, multi-line input is returned unchanged.
        String l_regex = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern p = Pattern.compile(l_regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(hrefLen);
        if (m.matches()) {
            ahref = m.group(1);
        }

        return ahref;
    }


    /**
     * 转换实体字符字符串
     *
     * @param str
     * @return
     */
    public static String htmlEscapeCharsToString(String str) {
        if (!TextUtils.isEmpty(str)) {
            // "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;" rather than
            // "<". Reordering these calls changes that result.
            str = str.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;", "&").replaceAll("&quot;", "\"");
        }
        return str;
    }

    /**
     * 全角转半角
     */
    public static String fullWidthToHalfWidth(String str) {
        String l_reStr = str;
        if (isEmpty(str) == false) {
            char[] l_inputArr = l_reStr.toCharArray();
            for (int n = 0; n < l_inputArr.length; n++) {
                // 全角字符(U+3000)--半角(U+0020)
                if (l_inputArr[n] == 0x3000) {
                    l_inputArr[n] = 0x0020;
                } else if (l_inputArr[n] >= 0xff01 && l_inputArr[n] <= 0xff5e) {
                    l_inputArr[n] -= 0xfee0;
                } else {
                    l_inputArr[n] = l_inputArr[n];
                }
            }
            l_reStr = new String(l_inputArr);
        }

        return l_reStr;
    }

    /**
     * 半角换全角
     */
    public static String halfWidthToFullWidth(String str) {
        String l_reStr = str;
        if (isEmpty(str) == false) {
            char[] l_inputArr = l_reStr.toCharArray();
            for (int n = 0; n < l_inputArr.length; n++) {
                // 半角(U+0020)--全角字符(U+3000)
                if (l_inputArr[n] == 0x0020) {
                    l_inputArr[n] = (char) 0x3000;
                } else if (l_inputArr[n] >= 0x0020 && l_inputArr[n] <= 0x7e) {
                    // ［ ! ～ ］
                    l_inputArr[n] += 0xfee0;
                } else {
                    l_inputArr[n] = l_inputArr[n];
                }
            }
            l_reStr = new String(l_inputArr);
        }
        return l_reStr;
    }

    /**
     * 格式化输出手机号
     */
    public static String replacePhoneNo(String str) {
        // Keeps the first 3 characters and everything from index 7 on, so "13812345678" gives
        // "138****5678". Strings shorter than 11 characters are returned unchanged.
        if (isEmpty(str) == false && str.length() >= 11) {
            String l_str1 = str.substring(0, 3);
            String l_str2 = str.substring(3, 7);
            String l_str3 = str.substring(7);
            str = l_str1 + "****" + l_str3;
        }

        return str;
    }

    /**
     * 价格保留二位小数
     */
    public static String decimalFormatPrice(int para) {
        // The input is in fen. For example, 1234 gives "12.34". String.format uses the default
        // locale's decimal separator.
        double p1 = para;
        double p2 = p1 / 100;
        return String.format("%.2f", p2);
    }

    /**
     * 价格保留二位小数
     */
    public static String decimalFormatPrice(long para) {
        double p1 = para;
        double p2 = p1 / 100;
        return String.format("%.2f", p2);
    }

    /**
     * 价格保留二位小数
     */
    public static String decimalFormatPrice(double para) {
        // Here the input is already in yuan, and the multiply and divide cancel, so 3.5 gives
        // "3.50".
        para = para * 100;

        return String.format("%.2f", para / 100);
    }

    /**
     * 价格保留二位小数
     */
    public static String decimalFormatPrice(String para) {
        double dd = getDouble(para) * 100;

        return String.format("%.2f", dd / 100);
    }

    /**
     * 价格全部转化为分
     */
    public static String decimalFormatPrice_s(String para) {
        double dd = getDouble(para) * 100;
        // The "#" pattern rounds to a whole number of fen, which absorbs binary error: "12.34"
        // times 100 is 1233.999…, which becomes "1234". Unparseable input gives "0".
        DecimalFormat format = new DecimalFormat("#");
        return format.format(dd);
    }

    /**
     * 格式化输出价格，保留两位小数
     *
     * @param price
     * @return
     */
    public static String decimalFormatPrice2(int price) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Converts fen to yuan with grouping, so 123456 gives "1,234.56".
        return df.format((double) price / 100);
    }

    /**
     * 格式化输出利率，保留四位小数
     *
     * @param rate
     * @return
     */
    public static String decimalFormatHjbRate(double rate) {
        DecimalFormat df = new DecimalFormat("#,##0.0000");
        return df.format(rate);
    }

    /**
     * 格式化输出利率，保留两位数
     *
     * @param rate
     * @return
     */
    public static String decimalFormatFor2Rate(double rate) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(rate);
    }

    public static String decimalFormatHjbPrice(double price) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(price / 100);
    }

    public static String decimalFormatHjb4Price(double price) {
        DecimalFormat df = new DecimalFormat("#,##0.0000");
        return df.format(price / 100);
    }

    public static double getDouble(String d) {
        // Null, empty or unparseable input gives 0.
        double d1 = 0;
        if (!TextUtils.isEmpty(d)) {
            try {
                d1 = Double.valueOf(d).doubleValue();
            } catch (Exception e) {
            }
        }
        return d1;
    }

    public static int getInt(String d) {
        // Only whole decimal integers parse. "12.5" and values beyond the int range give 0.
        int l_i = 0;
        if (!TextUtils.isEmpty(d)) {
            try {
                l_i = Integer.valueOf(d).intValue();
            } catch (NumberFormatException e) {
            }
        }

        return l_i;
    }

    public static String decimalRMB(long p) {
        String rmb = "";
        // Input is in fen; integer division drops the fen, so anything under 100 gives "0元". For
        // example, 250000 becomes 2500, which gives "2千500元".
        p = p / 100;
        if (p < 1) {
            rmb = "0元";
        } else {
            StringBuffer sb = new StringBuffer();
            if (p >= 10000) {
                sb.append(p / 10000).append("万");
            }
            // After the ten-thousands are emitted, p keeps only the remainder below 10000, so
            // 15000 yuan gives "1万" and then "5千", producing "1万5千元".
            if (p > 1000 && p > 10000) {
                p = p - (p / 10000) * 10000;
                if (p / 1000 > 0) {
                    sb.append(p / 1000).append("千");
                }
                p = p - (p / 1000) * 1000;
            } else if (p >= 1000 && p < 10000) {
                sb.append(p / 1000).append("千");
                p = p - (p / 1000) * 1000;
            }
            if (p < 1000 && p % 1000 > 0) {
                sb.append(p % 1000);
            }
            sb.append("元");
            rmb = sb.toString();
        }

        return rmb;

    }

    public static String multiply(String factor1, String factor2) {
        String fac = "";
        // When either factor is empty the result is "0", with no decimal places. Otherwise the
        // product is rounded half-up to two places, so "1.005" times "2" gives "2.01". Non-numeric
        // input throws NumberFormatException.
        if (TextUtils.isEmpty(factor1)) {
            fac = "0";
        } else if (TextUtils.isEmpty(factor2)) {
            fac = "0";
        } else {
            BigDecimal fac1 = new BigDecimal(factor1);
            BigDecimal fac2 = new BigDecimal(factor2);
            BigDecimal cost = fac1.multiply(fac2);
            fac = cost.setScale(2, RoundingMode.HALF_UP).toString();
        }
        return fac;
    }

    public static String divide(String divisor1, String divisor2) {
        String cost = "";
        // An empty dividend gives "0.00". An empty or non-numeric divisor throws
        // NumberFormatException, and a zero divisor throws ArithmeticException. For example, "10"
        // divided by "3" gives "3.33".
        if (TextUtils.isEmpty(divisor1)) {
            cost = "0.00";
        } else {
            BigDecimal money1 = new BigDecimal(divisor1);
            BigDecimal money2 = new BigDecimal(divisor2);
            BigDecimal divi = money1.divide(money2, 2, RoundingMode.HALF_UP);
            cost = divi.toString();
        }
        return cost;
    }

    public static String retained2SignificantFigures(String retainedNum) {
        // Rounds half-up to two decimal places, so "2.345" gives "2.35".
        BigDecimal bigDecimal = new BigDecimal(retainedNum);
        String ret = bigDecimal.setScale(2, RoundingMode.HALF_UP).toString();
        return ret;
    }

    public static String timeDayByDay(String str) throws ParseException {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Unparseable input throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(str);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String timedate = formatter.format(date);
        return timedate;
    }

    public static String getHideMidStr(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        int i = 0;
        int len = str.length();

        for (i = 0; i < len; i++) {
            // Keeps the first 3 and last 4 characters, so strings of 7 or fewer characters come
            // back unchanged.
            if (i >= 3 && i < len - 4) {
                result.append("*");
            } else {
                result.append(str.charAt(i));
            }
        }

        return result.toString();
    }

    public static String getHideMidStr2(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        int i = 0;
        int len = str.length();

        for (i = 0; i < len; i++) {
            // Keeps the first 4 and last 4 characters, so strings of 8 or fewer characters come
            // back unchanged.
            if (i >= 4 && i < len - 4) {
                result.append("*");
            } else {
                result.append(str.charAt(i));
            }
        }

        return result.toString();
    }

    /**
     * 取字符串末尾几个字符
     *
     * @param str
     * @return
     */
    public static String getEndStr(String str, int n) {

        // When n is at least the length, the whole string is returned. Null is returned as null.
        if (str != null && str.length() > n) {
            return str.substring(str.length() - n);
        }
        return str;
    }

    /**
     * 将sdGains转换为Profit
     *
     * @param sdGains
     * @return
     */
    public static String getProfit(String sdGains) {
        String result;
        // Keeps the text before the first '-', so "5-8" gives "5" and "-3" gives "". Null throws.
        if (sdGains.indexOf("-") != -1) {
            String[] res = sdGains.split("-");
            result = res.length > 0 ? res[0] : "";
        } else {
            result = sdGains;
        }
        return result;
    }


    public static String add(String v1, String v2) {
        // The scale is kept, so "1.10" plus "2" gives "3.10". Null or non-numeric input throws.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.add(b2).toString();
    }

    public static String removeLastSign(String str){
        // str must be non-null and non-empty, or this throws.
        return str.substring(0,str.length() -1);
    }

}
