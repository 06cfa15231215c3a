/*
 * Coupon-list delegate for coupons whose type is below 100. It inflates a data-bound row and fills
 * in the new badge, the usage rule and the status text. Only coupons with status 0 get a click
 * listener, which reports the row position through the adapter's item click listener.
 */
package com.dordavia.adapter.coupon;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.BonusItemBinding;
import com.dordavia.entity.Coupon;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class BonusCouponAdapter extends DelegateAdapter<List<Coupon>> {

    private Context context;
    private LayoutInflater inflater;

    public BonusCouponAdapter(final Context context, int viewType){
        super(viewType);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<Coupon> items, int position) {
        // Types below 100 belong to this delegate; CouponItemAdapter takes types above 100.
        return items.get(position).getType()<100;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.bonus_item, parent, false);
        return new BonusCouponViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull List<Coupon> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        BonusCouponViewHolder holder1 = (BonusCouponViewHolder) holder;
        // The row view carries its coupon as a tag.
        holder1.itemView.setTag(items.get(position));
        // Status 0 marks a usable coupon. Only those rows are made clickable, and a recycled row
        // is set unclickable for any other status.
        if (items.get(position).getStatus() == 0) {
            holder1.itemView.setClickable(true);
            holder1.itemView.setOnClickListener(new BonusClickListener(this, holder1, position));
        } else {
            holder1.itemView.setClickable(false);
        }
        holder1.bind(items.get(position));
    }


    public class BonusCouponViewHolder extends RecyclerView.ViewHolder {
        private BonusItemBinding binding;

        public BonusCouponViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Coupon coupon) {
            binding.setCoupon(coupon);
            // The new badge appears only for new coupons with status 0. Type 3 uses its own
            // drawable, and other types use the yellow one.
            if (coupon.isNew() && coupon.getStatus() == 0) {
                binding.newIcon.setVisibility(View.VISIBLE);
                if (coupon.getType() == 3) {
                    binding.newIcon.setImageResource(R.drawable.v5_term_bonus);
                } else {
                    binding.newIcon.setImageResource(R.drawable.v5_coupon_new_yellow);
                }
            } else {
                binding.newIcon.setVisibility(View.INVISIBLE);
            }
            // A limit above 1 is shown as a minimum single-purchase amount. Otherwise the coupon's
            // own rule string is shown.
            if (coupon.getLimit() > 1) {
                binding.statusLabel.setText("单笔满"+ TextFormatter.formatFloorAlt2(coupon.getLimit())+"元可用");
            } else {
                binding.statusLabel.setText(coupon.getRuleStr());
            }
            if (coupon.getStatus() == 0) {
                // A usable coupon with more than 10 days left shows a use-now label. With 10 or
                // fewer, for example 3, it reads 仅剩3天.
                if (coupon.getRemainDays() > 10) {
                    binding.statusText.setText("立即使用");
                } else {
                    binding.statusText.setText("仅剩" + coupon.getRemainDays() + "天");
                }
            } else if (coupon.getStatus() == 1) {
                binding.statusText.setText("已使用");
            } else if (coupon.getStatus() == 2) {
                binding.statusText.setText("已过期");
            } else if (coupon.getStatus() == -1) {
                binding.statusText.setText("已冻结");
            }

            // Pending bindings are applied immediately, so the coupon is in the layout before
            // RecyclerView measures and draws the row.
            binding.executePendingBindings();
        }
    }

}
