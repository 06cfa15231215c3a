/*
 * Shows user messages through a single delegate that claims every row. Each bind stores the
 * message as the row's tag and attaches a UserMessageClickListener carrying the bind-time
 * position. It then pushes the message into the item_user_message data binding.
 */
package com.dordavia.home.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.UserMessageBinding;
import com.dordavia.greendao.UserMessage;

import java.util.List;

public class UserMessageAdapter extends DelegateAdapter<List<UserMessage>> {

    private final Context context;
    private LayoutInflater inflater;


    public UserMessageAdapter(Context context, int viewType)
    {
        super(viewType);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<UserMessage> items, int position) {
        // Returning true for every position means this delegate covers all rows, so no other
        // delegate is needed for the list.
        return true;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new UserMessageViewHolder(inflater.inflate(R.layout.item_user_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<UserMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        UserMessageViewHolder holder = (UserMessageViewHolder)viewHolder;

        // The tag lets code that holds only the View recover its message.
        holder.itemView.setTag(items.get(position));
        // A fresh listener is made on each bind, so the captured position follows the row as it is
        // recycled.
        holder.itemView.setOnClickListener(new UserMessageClickListener(this, holder, position));
        holder.bind(items.get(position));
    }
    
    
    public static class UserMessageViewHolder extends RecyclerView.ViewHolder {

    	private UserMessageBinding binding;
    	
        public UserMessageViewHolder(View view) {
            super(view);
            binding = (UserMessageBinding) DataBindingUtil.bind(view);
        }

        public void bind(UserMessage userMessage) {
        	binding.setUserMessage(userMessage);
			// Forces the binding through immediately so a recycled row shows the new message at
			// once.
			binding.executePendingBindings();
        }
    }

}
