package com.welnonia.mvp.ui.util;

import java.util.UUID;

public class UuidUtil {
    /**
     * A random UUID, 32 hex digits without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
