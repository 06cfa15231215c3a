/*
 * Renders products whose type matches this delegate's view type as a plain text row. The holder
 * shows the first ProductDetail's name as HTML when present and attaches SingleTextClickListener.
 * That listener logs the tap and opens the product's link only when its go flag is 1.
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
import com.dordavia.databinding.ProductCustomSingleTextBinding;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;
import com.dordavia.prefs.StringUtils;

import java.util.List;

/**
 * 产品只是单纯文字介绍的区域
 */

public class ProductSingleTextDelegate extends DelegateAdapter<List<ProductResult>> {
	
	/**
	 * Package-visible so SingleTextClickListener can reach it through holder.delegate.
	 */
	Context context;
	private LayoutInflater inflater;
	
	public ProductSingleTextDelegate(Context context, int viewType)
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
		View view = inflater.inflate(R.layout.product_customsingletext, parent, false);
		return new ProductSingleTextViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull List<ProductResult> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
		ProductSingleTextViewHolder holder = (ProductSingleTextViewHolder)viewHolder;

		holder.bind(items.get(position));
	}
	
	public class ProductSingleTextViewHolder extends RecyclerView.ViewHolder {

		// 供点击监听访问外部的 context
		final ProductSingleTextDelegate delegate = ProductSingleTextDelegate.this;

		private ProductCustomSingleTextBinding binding;
		
		
		public ProductSingleTextViewHolder(View view) {
			super(view);
			binding = (ProductCustomSingleTextBinding) DataBindingUtil.bind(view);
		}
		
		public void bind(ProductResult result) {
			// Needs a non-null detail list; when it is empty nothing is bound, not even a
			// listener.
			if (result.getDetail().size() == 0) {
				return;
			}
			ProductDetail productDetail = result.getDetail().get(0);

			// An empty name leaves the view's previous text in place.
			if (!StringUtils.isEmpty(productDetail.getProductName())) {
				binding.productName.setText(Html.fromHtml(productDetail.getProductName()));
			}
			// The listener is attached whatever the go flag, because the listener logs every tap
			// even when no page opens.
			binding.rootLayout.setOnClickListener(new SingleTextClickListener(this, productDetail));
			binding.executePendingBindings();
		}
    }
}
