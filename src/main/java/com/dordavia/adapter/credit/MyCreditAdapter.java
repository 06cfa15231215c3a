/*
 * Shows the user's MyCreditItem entries as RecyclerView rows through the DelegateAdapter contract.
 * Binding a non-null item tags the row with it and wires three taps: the select-bank area and the
 * bank area each start the repayment screen keyed by the item's id, and the manage button opens
 * the management screen for the item at that position. The holder then writes the last four digits
 * of the card number and hands the item to the item_mycredit data-binding layout.
 */
package com.dordavia.adapter.credit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.MyCreditItemBinding;
import com.dordavia.entity.MyCreditItem;

import java.util.List;

public class MyCreditAdapter extends DelegateAdapter<List<MyCreditItem>> {
    /**
     * Package-private so the click listeners in this package can start activities from it.
     */
    final Context context;
    private LayoutInflater inflater;

    public MyCreditAdapter(Context context, int viewType) {
        super(viewType);
        this.context = context;
        // The inflater is fetched once here and reused for every row created.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<MyCreditItem> items, int position) {
        // Returns true for any position, so this delegate handles every item.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MyCreditHolder(inflater.inflate(R.layout.item_mycredit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<MyCreditItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        MyCreditHolder myCreditHolder = (MyCreditHolder) holder;
        MyCreditItem myCreditItem = items.get(position);
        // A null entry is skipped, so the row keeps its tag, listeners and data from whatever it
        // showed before.
        if (myCreditItem != null) {
            myCreditHolder.itemView.setTag(myCreditItem);
            myCreditHolder.binding.selectBankLayout.setOnClickListener(new MyCreditRepayClickListener(this, myCreditItem));
            myCreditHolder.binding.bankLayout.setOnClickListener(new MyCreditAltRepayClickListener(this, myCreditItem));
            // This listener gets the list and position rather than the item, so it reads the entry
            // when tapped.
            myCreditHolder.binding.manageButton.setOnClickListener(new CreditManageClickListener(this, items, position));
            myCreditHolder.bind(items.get(position));
        }
    }

    public static class MyCreditHolder extends RecyclerView.ViewHolder {

        private MyCreditItemBinding binding;

        public MyCreditHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(MyCreditItem item) {
            if (!TextUtils.isEmpty(item.getBankcardNumber())) {
                // show the last four digits of the card
                String number = item.getBankcardNumber();
                // For "6222020012345678" (length 16) this is substring(12, 16), giving "5678"; a
                // null or empty number leaves the text as it was.
                binding.numberView.setText(number.substring(number.length() - 4, number.length()));
            }
            binding.setMyCreditItem(item);
            // Applies the bound item now so the row shows it before it is drawn.
            binding.executePendingBindings();
        }
    }
}
