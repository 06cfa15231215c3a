package com.dordavia.db;

import static org.junit.Assert.assertEquals;

import com.dordavia.greendao.UserMessage;
import com.dordavia.greendao.UserMessageDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void storesAndReadsBackAPushMessage() {
        // init must run before getDaoSession. The count of 1 below depends on the database holding
        // no earlier rows.
        DatabaseManager.getInstance().init(RuntimeEnvironment.getApplication(), "izrb.db");
        UserMessageDao dao = DatabaseManager.getInstance().getDaoSession().getUserMessageDao();
        UserMessage message = new UserMessage();
        message.setMsg_id("m1");
        message.setMsg_title("title");
        // insert gives the entity its id, and load uses that id below.
        dao.insert(message);

        assertEquals(1, dao.count());
        assertEquals("title", dao.load(message.getId()).getMsg_title());
    }
}
