/*
 * Gson factory that wraps every requested type in a DataUnwrapAdapter, so replies of the form
 * {"data":...} deserialize straight into the inner type.
 */
package com.dordavia.net;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonElement;

/**
 * 数据剥离小工具
 */

public class DataUnwrapFactory implements TypeAdapterFactory {

    String    fieldName;

    public DataUnwrapFactory(String fName) {
        fieldName = fName;
    }

    @Override
    public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the delegate is the next adapter in line and
        // not another unwrapping adapter, which avoids endless recursion.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        TypeAdapter<JsonElement> rawDelegate = gson.getAdapter(JsonElement.class);
        // nullSafe maps JSON null to null without calling read, and writes null values as JSON
        // null.
        return new DataUnwrapAdapter(this, delegate, rawDelegate).nullSafe();
    }
}
