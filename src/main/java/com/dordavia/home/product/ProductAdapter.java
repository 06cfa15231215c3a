/*
 * Builds the home product list with one delegate, ProductDefaultDelegate, registered under view
 * type 0; since it claims every position, it draws each ProductResult.
 */
package com.dordavia.home.product;

import android.content.Context;

import com.adapter.CompositeAdapter;
import com.dordavia.entity.ProductResult;

import java.util.List;

/**
 * 首页
 */

public class ProductAdapter extends CompositeAdapter<List<ProductResult>> {

    final int viewType = 0;

    public ProductAdapter(Context context, List<ProductResult> items) {

        delegatesManager.addDelegate(new ProductDefaultDelegate(context, viewType));
        setItems(items);
    }
}
