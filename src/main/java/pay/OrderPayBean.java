/*
 * Holds one payment order's fields, which are filled through setters and read back when a payment
 * request is built.
 */
package pay;

/**
 * One payment: trade number, amount (yuan for Alipay, fen for WeChat), texts, and code 1 Alipay / 2 WeChat.
 */
public class OrderPayBean {
    private String out_trade_no;
    /**
     * Kept as text, so the amount is passed on exactly as it was set, with no number formatting.
     */
    private String total_amount;
    private String body;
    private String subject;
    /**
     * Zero until it is set, which matches neither payment code.
     */
    private int code;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
