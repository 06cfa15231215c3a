/*
 * Builds the guide list adapter from two delegates. Guides whose type is 1 are drawn as image
 * rows, and guides whose type is 2 are drawn as text rows. Each delegate claims a row by comparing
 * the guide's type with its own view type.
 */
package com.dordavia.home.guide;

import android.content.Context;

import com.adapter.CompositeAdapter;
import com.dordavia.entity.Guide;

import java.util.List;

/**
 * 首页 理财指南首页
 */

public class GuideAdapter extends CompositeAdapter<List<Guide>> {

    final int typeImage = 1;
    final int typeText = 2;

    public GuideAdapter(Context context, List<Guide> items) {

        delegatesManager.addDelegate(new GuideImageDelegate(context, typeImage));
        delegatesManager.addDelegate(new GuideTextDelegate(context, typeText));
        setItems(items);
    }
}
