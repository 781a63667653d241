/*
 * Highlights search hits by attaching colour spans to a SpannableString.
 */
package com.welnonia.mvp.ui.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class KeywordUtil {
    /**
     * The text with every occurrence of keyword in the given colour.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return s;
        }
        // Each search restarts after the end of the last hit, so hits never overlap: "aa" in
        // "aaaa" colours 0–2 and 2–4, but in "aaa" only 0–2.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            // Each hit needs a fresh span, because setting the same span object again would only
            // move it.
            s.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
