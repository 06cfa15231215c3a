/*
 * Renders Notice entries as RecyclerView rows through the DelegateAdapter contract, using the
 * notice_item layout. onCreateViewHolder builds a NoticeItemHolder, and onBindViewHolder tags the
 * row with its Notice, sets a NoticeItemClickListener that forwards taps to the adapter's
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
import com.dordavia.databinding.NoticeItemBinding;
import com.dordavia.entity.Notice;

import java.util.List;

public class NoticeItemAdapter extends DelegateAdapter<List<Notice>> {
    private final Context context;
    private LayoutInflater inflater;

    public NoticeItemAdapter(Context context, int viewType) {
        super(viewType);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<Notice> items, int position) {
        // Returns true for any position, so this delegate takes every Notice.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent gives layout params; attach is false because the RecyclerView adds the row.
        return new NoticeItemHolder(inflater.inflate(R.layout.notice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Notice> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        NoticeItemHolder noticeHolder = (NoticeItemHolder) holder;
        noticeHolder.itemView.setTag(items.get(position));
        // The listener is replaced on each bind, so taps report the position of the item currently
        // shown.
        noticeHolder.itemView.setOnClickListener(new NoticeItemClickListener(this, noticeHolder, position));
        noticeHolder.bind(items.get(position));
    }

    public static class NoticeItemHolder extends RecyclerView.ViewHolder {

        private NoticeItemBinding binding;

        public NoticeItemHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Notice item) {
            binding.setNotice(item);
            // Forces the binding to run now so the row shows this Notice before it is drawn.
            binding.executePendingBindings();
        }
    }
}
