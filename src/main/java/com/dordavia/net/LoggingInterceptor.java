package com.dordavia.net;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;

/**
 * okhttp interceptor writing each request and response to a Logger: at Level.BODY the method,
 * URL and body of the request, then the status, URL, time taken and body of the response.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Logger logger;
    private Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE no body is read or copied, so the call passes through unchanged.
        if (level != Level.BODY) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.urlString());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // Decoded as UTF-8 whatever the content type, so binary bodies are logged as
            // unreadable text.
            logger.log(buffer.readString(UTF8));
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Converts nanoseconds to whole milliseconds, rounded down: 2,750,000 ns logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        logger.log("<-- " + response.code() + " " + response.request().urlString() + " (" + tookMs + "ms)");
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        // The body can be read once only, so it is read here and handed on as a new body.
        byte[] bytes = body.bytes();
        // The whole body is held in memory at once, so a large download costs its full size while
        // it is logged.
        logger.log(new String(bytes, UTF8));
        // The copy keeps the original content type, so later readers parse it the same way.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
    }
}
