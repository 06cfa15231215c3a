/*
 * Renders guides whose type equals this delegate's view type as a text row, handing the whole
 * Guide to the guide_text data binding; this row has no click handling.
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
import com.dordavia.R;
import com.dordavia.databinding.GuideTextBinding;
import com.dordavia.entity.Guide;

import java.util.List;

/**
 * 首页 文字展示
 */

public class GuideTextDelegate extends DelegateAdapter<List<Guide>> {

	private Context context;
	private LayoutInflater inflater;
	
	public GuideTextDelegate(Context context, int viewType)
	{
		super(viewType);
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public boolean isForViewType(@NonNull List<Guide> items, int position) {
		// With the types set in GuideAdapter, a guide of type 2 lands here and one of type 1 goes
		// to the image delegate.
		return items.get(position).getType() == getViewType();
	}


	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = inflater.inflate(R.layout.guide_text, parent, false);
		return new TextViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull List<Guide> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
		TextViewHolder holder = (TextViewHolder)viewHolder;

		holder.bind(items.get(position));
	}
	
	public class TextViewHolder extends RecyclerView.ViewHolder {

		private GuideTextBinding binding;
		
		
		public TextViewHolder(View view) {
			super(view);
			binding = (GuideTextBinding) DataBindingUtil.bind(view);
		}
		
		public void bind(Guide guide) {
			// A null guide leaves the holder's current content untouched.
			if (guide != null) {
                binding.setGuide(guide);
				// Applies the binding now rather than on the next frame, so a recycled row never
				// draws with the previous guide's text.
				binding.executePendingBindings();
			}

        }
    }

}
