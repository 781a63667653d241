/*
 * Factory used to build a default RefreshFooter for a given RefreshLayout.
 */
package layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 默认的界面布局构建
 */
public interface DefaultRefreshFooterCreater {
    @NonNull RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
