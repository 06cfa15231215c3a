package com.dordavia.g;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordavia.greendao.UserMessage;
import com.dordavia.message.MessageListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab of the older notice screen: the titles of the user's stored messages, newest first.
 */
public class MessageListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MessageListModel model = new MessageListModel();
        // The titles are copied right after this call, so only what loadPage has put into messages
        // by its return is shown. The list does not follow later changes.
        model.loadPage();
        List<String> titles = new ArrayList<String>();
        for (UserMessage message : model.messages) {
            titles.add(message.getMsg_title());
        }
        // A plain ListView built in code, so no layout is needed; the adapter holds the copied
        // titles.
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        return listView;
    }
}
