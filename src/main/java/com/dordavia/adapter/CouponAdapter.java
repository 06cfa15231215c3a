/*
 * Supplies AdapterView rows for coupons and reuses each row's child views through a holder kept in
 * the view's tag. Each row shows the amount and type text, an expiry date formatted from a number,
 * and a chosen or unchosen icon picked by comparing the row with selectedPosition. When the
 * adapter is built with a CouponUseListener, each row also gets a click listener tied to its own
 * coupon.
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

public class CouponAdapter extends BaseAdapter {
	private List<Coupon> coupons;
	/**
	 * The value -1 matches no row, so every row shows the unchosen icon. A new value only appears
	 * in rows when getView runs for them again.
	 */
	public int selectedPosition = -1;
	LayoutInflater inflater;

	public CouponAdapter(List<Coupon> clients, Context ctx) {
		this.coupons = clients;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Told when a row is tapped, with that row's coupon (the older coupon screen).
	 */
	public interface CouponUseListener {
		void useCoupon(Coupon coupon);
	}

	private CouponUseListener useListener;

	public CouponAdapter(List<Coupon> clients, Context ctx, CouponUseListener listener) {
		this(clients, ctx);
		this.useListener = listener;
	}

	/**
	 * A null list is allowed, and getCount then reports 0. notifyDataSetChanged makes the list ask
	 * for its rows again.
	 */
	public void setCoupons(List<Coupon> coupons) {
		this.coupons = coupons;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// getItem is only reached for positions below this count, so a null list never reaches
		// coupons.get.
		return coupons == null ? 0 : coupons.size();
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
		CouponViewHolder holder;
		// The holder is built only when a fresh view is inflated. A recycled view brings its
		// holder back through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.buy_bonus, null);

			holder = new CouponViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.rd_btn);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.tipText = (TextView) convertView.findViewById(R.id.bonus_tip);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		Coupon coupon = (Coupon) getItem(position);
		holder.amountText.setText((int) coupon.getAmount() + "元" + coupon.getTypeDes());
		// parseInt throws NumberFormatException when the expiry string is null or not numeric, so
		// such a coupon fails the whole row.
		holder.tipText.setText("(有效期至:" + TextFormatter.formatDate(Integer.parseInt(coupon.getExpDate())) + ")");
		if (selectedPosition == position) {
			holder.icon.setImageResource(R.drawable.zrb_bonus_choiced);
		} else {
			holder.icon.setImageResource(R.drawable.zrb_bonus_unchoiced);
		}
		// useListener is set only in a constructor, so either every row gets a listener or none
		// does. A new listener is made per call so a recycled view never keeps the previous row's
		// coupon.
		if (useListener != null) {
			convertView.setOnClickListener(new CouponUseClickListener(useListener, coupon));
		}
		return convertView;
	}

	static class CouponViewHolder {
		TextView amountText;
		TextView tipText;
		ImageView icon;
	}
}
