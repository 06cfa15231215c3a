package com.dordavia.dao;

import a.a.a.a_2;
import com.dordavia.db.BaseDaoImpl;
import com.dordavia.greendao.MsgConfig;

/**
 * Typed access to MsgConfig rows keyed by Long; all behaviour is inherited from BaseDaoImpl.
 */
public class MsgConfigCache extends BaseDaoImpl<MsgConfig, Long> {

	public MsgConfigCache(a_2 dao) {
        super(dao);
    }
	
}
