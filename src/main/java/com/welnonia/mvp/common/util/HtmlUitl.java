/*
 * Builds HTML markup strings that color and resize text with font, big and small tags. The money
 * methods first pass the amount through MoneyUtil.getDouble and MoneyUtil.decimalFormatPrice. They
 * then cut the formatted price at its first '.' into an integer part and a tail that keeps the
 * dot, and style those two parts and a ¥ sign separately. The other methods wrap the given text in
 * fixed colors without changing it.
 */
package com.welnonia.mvp.common.util;

/**
 * @description Html处理工具
 */
public class HtmlUitl {

    /**
     * Both parts use #ff1c00; the ¥ sign and the integer sit inside two nested big tags, and the
     * tail keeps normal size.
     */
    public static String invokeYellow(String money) {
        StringBuffer stringBuffer = new StringBuffer();
        // Example: if the formatted price is "12.50", hz is "12" and hbot is ".50". The price must
        // contain a '.', because indexOf otherwise returns -1 and substring then throws
        // StringIndexOutOfBoundsException.
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#ff1c00'>" + "¥<big><big>" + hz + "</big></big></font>";
        String ss2 = "<font color='#ff1c00'>" + hbot + "</font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Uses the same #ff1c00 as invokeYellow, but the ¥ is small, the integer is one step big and
     * the tail is small.
     */
    public static String invokeRed(String money) {
        StringBuffer stringBuffer = new StringBuffer();
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#ff1c00'>" + "<small>¥</small><big>" + hz + "</big></font>";
        String ss2 = "<font color='#ff1c00'>" + "<small>" + hbot + "</small></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Uses #333333 and returns a plain concatenation; the ¥ and the tail are one step big, and the
     * integer is two steps big.
     */
    public static String invoke333(String money) {
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#333333'><big>" + "¥</big>" + "<big><big>" + hz + "</big></big></font>";
        String ss2 = "<font color='#333333'><big>" + hbot + "</big></font>";
        return ss1 + ss2;
    }

    /**
     * Puts a big 合计金额： label before a small ¥, then the big integer and a small tail, all in
     * #ff1c00.
     */
    public static String invokeJInE(String money) {
        StringBuffer stringBuffer = new StringBuffer();
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#ff1c00'>" + "<big>合计金额：</big><small>¥</small><big>" + hz + "</big></font>";
        String ss2 = "<font color='#ff1c00'>" + "<small>" + hbot + "</small></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Uses gray #999999 with a small ¥ and a small tail; the integer keeps normal size.
     */
    public static String invokegray(String money) {
        StringBuffer stringBuffer = new StringBuffer();
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#999999'>" + "<small>¥</small>" + hz + "</font>";
        String ss2 = "<font color='#999999'>" + "<small>" + hbot + "</small></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    public static String invoke(String percen, String money) {
        StringBuffer stringBuffer = new StringBuffer();
        // With percen "10", this emits "*10% = " in gray before the red amount; percen is inserted
        // as given.
        String htm1 = "<font color='#999999'>*" + percen + "% = </font>";
        stringBuffer.append(htm1);
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        // Here the ¥ shares the big tag with the integer.
        String ss1 = "<font color='#ff1c00'>" + "<big>¥" + hz + "</big></font>";
        String ss2 = "<font color='#ff1c00'>" + "<small>" + hbot + "</small></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Shows a big ¥, a big integer and a small tail in #ff1c00; invokess builds exactly the same
     * string.
     */
    public static String invokeRed2(String money) {
        StringBuffer stringBuffer = new StringBuffer();
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#ff1c00'>" + "<big>¥</big><big>" + hz + "</big></font>";
        String ss2 = "<font color='#ff1c00'>" + "<small>" + hbot + "</small></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Produces the same markup as invokeRed2.
     */
    public static String invokess(String money) {
        StringBuffer stringBuffer = new StringBuffer();
        String hmony = MoneyUtil.getDouble(money) + "";
        String sa = MoneyUtil.decimalFormatPrice(hmony);
        String hbot = sa.substring(sa.indexOf("."));
        String hz = sa.substring(0, sa.indexOf("."));
        String ss1 = "<font color='#ff1c00'>" + "<big>¥</big><big>" + hz + "</big></font>";
        String ss2 = "<font color='#ff1c00'>" + "<small>" + hbot + "</small></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Shows content in #333333, followed by reds one step big in #ff0808; both strings are
     * inserted as given.
     */
    public static String invokTelRed(String content, String reds) {
        StringBuffer stringBuffer = new StringBuffer();
        String ss1 = "<font color='#333333'>" + content + "</font>";
        String ss2 = "<font color='#ff0808'>" + "<big>" + reds + "</big></font>";
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    /**
     * Wraps content in #333333 with no size change.
     */
    public static String invokTel333(String content) {
        StringBuffer stringBuffer = new StringBuffer();
        String ss1 = "<font color='#333333'>" + content + "</font>";
        stringBuffer.append(ss1);
        return stringBuffer.toString();
    }

    /**
     * Order is content1, then red one step big in green #02AF67, then content2; content1 and
     * content2 are in #666666.
     */
    public static String invokTel333andrred(String content1, String content2, String red) {
        String ss1 = "<font color='#666666'>" + content1 + "</font>";
        String ss2 = "<font color='#02AF67'>" + "<big>" + red + "</big></font>";
        String ss3 = "<font color='#666666'>" + content2 + "</font>";
        return ss1 + ss2 + ss3;
    }
}
