/*
 * Builds the home product list adapter by registering one delegate per view type number, 0 through
 * 5, then setting the product list. The single and multi delegates claim a position when the
 * item's getType equals the number they were built with, so an item's type field selects its
 * layout.
 */
package com.dordavia.home.product;

import android.content.Context;

import com.adapter.CompositeAdapter;
import com.dordavia.entity.ProductResult;

import java.util.List;

public class ProductTypeAdapter extends CompositeAdapter<List<ProductResult>>{

    final int typeSingle = 0;

    final int typeMultiple = 1;

    final int typeSecond = 2;

    final int typeThird = 3;

    final int typeFourth = 4;

    final int typeFifth = 5;

    public ProductTypeAdapter(Context context, List<ProductResult> products) {
        // One delegate per product view type
        delegatesManager.addDelegate(new SingleProductDelegate(context, typeSingle));
        delegatesManager.addDelegate(new MultiProductDelegate(context, typeMultiple));
        delegatesManager.addDelegate(new ProductCollapseDelegate(context, typeSecond));
        delegatesManager.addDelegate(new ProductGoldDelegate(context, typeThird));
        delegatesManager.addDelegate(new ProductCustomTermDelegate(context, typeFourth));
        delegatesManager.addDelegate(new ProductSingleTextDelegate(context, typeFifth));
        setItems(products);
    }
}
