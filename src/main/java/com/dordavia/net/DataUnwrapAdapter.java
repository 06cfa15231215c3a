/*
 * Gson adapter that unwraps one named field on read. It parses the input into a JsonElement,
 * replaces it with the named member when present, and lets the delegate build the object from that
 * subtree. Writing goes straight to the delegate, so output is not wrapped again.
 */
package com.dordavia.net;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class DataUnwrapAdapter extends TypeAdapter {
    final DataUnwrapFactory factory;
    final TypeAdapter  delegate;
    final TypeAdapter rawDelegate;

    DataUnwrapAdapter(DataUnwrapFactory factory, TypeAdapter delegate, TypeAdapter rawDelegate) {
        this.factory = factory;
        this.delegate = delegate;
        this.rawDelegate = rawDelegate;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws IOException {
        JsonElement jsonElement = (JsonElement)rawDelegate.read(in);
        // Example with field "data": {"data":{"id":1}} becomes {"id":1}; a top-level array, or an
        // object without the field, is passed on whole.
        if (jsonElement.isJsonObject()) {
            JsonObject obj = jsonElement.getAsJsonObject();

            if (obj.has(factory.fieldName)) {
                jsonElement = obj.get(factory.fieldName);
            }
        }

        return delegate.fromJsonTree(jsonElement);
    }
}
