/*
 * Shows the user's message list. onCreate binds a new view model, then initTitleBar, overridden
 * here, also builds the list adapters, and a bus subscription redraws the list on each
 * MessagesChangedEvent. Only the first onResume loads a page, and row taps go through
 * MessageItemClickListener.
 */
package com.dordavia.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.home.message.UserMessageAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.MyMessageBinding;
import com.dordavia.greendao.UserMessage;
import com.dordavia.rx.RxBus;
import com.dordavia.message.MessageListModel;

public class MyMessageActivity extends BaseActivity {

    MessageListModel viewModel;
    GenericListAdapter adapter;
    WrapRecyclerAdapter wrapAdapter;
    private EmptyView dialog;
    private MyMessageBinding binding;
    /**
     * Guards onResume so that loadPage runs once per activity instance, not each time the screen
     * comes back into view.
     */
    private boolean initialized = false;

    /**
     * This listener is created when the fields are set up, before onCreate, so it exists by the
     * time initTitleBar hands it to the row adapter.
     */
    private com.adapter.DelegateAdapter.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_my_message);

        // The view model has to exist before initTitleBar, which reads viewModel.messages to build
        // the adapter.
        this.viewModel = new MessageListModel();
        binding.setViewModel(this.viewModel);

        initTitleBar();
        setActivityTitle("消息");

        subscribeMessages();
        setupHeader();
    }

    @Override
    protected void onResume(){
        super.onResume();
        if(!this.initialized){
            this.viewModel.loadPage();
            this.initialized = true;
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        UserMessageAdapter messageAdapter = new UserMessageAdapter(this, 1);
        messageAdapter.setOnItemClickListener(this.itemClickListener);
        // The adapter starts on the view model's messages list; MessageListLoadedSubscriber later
        // hands that list in again through setItems.
        this.adapter = new GenericListAdapter(this, this.viewModel.messages);
        this.adapter.setHelper(messageAdapter);
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, 1, true));
        binding.recyclerView.setAdapter(this.adapter);
        // getAdapter here returns a WrapRecyclerAdapter, not the GenericListAdapter set above, and
        // list refreshes notify through it.
        wrapAdapter = binding.recyclerView.getAdapter();
    }

    private void setupHeader(){
    }

    private void subscribeMessages(){
        // The subscription is made after initTitleBar, because its handler uses adapter and
        // wrapAdapter.
        this.compositeSubscription.add(RxBus.getInstance().toObservable(MessageListModel.MessagesChangedEvent.class).subscribe(new MessageListLoadedSubscriber(this), new MessageListErrorSubscriber(this)));
    }

    void openDetail(UserMessage msg){
        Intent intent = new Intent();
        intent.setClass(this, MessageDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("userMessage", msg);
        intent.putExtras(bundle);

        startActivity(intent);
    }
}
