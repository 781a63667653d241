package com.welnonia.mvp.bean;

/**
 * What a web page wants asked before it is left: title, content and the two button labels.
 */
public class JsMsgBean {
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }
}
