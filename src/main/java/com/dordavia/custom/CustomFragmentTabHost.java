package com.dordavia.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabHost that also finds a tab's fragment by the tab's index, and that switches tabs while its
 * screen is stopped: screens start the main screen and at once broadcast the tab to show ("seeAccount",
 * "seeHome"), which arrives before the main screen starts again.
 */
public class CustomFragmentTabHost extends FragmentTabHost {
    private final List<String> tabTags = new ArrayList<String>();
    private final List<Class<?>> tabClasses = new ArrayList<Class<?>>();
    private final List<Bundle> tabArgs = new ArrayList<Bundle>();
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener tabChangeListener;

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept because onTabChanged builds its own transaction in place of the superclass's.
     */
    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        fragmentManager = manager;
        this.containerId = containerId;
        super.setup(context, manager, containerId);
    }

    /**
     * Parallel lists: index i is the i-th added tab. onTabChanged and getFragmentAt rely on this
     * order.
     */
    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabTags.add(tabSpec.getTag());
        tabClasses.add(clss);
        tabArgs.add(args);
        super.addTab(tabSpec, clss, args);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Kept because onTabChanged is replaced and must call the listener itself.
        tabChangeListener = l;
        super.setOnTabChangedListener(l);
    }

    /** Shows the tab's fragment as FragmentTabHost does, committing even after the screen's state was saved. */
    @Override
    public void onTabChanged(String tabId) {
        // Nothing is committed while the host is detached; the listener still hears of the change.
        if (getWindowToken() != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < tabTags.size(); i++) {
                Fragment fragment = fragmentManager.findFragmentByTag(tabTags.get(i));
                // Other tabs' fragments are detached, keeping their state. The chosen one is added
                // on first use or attached again.
                if (!tabTags.get(i).equals(tabId)) {
                    if (fragment != null && !fragment.isDetached()) {
                        ft.detach(fragment);
                    }
                } else if (fragment == null) {
                    ft.add(containerId, Fragment.instantiate(getContext(), tabClasses.get(i).getName(), tabArgs.get(i)), tabId);
                } else {
                    ft.attach(fragment);
                }
            }
            // Allows the switch after the screen's state was saved, as when a broadcast arrives
            // while stopped. Such a switch may be lost if that state is restored.
            ft.commitAllowingStateLoss();
        }
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(tabId);
        }
    }

    /** The fragment of the tab at index (a tab switch just committed is run first), or null while it has not been created. */
    public Fragment getFragmentAt(int index) {
        // Without this, a fragment just added by onTabChanged would not be found yet.
        fragmentManager.executePendingTransactions();
        // index must be within the added tabs, or get throws IndexOutOfBoundsException.
        return fragmentManager.findFragmentByTag(tabTags.get(index));
    }
}
