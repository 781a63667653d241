/*
 * Empty type with no fields or methods, carrying no data.
 */
package com.welnonia.mvp.model.RespBean;

public class WebViewRespBean {
}
