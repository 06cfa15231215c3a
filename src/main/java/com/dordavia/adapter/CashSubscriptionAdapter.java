/*
 * Supplies RecyclerView rows for a list of cash subscription records as one delegate of a
 * delegate-based adapter. onCreateViewHolder inflates a data-bound row. onBindViewHolder tags the
 * row with its record, gives it a SubscriptionClickListener only when the record's status is 0,
 * and then pushes the record into the binding. Clicks travel through that listener to the
 * onItemClickListener this adapter inherits.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.ItemCashSubscriptionBinding;
import com.dordavia.entity.CashSubscriptionRecordItem;

import java.util.List;

public class CashSubscriptionAdapter extends DelegateAdapter<List<CashSubscriptionRecordItem>> {

    private final Context context;
    /**
     * Obtained once from the system service in the constructor and reused for every row created.
     */
    private LayoutInflater inflater;

    public CashSubscriptionAdapter(Context context, int type) {
        super(type);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Accepts every position, so whichever view type was passed to the constructor claims all rows
     * it is asked about.
     */
    @Override
    public boolean isForViewType(@NonNull List<CashSubscriptionRecordItem> cashSubscriptionItems, int position) {
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, while the parent still supplies the
        // layout params for the row root.
        return new SubscriptionViewHolder(inflater.inflate(R.layout.item_cash_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<CashSubscriptionRecordItem> cashSubscriptionItems, int position, @NonNull RecyclerView.ViewHolder holder) {
        SubscriptionViewHolder vh = (SubscriptionViewHolder) holder;
        // The record is stored on the row view so it can be read back from the view with getTag.
        vh.itemView.setTag(cashSubscriptionItems.get(position));

        // Only items with status 0 get a click listener; listeners already set on reused views are
        // cleared for other statuses.
        if (cashSubscriptionItems.get(position).getStatus() == 0) {
            // A new listener is made on each bind, so it carries this holder and the position as
            // it is at this bind.
            vh.itemView.setOnClickListener(new SubscriptionClickListener(this, vh, position));
        } else {
            vh.itemView.setOnClickListener(null);
        }

        vh.bind(cashSubscriptionItems.get(position));
    }

    public static class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private ItemCashSubscriptionBinding binding;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            // The cast holds only for views inflated from item_cash_subscription, which is the
            // only layout this adapter inflates.
            binding = (ItemCashSubscriptionBinding) DataBindingUtil.bind(itemView);
        }

        public void bind(CashSubscriptionRecordItem obj) {
            binding.setItem(obj);
            // Forces the binding to apply now rather than on the next frame, so the row is
            // measured with the new record's values.
            binding.executePendingBindings();
        }
    }
}
