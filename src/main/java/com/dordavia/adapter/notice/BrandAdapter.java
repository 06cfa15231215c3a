/*
 * Renders Brand entries as RecyclerView rows through the DelegateAdapter contract:
 * onCreateViewHolder inflates brands_item into a BrandHolder, and onBindViewHolder tags the row
 * with its Brand, sets a BrandClickListener that forwards taps to the adapter's item-click
 * callback, and binds the Brand into the layout.
 */
package com.dordavia.adapter.notice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.BrandsItemBinding;
import com.dordavia.entity.Brand;

import java.util.List;

public class BrandAdapter extends DelegateAdapter<List<Brand>> {
    private LayoutInflater inflater;
    private final Context context;

    public BrandAdapter(Context context, int viewType) {
        super(viewType);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<Brand> items, int position) {
        // Returns true for any position, so this delegate takes every item.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Attach is false because the RecyclerView adds the row itself.
        return new BrandHolder(inflater.inflate(R.layout.brands_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Brand> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        BrandHolder noticeHolder = (BrandHolder) holder;
        noticeHolder.itemView.setTag(items.get(position));
        // Rebinding replaces the listener, so a recycled row reports its new position.
        noticeHolder.itemView.setOnClickListener(new BrandClickListener(this, noticeHolder, position));
        noticeHolder.bind(items.get(position));
    }

    public static class BrandHolder extends RecyclerView.ViewHolder {

        private BrandsItemBinding binding;

        public BrandHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Brand item) {
            binding.setBrand(item);
            // Runs the bindings at once so the row shows this Brand before it is drawn.
            binding.executePendingBindings();
        }
    }
}
