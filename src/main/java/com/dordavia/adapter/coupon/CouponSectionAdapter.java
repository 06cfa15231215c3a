/*
 * Builds the coupon list adapter from two delegates: one for bonus coupons (view type 0) and one
 * for the other coupons (view type 1). Both delegates share the caller's click listener, and the
 * coupon list is handed over last.
 */
package com.dordavia.adapter.coupon;

import android.content.Context;

import com.dordavia.entity.Coupon;

import com.adapter.CompositeAdapter;
import com.adapter.DelegateAdapter;

import java.util.List;

public class CouponSectionAdapter extends CompositeAdapter<List<Coupon>> {


    //各类Item对应的viewType
    final int bonusViewType = 0;
    /**
     * Distinct view types keep the two row layouts apart when rows are recycled.
     */
    final int couponViewType = 1;

    public CouponSectionAdapter(Context context, List<Coupon> couponList, DelegateAdapter.OnItemClickListener onItemClickListener) {
        super();
        BonusCouponAdapter bonusCouponAdapter = new BonusCouponAdapter(context, bonusViewType);
        bonusCouponAdapter.setOnItemClickListener(onItemClickListener);
        delegatesManager.addDelegate(bonusCouponAdapter);
        CouponItemAdapter couponItemAdapter = new CouponItemAdapter(context, couponViewType);
        couponItemAdapter.setOnItemClickListener(onItemClickListener);
        delegatesManager.addDelegate(couponItemAdapter);
        // Items are set only after both delegates are registered.
        setItems(couponList);
    }
}
