package com.dordavia.net;

import com.c.a.ak;
import com.c.a.am;
import com.c.a.v;

/**
 * 数据剥离小工具
 */

public class DataUnwrapFactory implements am {

    String    fieldName;

    public DataUnwrapFactory(String fName) {
        fieldName = fName;
    }

    @Override
    public <T> ak<T> a(com.c.a.k gson, com.c.a.c.a_2<T> type) {
        // The delegate is looked up while skipping this factory, so this adapter doesn't wrap
        // itself.
        ak<T> delegate = gson.a((am)this, type);
        ak<v> rawDelegate = gson.a(v.class);
        return new DataUnwrapAdapter(this, delegate, rawDelegate).a();
    }
}
