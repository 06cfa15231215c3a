/*
 * Retrofit converter factory that handles org.json JSONObject in both directions. Other types are
 * declined by returning null, which makes Retrofit try the next registered factory (Gson in
 * ApiClient). Responses are buffered fully and parsed into a JSONObject; requests are serialized
 * to UTF-8 JSON bytes.
 */
package com.dordavia.net;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class JsonConverterFactory extends Converter.Factory {

    public static Converter.Factory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // The check is on the type's string form, e.g. "class org.json.JSONObject" matches while
        // "class java.lang.String" does not.
        boolean NoNeed = !type.toString().contains("org.json.JSONObject");
        return NoNeed ? null : new JsonResponseBodyConverter();
    }


    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        // Used only for types whose name contains JSONObject; for the rest a later factory is used.
        boolean NoNeed = !type.toString().contains("org.json.JSONObject");
        return NoNeed ? null : new JsonRequestBodyConverter();
    }

    static class JsonResponseBodyConverter implements Converter<ResponseBody, JSONObject> {
        public JsonResponseBodyConverter() {
        }

        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
            return this.readJson(value);
        }

        public JSONObject readJson(ResponseBody value) throws IOException {
            InputStream is = value.byteStream();
            // The whole body is buffered in 4096-byte chunks before parsing, since JSONObject
            // needs the complete text.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];

            int count;
            while ((count = is.read(buff)) != -1) {
                data.write(buff, 0, count);
            }

            try {
                // data.toString() decodes with the platform default charset.
                JSONObject jsonObject = new JSONObject(data.toString());
                return jsonObject;
            } catch (JSONException e) {
                // Parse errors are wrapped as IOException, so Retrofit reports them like network
                // failures; finally closes the stream after both success and parse failure.
                throw new IOException(e);
            } finally {
                is.close();
            }
        }
    }



    static class JsonRequestBodyConverter implements Converter<JSONObject, RequestBody> {

        private static final String CHARSET = "UTF-8";
        private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");


        @Override
        public RequestBody convert(JSONObject jsonObject) throws IOException {
            return this.writeJson(jsonObject);
        }

        public RequestBody writeJson(JSONObject jsonObject) throws IOException {
            okio.Buffer buffer = new okio.Buffer();

            try {
                // The writer encodes as UTF-8 straight into the okio buffer; flush is needed so
                // the encoded bytes reach the buffer before readByteString.
                OutputStreamWriter osw = new OutputStreamWriter(buffer.outputStream(), CHARSET);
                osw.write(jsonObject.toString());
                osw.flush();

            } catch (Exception e) {
                // Checked failures are rethrown unchecked, so this method only throws
                // RuntimeException.
                throw new RuntimeException(e);
            }

            return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
        }
    }
}
