/*
 * Holds one MsgConfigDao and one UserMessageDao over a shared database, each with its own copy of
 * the master's config and identity scope. The constructor needs both DAO classes in daoConfigMap,
 * as DaoMaster registers them; a missing class makes get return null and the clone call throw.
 * Entities loaded through this session's DAOs stay cached per session until clear empties both
 * scopes.
 */
package com.dordavia.greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig msgConfigDaoConfig;
    private final DaoConfig userMessageDaoConfig;

    private final MsgConfigDao msgConfigDao;
    private final UserMessageDao userMessageDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up next is not
        // shared with other sessions from the same DaoMaster.
        msgConfigDaoConfig = daoConfigMap.get(MsgConfigDao.class).clone();
        msgConfigDaoConfig.initIdentityScope(type);

        userMessageDaoConfig = daoConfigMap.get(UserMessageDao.class).clone();
        userMessageDaoConfig.initIdentityScope(type);

        msgConfigDao = new MsgConfigDao(msgConfigDaoConfig, this);
        userMessageDao = new UserMessageDao(userMessageDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic entity operations reach the
        // right table.
        registerDao(MsgConfig.class, msgConfigDao);
        registerDao(UserMessage.class, userMessageDao);
    }
    
    /**
     * Empties both identity caches; later loads create fresh entity objects instead of returning
     * the ones already held.
     */
    public void clear() {
        msgConfigDaoConfig.getIdentityScope().clear();
        userMessageDaoConfig.getIdentityScope().clear();
    }

    public MsgConfigDao getMsgConfigDao() {
        return msgConfigDao;
    }

    public UserMessageDao getUserMessageDao() {
        return userMessageDao;
    }

}
