/*
 * Specializes BaseDaoImpl for MsgConfig rows keyed by Long, handing the given greenDAO dao to it.
 */
package com.dordavia.dao;

import de.greenrobot.dao.AbstractDao;
import com.dordavia.db.BaseDaoImpl;
import com.dordavia.greendao.MsgConfig;

public class MsgConfigCache extends BaseDaoImpl<MsgConfig, Long> {

	public MsgConfigCache(AbstractDao dao) {
        super(dao);
    }
	
}
