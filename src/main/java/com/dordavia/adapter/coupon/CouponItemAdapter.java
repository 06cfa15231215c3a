/*
 * Coupon-list delegate for coupons whose type is above 100. It binds each coupon into a data-bound
 * row with a new badge, the rule string, a status label, and either a percent logo or a money
 * icon. Usable coupons (status 0) become clickable and report their position through the adapter's
 * item listener. Other coupons are drawn in the grey, used style.
 */
package com.dordavia.adapter.coupon;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.CouponItemDbBinding;
import com.dordavia.entity.Coupon;

import java.util.List;

public class CouponItemAdapter extends DelegateAdapter<List<Coupon>> {

    private Context context;
    private LayoutInflater inflater;

    public CouponItemAdapter(final Context context, int viewType) {
        super(viewType);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<Coupon> list, int position) {
        // Types above 100 belong to this delegate; BonusCouponAdapter takes types below 100.
        return list.get(position).getType() > 100;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.coupon_item_db, parent, false);
        return new CouponItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Coupon> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        CouponItemViewHolder holder1 = (CouponItemViewHolder) holder;
        holder1.itemView.setTag(list.get(position));
        // Only usable coupons get a click listener. A recycled row is made unclickable for any
        // other status.
        if (list.get(position).getStatus() == 0) {
            holder1.itemView.setClickable(true);
            holder1.itemView.setOnClickListener(new CouponClickListener(this, holder1, position));
        } else {
            holder1.itemView.setClickable(false);
        }
        holder1.bind(list.get(position));
    }


    public class CouponItemViewHolder extends RecyclerView.ViewHolder {
        private CouponItemDbBinding binding;

        public CouponItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Coupon coupon) {
            binding.setCoupon(coupon);
            // The badge shows only for new coupons that are still usable, and is hidden otherwise
            // so recycled rows don't keep it.
            if (coupon.isNew() && coupon.getStatus() == 0) {
                binding.newIcon.setVisibility(View.VISIBLE);
                binding.newIcon.setImageResource(R.drawable.v5_coupon_new);
            } else {
                binding.newIcon.setVisibility(View.INVISIBLE);
            }
            // The rule string goes into statusText, while the status wording goes into unitText.
            binding.statusText.setText(coupon.getRuleStr());
            if (coupon.getStatus() == 0) {
                binding.unitText.setText("立即使用");
            } else if (coupon.getStatus() == 1) {
                binding.unitText.setText("已使用");
            } else if (coupon.getStatus() == 2) {
                binding.unitText.setText("已过期");
            } else if (coupon.getStatus() == -1) {
                binding.unitText.setText("已冻结");
            }
            // Status sets the colours. Usable coupons get a blue percent logo (10,157,226) or the
            // active money icon; the others get a grey logo (153,153,153) or the used money icon.
            if (coupon.getStatus() == 0) {
                // Type 102 shows the percent logo and hides the money icon. Every other type
                // handled here does the reverse.
                if (coupon.getType() == 102) {
                    binding.percentLogo.setVisibility(View.VISIBLE);
                    binding.moneyIcon.setVisibility(View.GONE);
                    binding.percentLogo.setTextColor(Color.rgb(10, 157, 226));
                } else {
                    binding.moneyIcon.setVisibility(View.VISIBLE);
                    binding.moneyIcon.setImageResource(R.drawable.v5_coupon_money);
                    binding.percentLogo.setVisibility(View.GONE);
                }
            } else {
                if (coupon.getType() == 102) {
                    binding.percentLogo.setVisibility(View.VISIBLE);
                    binding.moneyIcon.setVisibility(View.GONE);
                    binding.percentLogo.setTextColor(Color.rgb(153, 153, 153));
                } else {
                    binding.percentLogo.setVisibility(View.GONE);
                    binding.moneyIcon.setVisibility(View.VISIBLE);
                    binding.moneyIcon.setImageResource(R.drawable.v5_coupon_used_money);
                }
            }

            // The binding is applied now, so the recycled row is up to date before it is drawn.
            binding.executePendingBindings();
        }
    }

}
