/*
 * Builds HTML font-tag strings for coloured price and label text. Each money method parses its
 * input with MoneyUtil.getDouble, so empty or unparseable input becomes 0. It then reformats the
 * value to two decimals through MoneyUtil.decimalFormatPrice and splits the result at the decimal
 * point into an integer part and a fraction such as ".12". It wraps those two pieces in colour and
 * size tags, which differ per method. The remaining methods wrap caller-supplied text segments in
 * grey or red tags without any number handling.
 */
package com.welnonia.mvp.ui.util;

public class HtmlUitl {

    //取出整数部分，整数文字设置大号
    public static String invokeYellow(String money){
        StringBuffer stringBuffer=new StringBuffer();

        // This round-trips through double: "111.126" becomes 111.126 and then "111.126", while
        // null, empty or non-numeric input yields "0.0".
        String hmony= "" +MoneyUtil.getDouble(money);

        // Rounds to two places, so "111.126" gives "111.13" and "0.0" gives "0.00".
        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        // Both substrings need a '.' in sa, because an indexOf of -1 would make substring throw
        // StringIndexOutOfBoundsException. The fraction keeps its leading dot.
        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // The doubly nested big tags make the integer digits two size steps larger than the
        // fraction that follows.
        String ss1="<font color='#ff1c00'>¥<big><big>"+hz+"</big></big></font>";

        String ss2="<font color='#ff1c00'>"+hbot+"</font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    //取出整数部分，小数点文字设置小号 红色
    public static String invokeRed(String money){
        StringBuffer stringBuffer=new StringBuffer();

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // Here the currency sign and the fraction are small and only the integer digits are
        // enlarged, all in the same red.
        String ss1="<font color='#ff1c00'><small>¥</small><big>"+hz+"</big></font>";

        String ss2="<font color='#ff1c00'><small>"+hbot+"</small></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }


    //取出整数部分，小数点文字设置大号 333
    public static String invoke333(String money){
        StringBuffer stringBuffer=new StringBuffer();

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // Uses the same split as above but in dark grey, with the sign enlarged once, the integer
        // twice and the fraction once.
        String ss1="<font color='#333333'><big>¥</big><big><big>"+hz+"</big></big></font>";

        String ss2="<font color='#333333'><big>"+hbot+"</big></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    //取出整数部分，小数点文字设置小号 金额
    public static String invokeJInE(String money){
        StringBuffer stringBuffer=new StringBuffer();

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // Puts an enlarged fixed total-amount label before the small currency sign.
        String ss1="<font color='#ff1c00'><big>合计金额：</big><small>¥</small><big>"+hz+"</big></font>";

        String ss2="<font color='#ff1c00'><small>"+hbot+"</small></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }


    //取出整数部分，小数点文字设置小号 灰色
    public static String invokegray(String money){
        StringBuffer stringBuffer=new StringBuffer();

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // The integer digits keep the default size while the sign and the fraction shrink, all in
        // grey.
        String ss1="<font color='#999999'><small>¥</small>"+hz+"</font>";

        String ss2="<font color='#999999'><small>"+hbot+"</small></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }


    //取出整数部分，小数点文字设置小号 前灰后红

    public static String invoke(String percen,String money){
        StringBuffer stringBuffer=new StringBuffer();

        //前缀字符
        String htm1="<font color='#999999'>*"+percen+"% = </font>";

        // The grey prefix comes first: percen "5" gives "*5% = ", followed by the red amount.
        // percen is inserted verbatim.
        stringBuffer.append(htm1);

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // Unlike the other methods, the currency sign sits inside the same big tag as the integer
        // digits.
        String ss1="<font color='#ff1c00'><big>¥"+hz+"</big></font>";

        String ss2="<font color='#ff1c00'><small>"+hbot+"</small></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }

    //取出整数部分，小数点文字设置小号 单红色
    public static String invokeRed2(String money){
        StringBuffer stringBuffer=new StringBuffer();

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        // For the same input this produces exactly the same markup as invokess.
        String ss1="<font color='#ff1c00'><big>¥</big><big>"+hz+"</big></font>";

        String ss2="<font color='#ff1c00'><small>"+hbot+"</small></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }


    //取出整数部分，小数点文字设置小号 所有
    public static String invokess(String money){
        StringBuffer stringBuffer=new StringBuffer();

        String hmony= "" +MoneyUtil.getDouble(money);

        String sa= MoneyUtil.decimalFormatPrice(hmony);//保留两位小数点

        String hbot= sa.substring(sa.indexOf(".")); //.12

        String hz= sa.substring(0,sa.indexOf(".")); //111

        String ss1="<font color='#ff1c00'><big>¥</big><big>"+hz+"</big></font>";

        String ss2="<font color='#ff1c00'><small>"+hbot+"</small></font>";

        stringBuffer.append(ss1);

        stringBuffer.append(ss2);
        return stringBuffer.toString();
    }


    //部分字符串颜色变红
    public static String invokTelRed(String content,String reds){
        StringBuffer stringBuffer=new StringBuffer();


        // Both arguments are inserted without escaping, so any markup characters in them are read
        // as tags.
        String ss1="<font color='#333333'>"+content +"</font>";

        String ss2="<font color='#ff0808'><big>"+reds +"</big></font>";


        stringBuffer.append(ss1);
        stringBuffer.append(ss2);

        return stringBuffer.toString();
    }

    //字符串颜色设为深灰色
    public static String invokTel333(String content){
        StringBuffer stringBuffer=new StringBuffer();


        // Only wraps content in a dark grey tag, with no number formatting.
        String ss1="<font color='#333333'>"+content +"</font>";


        stringBuffer.append(ss1);

        return stringBuffer.toString();
    }

    //部分字符串颜色变红
    public static String invokTel333andrred(String content1,String content2,String red){
        StringBuffer stringBuffer=new StringBuffer();

        //前文字
        String ss1="<font color='#333333'>"+content1 +"</font>";
        //中间数字
        String ss2="<font color='#ff0808'><big>"+red +"</big></font>";
        //结尾文字
        String ss3="<font color='#333333'>"+content2 +"</font>";


        // The display order is content1, then red, then content2, which differs from the parameter
        // order.
        stringBuffer.append(ss1);
        stringBuffer.append(ss2);
        stringBuffer.append(ss3);
        return stringBuffer.toString();
    }



}
