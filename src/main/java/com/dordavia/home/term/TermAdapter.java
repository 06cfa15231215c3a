/*
 * Lists income-term items grouped by status, with this one delegate handling every row and a
 * header shown only at the first position holding each status. onBindViewHolder decides the header
 * and records that choice in the row's tag. It then binds the item and attaches a
 * TermClickListener carrying the bind-time position and the item's serial id.
 */
package com.dordavia.home.term;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.IncomeTermItemBinding;
import com.dordavia.model.TermItem;

import java.util.List;

public class TermAdapter extends DelegateAdapter<List<TermItem>> {

    private LayoutInflater inflater;
   
    public TermAdapter(Context context, int viewType)
    {
        super(viewType);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<TermItem> items, int position) {
        // Claims every position, so this delegate alone covers the list.
        return true;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TermViewHolder(inflater.inflate(R.layout.item_income_term_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<TermItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
    	TermViewHolder holder = (TermViewHolder)viewHolder;
        
        int status = items.get(position).getStatus();

        items.get(position).getStatusName(status);
        
        long serial_id = items.get(position).getSerial_id();
        
        // 同一状态只在第一次出现的位置显示分组头
        if (position != firstPositionOf(items, status)) {
            holder.header.setVisibility(View.GONE);
            // The Boolean tag records whether this row carries a header, for code that only has
            // the View.
            holder.itemView.setTag(new Boolean(false));
        } else {
            holder.header.setVisibility(View.VISIBLE);
            holder.itemView.setTag(new Boolean(true));
        }
        
        holder.bind(items.get(position));
        // A new listener per bind captures the current position and serial id for this row.
        holder.itemView.setOnClickListener(new TermClickListener(this, holder, position, serial_id));
    }
    
    
    /**
     * Scans from the start and returns the index of the first item with the given status, or -1 if
     * there is none. For statuses [1, 1, 2, 1] it gives 0 for status 1 and 2 for status 2, so only
     * positions 0 and 2 show headers. The scan is linear, so each bind costs up to the list
     * length.
     */
    private static int firstPositionOf(List<TermItem> items, int status) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getStatus() == status) {
                return i;
            }
        }
        return -1;
    }

    public static class TermViewHolder extends RecyclerView.ViewHolder {

    	private IncomeTermItemBinding binding;
        private LinearLayout header;


        public TermViewHolder(View view) {
            super(view);
            binding = (IncomeTermItemBinding) DataBindingUtil.bind(view);
            // The header is looked up by id rather than taken from the binding, so the layout must
            // contain a LinearLayout with id header.
            header = (LinearLayout) view.findViewById(R.id.header);
        }

        public void bind(TermItem item) {
        	binding.setTermItem(item);
			binding.executePendingBindings();
        }
    }

}
