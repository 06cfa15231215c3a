/*
 * Renders products whose type matches this delegate's view type as a collapsed row showing the
 * first ProductDetail of the result. The holder binds that detail and builds the highest annual
 * rate as HTML so the number is coloured. It attaches ProductDetailClickListener only when the
 * detail's go flag is 1.
 */
package com.dordavia.home.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.ProductCollapseBinding;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;

import java.util.List;

/**
 * 首页 可收缩数据收缩展示
 */

public class ProductCollapseDelegate extends DelegateAdapter<List<ProductResult>> {

	
	Context context;
	private LayoutInflater inflater;
	
	public ProductCollapseDelegate(Context context, int viewType)
	{
		super(viewType);
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public boolean isForViewType(@NonNull List<ProductResult> items, int position) {
		return items.get(position).getType() == getViewType();
	}


	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ProductCollapseViewHolder(inflater.inflate(R.layout.product_collapse, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull List<ProductResult> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
		ProductCollapseViewHolder holder = (ProductCollapseViewHolder)viewHolder;

		holder.bind(items.get(position));
	}
	
	public class ProductCollapseViewHolder extends RecyclerView.ViewHolder {

		// 供点击监听访问外部的 context
		final ProductCollapseDelegate delegate = ProductCollapseDelegate.this;

		private ProductCollapseBinding binding;
		
		public ProductCollapseViewHolder(View view) {
			super(view);
			binding = (ProductCollapseBinding) DataBindingUtil.bind(view);
		}
		
		public void bind(ProductResult result) {
			// A result with a null or empty detail list binds nothing and leaves the row's views
			// and listener as they were.
			if (result.getDetail() == null || result.getDetail().size() == 0) {
				return;
			}
			// Only the first detail is shown, even if the result holds several.
			ProductDetail productDetail = result.getDetail().get(0);
			binding.setDetail(productDetail);
			// For a rate max of 12 the string becomes the fixed prefix followed by a font tag
			// wrapping 12, and Html.fromHtml turns that tag into coloured text.
			String yearRate = "年化收益最高<font color='#ff5262'>"+productDetail.getRateMax()+"</font>";
			binding.yearRate.setText(
					Html.fromHtml(yearRate)
			);
			if (productDetail.getGo() == 1) {
				binding.rootLayout.setOnClickListener(new ProductDetailClickListener(this, productDetail));
			} else {
				// Clearing the listener stops a recycled row from opening the previous product's
				// link.
				binding.rootLayout.setOnClickListener(null);
			}
			binding.executePendingBindings();
        }
    }

}
