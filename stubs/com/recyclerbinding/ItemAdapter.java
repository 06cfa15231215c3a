// Stands in for the in-house MVVM binding library's item adapter (com.recyclerbinding.ItemAdapter;
// callers also named it under com.adapter, com.itembinding, com.listbinding and, scrambled, com.e.q):
// a RecyclerView adapter inflating one data-binding layout per row and setting two variables on
// its binding, the row's item and a shared handler (the view model).
package com.recyclerbinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.BindingHolder> {
    private final int handlerVariableId;
    private final Object handler;
    private final int itemVariableId;
    private final int layoutId;
    private List<?> items;
    RecyclerView boundView;

    private ItemAdapter(int handlerVariableId, Object handler, int itemVariableId, int layoutId) {
        this.handlerVariableId = handlerVariableId;
        this.handler = handler;
        this.itemVariableId = itemVariableId;
        this.layoutId = layoutId;
    }

    // handlerVariableId and itemVariableId are the binding variable ids (BR) of the layout.
    public static ItemAdapter create(int handlerVariableId, Object handler, int itemVariableId, int layoutId) {
        return new ItemAdapter(handlerVariableId, handler, itemVariableId, layoutId);
    }

    void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setVariable(itemVariableId, items.get(position));
        holder.binding.setVariable(handlerVariableId, handler);
        holder.binding.executePendingBindings();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
