/*
 * Pages the current user's stored messages, newest first, into messages. The constructor counts
 * those messages once into totalCount, wires loadMoreCommand to LoadMoreAction, and queues
 * MarkReadTask. Each loadPage call reads PAGE_SIZE rows at offset (page - 1) * PAGE_SIZE, adds
 * them, advances page and posts MessagesChangedEvent.
 */
package com.dordavia.message;

import de.greenrobot.dao.query.WhereCondition;

import android.databinding.ObservableBoolean;
import android.os.Handler;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.dao.UserMessageCache;
import com.dordavia.greendao.UserMessage;
import com.dordavia.greendao.UserMessageDao;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MessageListModel extends EventPoster {

    public class MessagesChangedEvent {

    }

    static final int PAGE_SIZE = 10;

    int page = 1;

    long totalCount;

    /**
     * Set around the query in loadPage; because the query runs synchronously, it is true only
     * during that call.
     */
    boolean loading = false;

    public ObservableBoolean hasData = new ObservableBoolean();

    public List<UserMessage> messages = new ArrayList<>();

    public ObservableValue loadMoreCommand;

    UserMessageCache messageDao = MessageRepositoryHolder.getInstance().getUserMessageRepository();

    public MessageListModel() {
        // Starts true, and loadPage sets it false only when a read returns nothing while messages
        // is still empty.
        hasData.set(true);

        totalCount = messageDao.queryBuilder().where(UserMessageDao.Properties.Sequence_id.eq(ZRBV5App
                .getInstance().readUser().getSequence_id()), new WhereCondition[0]).count();

        loadMoreCommand = new ObservableValue<>(new LoadMoreAction(this));

        // new Handler() binds to the calling thread's Looper, so the task runs on a later turn of
        // that loop, after the constructor returns.
        new Handler().post(new MarkReadTask(this));
    }

    public void loadPage() {
        loading = true;
        // newest first, one page per call
        List<UserMessage> list = messageDao.queryBuilder().where(UserMessageDao.Properties.Sequence_id.eq
                (ZRBV5App.getInstance().readUser().getSequence_id()), new WhereCondition[0])
                .orderDesc(UserMessageDao.Properties.Create_time).offset((page -
                        1) * PAGE_SIZE).limit(PAGE_SIZE).list();
        loading = false;
        if (list == null || list.size() == 0) {
            if (messages.size() == 0) {
                hasData.set(false);
            }
            return;
        }

        hasData.set(true);
        // Page 1 replaces the list and later pages append, so page 1 covers rows 0-9 and page 2
        // covers rows 10-19.
        if (page > 1) {
            messages.addAll(list);
        } else {
            messages.clear();
            messages.addAll(list);
        }
        ++page;

        RxBus.getInstance().post(new MessagesChangedEvent());
    }

}
