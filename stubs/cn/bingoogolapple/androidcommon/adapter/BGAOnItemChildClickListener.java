// Stand-in for bga-adapter (cn.bingoogolapple.androidcommon.adapter), which no registry serves; written from its callers here.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
