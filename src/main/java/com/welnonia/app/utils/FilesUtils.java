package com.welnonia.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ralrifen.bean.State;
import com.welnonia.mvp.ui.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class FilesUtils {
    /**
     * The region tree the city screens cached under "local_city_data"; empty when none is stored.
     */
    public static List<State> parseLocalListData(Context context) {
        List<State> states = JsonUtil.toObj(new TypeToken<List<State>>() {
        }, SecureSharedPreferences.getString("local_city_data"));
        return states == null ? new ArrayList<>() : states;
    }
}
