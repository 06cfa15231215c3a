/*
 * Supplies AdapterView rows for products and reuses row views through a holder kept in the view's
 * tag. Each row shows a name, a duration and a return range, plus a sale state. The sale state
 * comes from the product's status, its presale and sale start times, and a countdown to its
 * compact start time, all measured against the current time in whole seconds. Since views are
 * recycled, each of the three branches sets the visibility of the same four views and the status
 * text and color.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.model.Kuai;
import com.dordavia.prefs.CountdownFormatter;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class KuaiAdapter extends BaseAdapter {
	private List<Kuai> kuais;
	LayoutInflater inflater;
	private Context context;
	private Handler handler = new Handler();

	public KuaiAdapter(List<Kuai> kuais, Context ctx) {
		this.kuais = kuais;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return kuais == null ? 0 : kuais.size();
	}

	@Override
	public Object getItem(int position) {
		return kuais.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KuaiViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kuainiu_item, null);

			holder = new KuaiViewHolder();
			holder.productNameText = (TextView) convertView.findViewById(R.id.product_name);
			holder.yunshouText = (TextView) convertView.findViewById(R.id.tv_yunshou);
			holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_end_time);
			holder.durationText = (TextView) convertView.findViewById(R.id.duration_time);
			holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.superiorLayout = (RelativeLayout) convertView.findViewById(R.id.superior_layout);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.super_progress);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_buy_status);
			holder.progressLayout = (RelativeLayout) convertView.findViewById(R.id.layout_progress);
			convertView.setTag(holder);
		} else {
			holder = (KuaiViewHolder) convertView.getTag();
		}
		Kuai kuai = (Kuai) getItem(position);
		holder.productNameText.setText(kuai.getName());
		int status = kuai.getStatus();
		// The product times are compared with this value, so they must be seconds since the epoch,
		// like it.
		long now = System.currentTimeMillis() / 1000;
		holder.durationText.setText(kuai.getDuration_str());
		double base_return = kuai.getBase_return();
		double ext_return2 = kuai.getExt_return2();
		// The range runs from base_return×100 to (base_return+ext_return2)×100. For example, 0.05
		// and 0.03 give 5 and 8 before formatFloor1 is applied.
		holder.descText.setText(TextFormatter.formatFloor1(base_return * 100) + "~" + TextFormatter.formatFloor1((base_return + ext_return2) * 100));
		// Seconds left until the compact start time, cast to int. A start 3600 seconds ahead gives
		// 3600, and a start time already passed gives a negative value.
		int countdown = (int) (kuai.getCompact_start_time() - System.currentTimeMillis() / 1000);
		// The presale window is inclusive at both ends and is checked first, so a status-0 product
		// inside it takes this branch whatever the countdown is.
		if (now >= kuai.getPresell_time() && now <= kuai.getSell_start_time() && status == 0) {
			holder.yunshouText.setVisibility(View.VISIBLE);
			holder.yunshouText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.zrb_yunshou));
			holder.yunshouText.setText("现金返现");
			holder.endTimeText.setText("还剩" + CountdownFormatter.formatCountdown(countdown));
			holder.endTimeText.setVisibility(View.VISIBLE);
			holder.statusText.setText("抢购中");
			holder.statusText.setTextColor(Color.parseColor("#ff5262"));
			holder.progressLayout.setVisibility(View.VISIBLE);
		} else if (countdown > 0 && status == 0) {
			holder.endTimeText.setVisibility(View.VISIBLE);
			holder.endTimeText.setText("还剩" + CountdownFormatter.formatCountdown(countdown));
			holder.yunshouText.setVisibility(View.INVISIBLE);
			holder.progressLayout.setVisibility(View.VISIBLE);
			holder.statusText.setText("抢购中");
			holder.statusText.setTextColor(Color.parseColor("#ff5262"));
		} else {
			holder.endTimeText.setVisibility(View.GONE);
			holder.yunshouText.setVisibility(View.INVISIBLE);
			holder.statusText.setText("已售完");
			holder.statusText.setTextColor(Color.parseColor("#bbbbbb"));
			holder.progressLayout.setVisibility(View.GONE);
		}

		// The progress is the usable amount over the total amount, times 100, with the int cast
		// dropping any fraction.
		holder.progressBar.setProgress((int)((kuai.getUsable_amount() / kuai.getAmount()) * 100));
		return convertView;
	}

	static class KuaiViewHolder {
		TextView productNameText;
		TextView yunshouText;
		TextView endTimeText;
		TextView durationText;
		TextView descText;
		TextView statusText;
		RelativeLayout superiorLayout;
		RelativeLayout progressLayout;
		ProgressBar progressBar;
	}
}
