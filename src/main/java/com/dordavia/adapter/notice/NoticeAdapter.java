/*
 * Renders Notice entries as RecyclerView rows through the DelegateAdapter contract, using the
 * monthreport_item layout. onCreateViewHolder builds a NoticeHolder, and onBindViewHolder tags the
 * row with its Notice, sets a NoticeAdapterClickListener that forwards taps to the adapter's
 * item-click callback, and binds the Notice into the layout.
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
import com.dordavia.databinding.MonthreportItemBinding;
import com.dordavia.entity.Notice;

import java.util.List;

public class NoticeAdapter extends DelegateAdapter<List<Notice>> {
    private LayoutInflater inflater;
    private final Context context;

    public NoticeAdapter(Context context, int viewType) {
        super(viewType);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<Notice> items, int position) {
        // Returns true for any position, so this delegate handles every Notice.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Attach is false because the RecyclerView attaches the row itself.
        return new NoticeHolder(inflater.inflate(R.layout.monthreport_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Notice> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        NoticeHolder noticeHolder = (NoticeHolder) holder;
        noticeHolder.itemView.setTag(items.get(position));
        // A fresh listener per bind keeps the reported position in step with the item now shown.
        noticeHolder.itemView.setOnClickListener(new NoticeAdapterClickListener(this, noticeHolder, position));
        noticeHolder.bind(items.get(position));
    }

    public static class NoticeHolder extends RecyclerView.ViewHolder {

        private MonthreportItemBinding binding;

        public NoticeHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Notice item) {
            binding.setNotice(item);
            // Applies the binding immediately so a recycled row never shows the previous Notice.
            binding.executePendingBindings();
        }
    }
}
