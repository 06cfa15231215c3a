package com.dordavia.net;

import com.c.a.ak;
import com.c.a.v;
import com.c.a.y;

import java.io.IOException;

class DataUnwrapAdapter extends ak {
    final DataUnwrapFactory factory;
    final ak  delegate;
    final ak rawDelegate;

    DataUnwrapAdapter(DataUnwrapFactory factory, ak delegate, ak rawDelegate) {
        this.factory = factory;
        this.delegate = delegate;
        this.rawDelegate = rawDelegate;
    }

    @Override
    public void a(com.c.a.d.e_2 out, Object value) throws IOException {
        // Values are written without being wrapped back into the field.
        delegate.a(out, value);
    }

    @Override
    public Object b(com.c.a.d.a_2 in) throws IOException {
        // When the JSON object has the configured field, only that field is parsed into the target
        // type. Anything else is parsed whole.
        v jsonElement = (v)rawDelegate.b(in);
        if (jsonElement.q()) {
            y obj = jsonElement.t();

            if (obj.b(factory.fieldName)) {
                jsonElement = obj.c(factory.fieldName);
            }
        }

        return (Object)delegate.a(jsonElement);
    }
}
