/*
 * Specializes BaseDaoImpl for UserMessage rows keyed by Long, handing the given greenDAO dao to
 * it.
 */
package com.dordavia.dao;

import de.greenrobot.dao.AbstractDao;
import com.dordavia.db.BaseDaoImpl;
import com.dordavia.greendao.UserMessage;

public class UserMessageCache extends BaseDaoImpl<UserMessage, Long> {

	public UserMessageCache(AbstractDao dao) {
        super(dao);
    }
	
}
