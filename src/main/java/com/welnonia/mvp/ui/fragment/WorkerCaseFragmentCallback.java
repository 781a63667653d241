/*
 * Lets a caller fetch a list of items of type T and ask the implementer to scroll its list back to
 * the top.
 */
package com.welnonia.mvp.ui.fragment;

import java.util.List;

public interface WorkerCaseFragmentCallback<T> {
    List<T> getDatas();

    void smoothScroll2Top();
}
