package com.welnonia.mvp.common.util;

/**
 * Same helper as mvp.ui.util.JsonUtil, under the name the web screens import.
 */
public class JsonUtil extends com.welnonia.mvp.ui.util.JsonUtil {
}
