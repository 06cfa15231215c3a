/*
 * Renders products whose type matches this delegate's view type as the custom-term row. The holder
 * takes the result's first ProductDetail and shows its name and description as HTML when present.
 * On each bind that gets past the empty check, it attaches CustomTermClickListener, which decides
 * on tap between the custom-term screen and a web link.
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
import com.dordavia.databinding.ProductCustomTermBinding;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;
import com.dordavia.prefs.StringUtils;

import java.util.List;

/**
 * 产品期限定制专区
 */

public class ProductCustomTermDelegate extends DelegateAdapter<List<ProductResult>> {
	
	/**
	 * Package-visible so CustomTermClickListener can reach it through holder.delegate.
	 */
	Context context;
	private LayoutInflater inflater;
	
	public ProductCustomTermDelegate(Context context, int viewType)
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
		View view = inflater.inflate(R.layout.product_customterm, parent, false);
		return new ProductCustomTermViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull List<ProductResult> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
		ProductCustomTermViewHolder holder = (ProductCustomTermViewHolder)viewHolder;

		holder.bind(items.get(position));
	}
	
	public class ProductCustomTermViewHolder extends RecyclerView.ViewHolder {

		// 供点击监听访问外部的 context
		final ProductCustomTermDelegate delegate = ProductCustomTermDelegate.this;

		private ProductCustomTermBinding binding;
		
		
		public ProductCustomTermViewHolder(View view) {
			super(view);
			binding = (ProductCustomTermBinding) DataBindingUtil.bind(view);
		}
		
		public void bind(ProductResult result) {
			// getDetail() must return a non-null list here; an empty one binds nothing, not even a
			// listener.
			if (result.getDetail().size() == 0) {
				return;
			}
			ProductDetail productDetail = result.getDetail().get(0);

			// An empty name or text leaves whatever the recycled row last showed in that view.
			if (!StringUtils.isEmpty(productDetail.getProductName())) {
				binding.productName.setText(Html.fromHtml(productDetail.getProductName()));
			}
			if (!StringUtils.isEmpty(productDetail.getProductText())) {
				binding.productText.setText(Html.fromHtml(productDetail.getProductText()));
			}
			// A new listener per bind keeps the tap tied to the detail now shown.
			binding.rootLayout.setOnClickListener(new CustomTermClickListener(this, productDetail));
			binding.executePendingBindings();
		}
    }
}
