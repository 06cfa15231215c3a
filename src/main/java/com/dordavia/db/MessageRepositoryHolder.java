/*
 * Hands out two lazily created caches, one for message configuration and one for user messages.
 * Each wraps the matching DAO taken from DatabaseManager's shared session. DatabaseManager must be
 * initialized before the first getter call, because that is when the DAO is fetched.
 */
package com.dordavia.db;

import com.dordavia.dao.MsgConfigCache;
import com.dordavia.dao.UserMessageCache;
import com.dordavia.greendao.MsgConfigDao;
import com.dordavia.greendao.UserMessageDao;

public class MessageRepositoryHolder {

    private static MessageRepositoryHolder instance;
    /**
     * These fields are static, so one cache of each kind serves the whole process, apart from any
     * holder instance.
     */
    private static MsgConfigCache msgConfigRepository;
    private static UserMessageCache userMessageRepository;


    private MessageRepositoryHolder() {
    }

    public static MessageRepositoryHolder getInstance() {
        if (instance == null) {
            synchronized (MessageRepositoryHolder.class) {
                if (instance == null) {
                    instance = new MessageRepositoryHolder();
                }
            }
        }
        return instance;
    }

    private MsgConfigDao getMsgConfigDao() {
        return DatabaseManager.getInstance().getDaoSession().getMsgConfigDao();
    }

    /**
     * Later calls return the first cache even if DatabaseManager is re-initialized with another
     * database, because the DAO is read only once.
     */
    public MsgConfigCache getMsgConfigRepository() {
        if (msgConfigRepository == null) {
            msgConfigRepository = new MsgConfigCache(getMsgConfigDao());
        }
        return msgConfigRepository;
    }

    private UserMessageDao getUserMessageDao() {
        return DatabaseManager.getInstance().getDaoSession().getUserMessageDao();
    }

    public UserMessageCache getUserMessageRepository() {
        if (userMessageRepository == null) {
            userMessageRepository = new UserMessageCache(getUserMessageDao());
        }
        return userMessageRepository;
    }


}
