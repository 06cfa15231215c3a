/*
 * Renders products whose type matches this delegate's view type as the gold row. The holder takes
 * the result's first ProductDetail, loads its picture with cached, stretched display options and
 * binds the detail to the layout. It wires two taps: the title starts login through
 * GoldLoginClickListener, and the whole row goes to GoldActivityClickListener.
 */
package com.dordavia.home.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dordavia.R;
import com.dordavia.databinding.ProductGoldBinding;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;

import java.util.List;

/**
 * 黄金产品区
 */

public class ProductGoldDelegate extends DelegateAdapter<List<ProductResult>> {

	/**
	 * Package-visible so the gold click listeners can start activities from it through
	 * holder.delegate.
	 */
	Context context;
	private LayoutInflater inflater;

	DisplayImageOptions imageOptions;
	
	public ProductGoldDelegate(Context context, int viewType)
	{
		super(viewType);
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		/*图片加载选项*/
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.resetViewBeforeLoading(false)
				.build();
	}
	
	@Override
	public boolean isForViewType(@NonNull List<ProductResult> items, int position) {
		return items.get(position).getType() == getViewType();
	}


	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = inflater.inflate(R.layout.product_gold, parent, false);
		return new ProductGoldViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull List<ProductResult> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
		ProductGoldViewHolder holder = (ProductGoldViewHolder)viewHolder;

		holder.bind(items.get(position));
	}
	
	public class ProductGoldViewHolder extends RecyclerView.ViewHolder {

		// 供点击监听访问外部的 context
		final ProductGoldDelegate delegate = ProductGoldDelegate.this;

		private ProductGoldBinding binding;
		
		
		public ProductGoldViewHolder(View view) {
			super(view);
			binding = (ProductGoldBinding) DataBindingUtil.bind(view);
		}
		
		public void bind(ProductResult result) {
			// getDetail() must not be null here; an empty list skips the whole bind, including
			// both listeners.
			if (result.getDetail().size() == 0) {
				return;
			}
			ProductDetail productDetail = result.getDetail().get(0);

			ImageLoader.getInstance().displayImage(productDetail.getPictureUrl(), binding.goldImage, imageOptions);
			binding.setDetail(productDetail);
			// The title listener takes no detail because it only starts login.
			binding.title.setOnClickListener(new GoldLoginClickListener(this));
			binding.rootLayout.setOnClickListener(new GoldActivityClickListener(this, productDetail));
			binding.executePendingBindings();
        }
    }

}
