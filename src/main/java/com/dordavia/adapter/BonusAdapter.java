/*
 * Lists coupons as selectable rows showing the amount, an optional minimum-purchase limit and an
 * expiry date. Only the row whose position equals selectedIndex shows the checked icon.
 * updateCoupons swaps the list and triggers a redraw. A change to selectedIndex shows up the next
 * time getView binds a row.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.Coupon;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class BonusAdapter extends BaseAdapter{
	private List<Coupon> coupons;
	/**
	 * -1 means no row is selected, since no position is negative.
	 */
	public int selectedIndex = -1;
	LayoutInflater inflater;
	public BonusAdapter(List<Coupon> coupons, Context context){
		this.coupons = coupons;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void updateCoupons(List<Coupon> coupons){
		this.coupons = coupons;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return coupons==null?0:coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BonusListViewHolder holder;
		// A new row is inflated, and its child views cached in a holder tag, only when no old view
		// is passed in for reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.term_buy_bonus, null);
			holder = new BonusListViewHolder();
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.rd_btn);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.tipText = (TextView) convertView.findViewById(R.id.bonus_tip);
			convertView.setTag(holder);
		}else {
			holder = (BonusListViewHolder)convertView.getTag();
		}
		Coupon coupon = (Coupon)getItem(position);
		// The int casts cut amount and limit to whole numbers, so 20.9 shows as 20. A limit of 0
		// or less drops the minimum-purchase clause.
		int amount = (int)coupon.getAmount();
		int limitAmount = (int)coupon.getLimit();
		if (limitAmount>0){
			holder.amountText.setText(amount+"元"+coupon.getTypeDes()+"，限一次性购买"+limitAmount+"元以上使用");
		}else{
			holder.amountText.setText(amount+"元"+coupon.getTypeDes());
		}
		// The expiry date is stored as a string and parsed as an int before formatting. A
		// non-numeric value throws NumberFormatException.
		holder.tipText.setText("(有效期至:"+ TextFormatter.formatDate(Integer.parseInt(coupon.getExpDate()))+")");
		// The check icon is set in both branches, so a recycled row never keeps a stale choice.
		if (selectedIndex == position){
			holder.checkIcon.setImageResource(R.drawable.zrb_bonus_choiced);
		}else{
			holder.checkIcon.setImageResource(R.drawable.zrb_bonus_unchoiced);
		}
		return convertView;
	}
	
	static class BonusListViewHolder {
		ImageView checkIcon;
		TextView amountText;
		TextView tipText;
	}
	
}
