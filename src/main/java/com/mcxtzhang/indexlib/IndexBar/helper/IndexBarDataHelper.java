package com.mcxtzhang.indexlib.IndexBar.helper;

import android.os.Build;
import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fills pinyin and index tags and sorts rows by them. Chinese is spelt through the platform's
 * Han-Latin transliterator (Android 10 and up); where that is missing, a target that does not start
 * with a Latin letter gets the tag "#".
 */
public class IndexBarDataHelper {
    private static Object transliterator;

    public IndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) bean.setBaseIndexPinyin(toPinyin(bean.getTarget()));
        }
        return this;
    }

    public IndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) continue;
            String pinyin = bean.getBaseIndexPinyin();
            char c = TextUtils.isEmpty(pinyin) ? '#' : pinyin.charAt(0);
            bean.setBaseIndexTag(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
        }
        return this;
    }

    /** Sorts in place: A to Z by pinyin, "#" last. */
    public IndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) return this;
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, (a, b) -> {
            boolean aSharp = "#".equals(a.getBaseIndexTag()), bSharp = "#".equals(b.getBaseIndexTag());
            if (aSharp != bSharp) return aSharp ? 1 : -1;
            String pa = a.getBaseIndexPinyin() == null ? "" : a.getBaseIndexPinyin();
            String pb = b.getBaseIndexPinyin() == null ? "" : b.getBaseIndexPinyin();
            return pa.compareTo(pb);
        });
        return this;
    }

    /** Adds each distinct tag of the rows, in row order, to indexDatas. */
    public IndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexDatas) {
        if (datas == null) return this;
        for (BaseIndexPinyinBean bean : datas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) indexDatas.add(tag);
        }
        return this;
    }

    static String toPinyin(String target) {
        if (target == null) return "";
        String s = target.trim();
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                synchronized (IndexBarDataHelper.class) {
                    if (transliterator == null) {
                        transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                    }
                    s = ((android.icu.text.Transliterator) transliterator).transliterate(s);
                }
            } catch (RuntimeException ignored) {
            }
        }
        return s.replace(" ", "").toUpperCase(Locale.US);
    }
}
