/*
 * Supplies a seemingly endless run of banner images. Every position maps onto the three-entry
 * drawable array by modulo, and each getView call builds a new, centred ImageView.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordavia.R;

public class BannerAdapter extends BaseAdapter {
	private Context context;

	public Integer[] images = { 
	
	R.drawable.zrb_term_bg,
	R.drawable.zrb_term_bg,
	R.drawable.zrb_term_bg

	};

	public BannerAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		// Reporting Integer.MAX_VALUE lets the view scroll as if without end, while getItem and
		// getView wrap the position back into the array. For example, position 7 with 3 images
		// gives index 1.
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		return images[position%images.length];
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(images[position%images.length]);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		// Color.alpha(1) takes the top byte of the int 1, which is 0, so the background colour is
		// fully transparent.
		imageView.setBackgroundColor(Color.alpha(1));
		System.out.println(""+position);
		return imageView;
	}

}
