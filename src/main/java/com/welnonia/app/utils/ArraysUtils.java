/*
 * Null-tolerant emptiness check: a null collection and an empty one both count as empty.
 */
package com.welnonia.app.utils;

import java.util.Collection;

public class ArraysUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
