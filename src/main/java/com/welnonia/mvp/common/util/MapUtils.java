/*
 * Creates its HashMap on the first put; every put adds to that map and returns it.
 */
package com.welnonia.mvp.common.util;

import java.util.HashMap;

/**
 * @descrition map 工具类
 */

public class MapUtils<K, V> {
    private HashMap<K, V> map;
    public HashMap<K, V> put(K kay, V value){
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(kay,value);
        return map;
    }
}
