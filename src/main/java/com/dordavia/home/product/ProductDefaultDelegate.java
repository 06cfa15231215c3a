/*
 * Draws every product row with the layout and binding inherited from SingleProductDelegate, since
 * isForViewType claims any position whatever the result's type.
 */
package com.dordavia.home.product;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dordavia.entity.ProductResult;

import java.util.List;

/**
 * 首页 默认展示，任意位置都使用
 */

public class ProductDefaultDelegate extends SingleProductDelegate {

	public ProductDefaultDelegate(Context context, int viewType)
	{
		super(context, viewType);
	}
	
	@Override
	public boolean isForViewType(@NonNull List<ProductResult> items, int position) {
		return true;
	}


}
