package com.dordavia.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabHost that also finds a tab's fragment by the tab's index.
 */
public class CustomFragmentTabHost extends FragmentTabHost {
    private final List<String> tabTags = new ArrayList<String>();
    private FragmentManager fragmentManager;

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        fragmentManager = manager;
        super.setup(context, manager, containerId);
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabTags.add(tabSpec.getTag());
        super.addTab(tabSpec, clss, args);
    }

    /** The fragment of the tab at index (a tab switch just committed is run first), or null while it has not been created. */
    public Fragment getFragmentAt(int index) {
        fragmentManager.executePendingTransactions();
        return fragmentManager.findFragmentByTag(tabTags.get(index));
    }
}
