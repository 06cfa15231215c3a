package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.callback.CouponListener;
import com.dordavia.entity.Coupon;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

/**
 * Red packets and coupons of the older coupon screen; tapping an unused one (status 0) hands it to
 * the listener.
 */
public class CouponAdapter3 extends BaseAdapter {
    private final List<Coupon> coupons;
    private final LayoutInflater inflater;
    private final CouponListener listener;

    public CouponAdapter3(List<Coupon> coupons, Context context, CouponListener listener) {
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return coupons.size();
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
        if (convertView == null) {
            // Rows are reused, so every field and the click listener are set on each call, not
            // only on inflation.
            convertView = inflater.inflate(R.layout.buy_bonus, null);
        }
        Coupon coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(TextFormatter.formatAmount(coupon.getAmount()) + coupon.getTypeDes());
        ((TextView) convertView.findViewById(R.id.bonus_tip)).setText(coupon.getRuleStr());
        // Status 0 marks an unused coupon. Other rows have their listener cleared, since a reused
        // row may still carry one from an unused coupon.
        if (coupon.getStatus() == 0) {
            convertView.setOnClickListener(new CouponSelectClickListener(listener, coupon));
        } else {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
}
