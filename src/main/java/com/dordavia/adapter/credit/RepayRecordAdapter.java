/*
 * Lists repayment records in a RecyclerView through the DelegateAdapter contract. Each non-null
 * record is tagged onto its row and passed to RepayRecordHolder, which shows or hides a year
 * header, sets the month text, and rebuilds a container with one credit_item child per
 * RepayItemInfo. The holder is an inner, not static, class so it can use the adapter's context to
 * inflate those children.
 */
package com.dordavia.adapter.credit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.CreditItemBinding;
import com.dordavia.databinding.ItemCreditRecordBinding;
import com.dordavia.entity.RepayItemInfo;
import com.dordavia.entity.RepayRecordItem;

import java.util.List;

public class RepayRecordAdapter extends DelegateAdapter<List<RepayRecordItem>> {
    private final Context context;
    private LayoutInflater inflater;

    public RepayRecordAdapter(Context context, int viewType) {
        super(viewType);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<RepayRecordItem> items, int position) {
        // Claims every position, so this delegate takes all records.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RepayRecordHolder(inflater.inflate(R.layout.item_credit_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<RepayRecordItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        RepayRecordHolder recordHolder = (RepayRecordHolder) holder;
        // A null record is skipped, so a recycled row keeps its previous content.
        RepayRecordItem recordItem = items.get(position);
        if (recordItem != null) {
            recordHolder.itemView.setTag(recordItem);
            recordHolder.bind(items.get(position));
        }
    }

    public class RepayRecordHolder extends RecyclerView.ViewHolder {

        private ItemCreditRecordBinding binding;

        public RepayRecordHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(RepayRecordItem item) {
            // Only records flagged showYear get the year header; the others hide it with GONE so
            // it takes no space and only the month shows.
            if (item.isShowYear()) {
                binding.yearText.setVisibility(View.VISIBLE);
                // Appends a fixed suffix to the year; the month line below does the same with its
                // own suffix.
                binding.yearText.setText(item.getYear() + "\u5e74");
            } else {
                binding.yearText.setVisibility(View.GONE);
            }
            binding.monthText.setText(item.getMonth() + "\u6708");

            // drop rows left over from a previously bound record
            binding.itemLayout.removeAllViews();
            int childSize = binding.itemLayout.getChildCount();
            // The layout was just cleared, so childSize is 0 and every entry is inflated and
            // bound to this record.
            if (item.getRepayItemInfos() != null && item.getRepayItemInfos().size() > childSize) {
                for (int i = childSize; i<item.getRepayItemInfos().size();i++) {
                    RepayItemInfo info = item.getRepayItemInfos().get(i);
                    // Each child is inflated without a parent and takes its layout params from
                    // addView; a record with 3 infos yields 3 children in list order.
                    CreditItemBinding itemBinding = CreditItemBinding.inflate(LayoutInflater.from(context), null, false);
                    itemBinding.setRepayItem(info);
                    binding.itemLayout.addView(itemBinding.getRoot());
                }
            }
            // Applies the header and month bindings now, before the row is drawn.
            binding.executePendingBindings();
        }
    }
}
