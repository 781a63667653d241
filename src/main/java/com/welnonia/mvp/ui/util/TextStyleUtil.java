/*
 * Builds a SpannableString where the text before the first occurrence of regex gets style styleOne
 * and the text after that occurrence's first character gets styleTwo. Empty or null text yields
 * null.
 */
package com.welnonia.mvp.ui.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

public class TextStyleUtil {

    public static SpannableString getStyleSpanStr(Context context, String text, String regex, int styleOne, int styleTwo) {

        SpannableString styledText = null;
        if (!TextUtils.isEmpty(text)) {
            styledText = new SpannableString(text);
            // regex is matched as a literal substring. If it is absent, index is -1 and setSpan
            // throws for the reversed range.
            int index = text.indexOf(regex);
            styledText.setSpan(new TextAppearanceSpan(context, styleOne), 0, index, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new TextAppearanceSpan(context, styleTwo), index + 1, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return styledText;
    }
}
