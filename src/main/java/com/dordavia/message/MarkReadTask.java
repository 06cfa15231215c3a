/*
 * Marks each stored message of the current user that is still unread as read, updating the rows
 * one by one through the owner's messageDao. It then sends a local broadcast with a fixed action
 * string. MessageListModel posts this task from its constructor.
 */
package com.dordavia.message;

import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.greendao.UserMessage;
import com.dordavia.greendao.UserMessageDao;

import java.util.List;

class MarkReadTask implements Runnable {

    final MessageListModel owner;

    MarkReadTask(MessageListModel model) {
        owner = model;
    }

    @Override
    public void run() {
        List<UserMessage> unreadList = owner.messageDao.queryBuilder().where(UserMessageDao.Properties
                .Sequence_id.eq(ZRBV5App.getInstance().readUser().getSequence_id()),
                UserMessageDao.Properties.Has_read.eq(false)).list();

        for (UserMessage message : unreadList) {
            message.setHas_read(true);
            owner.messageDao.update(message);
        }

        AppUtils.sendLocalBroadcast("com.zhenrongbao.mymessageniinfo");
    }
}
