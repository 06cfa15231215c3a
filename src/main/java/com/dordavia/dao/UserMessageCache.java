package com.dordavia.dao;

import a.a.a.a_2;
import com.dordavia.db.BaseDaoImpl;
import com.dordavia.greendao.UserMessage;

/**
 * Typed access to UserMessage rows keyed by Long; all behaviour is inherited from BaseDaoImpl.
 */
public class UserMessageCache extends BaseDaoImpl<UserMessage, Long> {

	public UserMessageCache(a_2 dao) {
        super(dao);
    }
	
}
