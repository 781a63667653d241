/*
 * Switches fragments in one container when the RadioGroup's checked button changes. The checked
 * child's index in the group picks the fragment with the same index. That fragment is added on
 * first use and shown, and every other added fragment is hidden, so fragments keep their state
 * between switches. An optional listener is told the group, the checked id and the index after
 * each switch.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows in the container the fragment whose index is the checked radio button's position in the
 * group, hiding the others. Fragment 0 shows first.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    /**
     * Index of the fragment last shown by showTab; it starts at 0, matching the fragment added in
     * the constructor.
     */
    private int currentTab;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup rgs) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        // Fragment 0 is added here, so the list must not be empty. It is committed allowing state
        // loss, and it is not shown through showTab, so currentTab stays 0.
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragments.get(0)).commitAllowingStateLoss();
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index comes from the child position: checking the third child gives i = 2 and
        // fragments.get(2). Children past the end of the list, or an id not found among the
        // children, change nothing and call no listener.
        for (int i = 0; i < group.getChildCount() && i < fragments.size(); i++) {
            if (group.getChildAt(i).getId() != checkedId) continue;
            showTab(i);
            if (onRgsExtraCheckedChangedListener != null) {
                onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId, i);
            }
            return;
        }
    }

    private void showTab(int index) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(index);
        // A fragment is added to the container only the first time it is picked.
        if (!fragment.isAdded()) ft.add(containerId, fragment);
        for (int i = 0; i < fragments.size(); i++) {
            // Fragments never added are skipped when hiding, since a hide on them would have
            // nothing to act on.
            if (i == index) ft.show(fragments.get(i));
            else if (fragments.get(i).isAdded()) ft.hide(fragments.get(i));
        }
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        onRgsExtraCheckedChangedListener = listener;
    }
}
