/*
 * Holds a non-empty list of strings for a vertically scrolling layout. createView inflates a blank
 * row, and bindView writes one string into that row's title.
 */
package com.dordavia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.VerticalScrollLinearLayout;

import java.util.List;

public class TextItemProvider {
	private List<String> items;

	public TextItemProvider(List<String> items){
		this.items = items;
		// A null or empty list is rejected at construction, so getCount is at least 1 unless the
		// list is emptied later.
		if (items==null || items.isEmpty()) throw new RuntimeException("nothing to show");
	}
	public int getCount(){
		return items==null?0:items.size();
	}
	public String getItem(int position){
		return items.get(position);
	}
	/**
	 * The layout is used only for its context, and the row is inflated without a parent.
	 */
	public View createView(VerticalScrollLinearLayout vsv){
		View item = LayoutInflater.from(vsv.getContext()).inflate(R.layout.item, null);
		return item;
	}
	public void bindView(View item, String currentData){
		//set the views' content
		TextView title = (TextView) item.findViewById(R.id.title);
		title.setText(currentData);
	}
}
