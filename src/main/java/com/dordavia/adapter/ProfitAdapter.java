/*
 * Supplies AdapterView rows for profit records. Each row shows the record's day, its profit and
 * its principal, with both amounts formatted by TextFormatter.formatGroupedDecimal. Row views are
 * reused through a holder kept in the view's tag.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.model.Profit;
import com.dordavia.prefs.TextFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProfitAdapter extends BaseAdapter {
	private List<Profit> profits;
	private Context context;
	LayoutInflater inflater;
	/**
	 * One formatter is shared by all instances. It uses the default locale and time zone and keeps
	 * only the date part.
	 */
	static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	public ProfitAdapter(List<Profit> profits, Context ctx) {
		this.profits = profits;
		this.context = ctx;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return profits == null ? 0 : profits.size();
	}

	@Override
	public Object getItem(int position) {
		return profits.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProfitViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.profit_item, null);

			holder = new ProfitViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.principalText = (TextView) convertView.findViewById(R.id.tv_benjin);
			convertView.setTag(holder);
		} else {
			holder = (ProfitViewHolder) convertView.getTag();
		}
		holder.amountText.setText("+ ￥" + TextFormatter.formatGroupedDecimal(profits.get(position).getProfit()));
		// The record date is in seconds and is turned into milliseconds for Date. The long literal
		// makes the product long, so no seconds value can overflow. For example, 86400 is one day
		// after the epoch.
		holder.dateText.setText(DATE_FORMAT.format(new Date(profits.get(position).getDate() * 1000L)));
		holder.principalText.setText("本金：￥" + TextFormatter.formatGroupedDecimal(profits.get(position).getPrincipal()));
		return convertView;
	}

	static class ProfitViewHolder {
		TextView dateText;
		TextView amountText;
		TextView principalText;
	}
}
