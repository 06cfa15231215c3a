/*
 * Renders guides whose type matches this delegate's view type as a tappable image row.
 * onCreateViewHolder inflates and data-binds the guide_image layout, and onBindViewHolder hands
 * the guide at that position to the holder. The holder loads the image with the shared display
 * options and wires GuideClickListener only when the guide has a detail URL.
 */
package com.dordavia.home.guide;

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
import com.dordavia.databinding.GuideImageBinding;
import com.dordavia.entity.Guide;
import com.dordavia.prefs.StringUtils;

import java.util.List;

/**
 * 理财指南 图片数据展示
 */

public class GuideImageDelegate extends DelegateAdapter<List<Guide>> {
	
	/**
	 * Package-visible so GuideClickListener can reach it through holder.delegate to start
	 * activities.
	 */
	Context context;
	private LayoutInflater inflater;

	DisplayImageOptions imageOptions;
	
	public GuideImageDelegate(Context context, int viewType)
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
	public boolean isForViewType(@NonNull List<Guide> items, int position) {
		// A guide with any other type is not claimed by this delegate.
		return items.get(position).getType() == getViewType();
	}


	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = inflater.inflate(R.layout.guide_image, parent, false);
		return new ImageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull List<Guide> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
		ImageViewHolder holder = (ImageViewHolder)viewHolder;

		holder.bind(items.get(position));
	}
	
	public class ImageViewHolder extends RecyclerView.ViewHolder {

		// 供点击监听访问外部的 context
		final GuideImageDelegate delegate = GuideImageDelegate.this;

		private GuideImageBinding binding;
		
		public ImageViewHolder(View view) {
			super(view);
			binding = (GuideImageBinding) DataBindingUtil.bind(view);
		}
		
		public void bind(Guide guide) {
			if (guide != null) {
				ImageLoader.getInstance().displayImage(guide.getImageUrl(), binding.guideImage, imageOptions);
				if (!StringUtils.isEmpty(guide.getDetailUrl())) {
					binding.rootLayout.setOnClickListener(new GuideClickListener(this, guide));
				} else {
					// Holders are recycled, so without this a row that once had a detail URL would
					// keep opening the earlier guide's page.
					binding.rootLayout.setOnClickListener(null);
				}
			}

        }
    }

}
