/*
 * Renders a list of CreditBank entries as RecyclerView rows through the DelegateAdapter contract.
 * onCreateViewHolder inflates credit_bank_item and wraps it in a CreditBankHolder, and
 * onBindViewHolder ties each row to the item at its position. Binding tags the row with its item,
 * sets a CreditBankClickListener that forwards taps to the adapter's item-click callback, and
 * pushes the item into the data-binding layout.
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
import com.dordavia.databinding.CreditBankItemBinding;
import com.dordavia.entity.CreditBank;

import java.util.List;

public class CreditBankAdapter extends DelegateAdapter<List<CreditBank>>{

    private LayoutInflater inflater;
    private final Context context;

    /**
     * Passes the view type to DelegateAdapter and fetches the inflater once, so every new row
     * reuses it.
     */
    public CreditBankAdapter(Context context, int viewType) {
        super(viewType);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<CreditBank> items, int position) {
        // Returns true for every position, so this delegate takes every item whatever its content.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent supplies layout params, but attach is false because the RecyclerView adds the
        // row itself.
        return new CreditBankHolder(inflater.inflate(R.layout.credit_bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<CreditBank> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only ever builds CreditBankHolder.
        CreditBankHolder creditBankHolder = (CreditBankHolder) holder;
        // The tag lets an item-click handler read the bound CreditBank back from the row view.
        creditBankHolder.itemView.setTag(items.get(position));
        // A new listener is set on every bind, so a recycled row reports its new position rather
        // than the old one.
        creditBankHolder.itemView.setOnClickListener(new CreditBankClickListener(this, creditBankHolder, position));
        creditBankHolder.bind(items.get(position));
    }

    public static class CreditBankHolder extends RecyclerView.ViewHolder {

        private CreditBankItemBinding binding;

        public CreditBankHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(CreditBank item) {
            binding.setCreditBank(item);
            // Applies the binding at once so a recycled row does not show the previous item for a
            // frame.
            binding.executePendingBindings();
        }
    }
}
