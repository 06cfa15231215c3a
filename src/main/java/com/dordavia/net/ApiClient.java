/*
 * Central HTTP setup for backend calls: one lazily created shared instance owns an OkHttpClient
 * with fixed timeouts and two interceptors, and hands out Retrofit services for the main API and
 * the account center. Each request first passes ParamsInterceptor, which adds platform, version,
 * channel, device id and, when logged in, the session key, as query parameters for GET or as
 * appended body text for POST. LoggingInterceptor then logs the request through OkHttpLogger. Base
 * URLs come from the stored ServerDomain, which getServerDomain fills with the built-in defaults
 * and saves when it is empty.
 */
package com.dordavia.net;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dordavia.ZRBV5App;
import com.dordavia.entity.ServerDomain;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ChannelUtil;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 后台接口API客户端
 */
public final class ApiClient {

    // 接口域名
    public static final String API_URL = "https://a.lendingapp.example/";

    /**
     * Default root domain, saved by getServerDomain together with the other defaults.
     */
    public static final String ROOT_URL = "https://lendingapp.example/";

    // 账户中心域名
    public static final String ACCOUNT_URL = "https://account.lendingapp.example/";

    // wap页地址
    public final static String WAP_URL = "https://www.lendingapp.example/";


    // 二级域名后缀
    public static final String DOMAIN_SUFFIX = ".lendingapp.example/";


    // API秘钥
    public static final String API_SECRET = "YOUR_API_SECRET";

    // 接口版本号
    public final static String API_VERSION = "v400";
    public final static int VERSION_CODE = 121;

    private static final int CONNECT_TIMEOUT = 20; // 连接超时（秒）
    private static final int WRITE_TIMEOUT = 30; // 消息写超时（秒）
    private static final int READ_TIMEOUT = 20; // 消息读超时（秒）

    // okhttp网络请求客户端
    private OkHttpClient httpClient;

    // retrofit接口请求客户端
    public Retrofit retrofit;

    // retrofit接口请求账户中心客户端
    public Retrofit accountRetrofit;

    // 参数拦截器
    public Interceptor paramsInterceptor;

    // 单例
    private static ApiClient instance;

    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * check stops two threads that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Runs once through getInstance; the order interceptors are added here is the order requests
     * pass through them.
     */
    private ApiClient() {
        paramsInterceptor = new ParamsInterceptor();

        httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        httpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        // 添加请求参数拦截器
        httpClient.interceptors().add(paramsInterceptor);

        // 自定义日志输出
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new OkHttpLogger());
        // BODY level logs headers and bodies. Logging is added after the params interceptor, so
        // logged requests already carry the common parameters.
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        httpClient.interceptors().add(loggingInterceptor);
    }

    // okhttp拦截器: 添加公共参数
    class ParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            // Built fresh for every request, so a session key that changes at login or logout
            // applies at once; HashMap gives no fixed parameter order.
            Map<String, String> params = new HashMap<String, String>();

            params.put("platform", "android");
            params.put("version", "4.0.0");
            params.put("channel", ChannelUtil.getChannel(ZRBV5App.getContext()));
            params.put("d_id", DeviceInfo.getDeviceId());

            String sessionKey = ZRBV5App.getInstance().readUser().getSession_key();

            // With no session key the parameter is left out rather than sent empty.
            if(!StringUtils.isEmpty(sessionKey))
                params.put("session_key", sessionKey);

            Request request = chain.request();
            String method = request.method();

            // Only POST and GET are rewritten; any other method passes through unchanged.
            if (method.equals(POST_METHOD)) {

                // The original body is wrapped and keeps its content type, with the parameters
                // appended after it, e.g. body "amount=5" becomes "amount=5&platform=android&...".
                ParamsRequestBody newBody = new ParamsRequestBody(request.body(), params);
                request = request.newBuilder().post(newBody).build();
            }

            if (method.equals(GET_METHOD)) {
                HttpUrl url = request.httpUrl();

                HttpUrl.Builder builder = url.newBuilder();

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                url = builder.build();

                // Rebuilds from the original request with only the URL swapped; addQueryParameter
                // keeps any existing query parameters.
                request = chain.request().newBuilder().url(url).build();
            }

            return chain.proceed(request);
        }
    }

    // 自定义拦截okhttp传递的参数
    class ParamsRequestBody extends RequestBody {

        String params = "";
        RequestBody body;

        /**
         * Each entry is concatenated as "&key=value" so the text can follow the existing body;
         * null params leave it empty, and the body is then written unchanged.
         */
        ParamsRequestBody(RequestBody body, Map<String, String> params) {
            this.body = body;

            if(params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    this.params = this.params + "&" + entry.getKey() + "=" + entry.getValue();
                }
            }
        }

        @Override
        public long contentLength() throws IOException {
            // Reported length is the wrapped body's length plus the character count of the
            // appended text, which equals its byte count when that text is ASCII.
            return body.contentLength() + params.length();
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws IOException {
            body.writeTo(sink);
            // Parameters are written after the body because they start with "&" and extend its
            // field list.
            sink.writeString(params, Charset.forName("UTF-8"));
        }
    }

    /**
     * 创建 retrofit service
     */
    public <S> S createService(Class<S> serviceClass) {

        // Each call builds a new Retrofit, so the stored domain is read every time; a domain
        // switch affects services created afterwards, not earlier ones.
        return buildRetrofit().create(serviceClass);
    }

    private Retrofit buildRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getServerDomain().getZrbDomain() + API_VERSION + "/")
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();

        return retrofit;
    }



    /**
     * 创建 account retrofit service
     */
    public  <S> S createAccountService(Class<S> serviceClass) {

        return buildAccountRetrofit().create(serviceClass);
    }

    private Retrofit buildAccountRetrofit() {
        // Same converters and shared client as the main API, but the account domain is the base
        // URL with no version segment.
        accountRetrofit = new Retrofit.Builder()
                .baseUrl(getServerDomain().getAccountDomain())
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();

        return accountRetrofit;
    }


    /**
     * 获取服务器域名
     */
    public ServerDomain getServerDomain() {
        ServerDomain domain = AppPreferences.getInstance().loadServerDomain();

        // An empty main domain means nothing has been stored yet; all four domains are then set to
        // the built-in URLs and saved, so later calls read them back.
        if (StringUtils.isEmpty(domain.getZrbDomain())) {
            domain.setServerName("线上服务器");

            domain.setZrbDomain(API_URL);
            domain.setRootDomain(ROOT_URL);

            domain.setAccountDomain(ACCOUNT_URL);
            domain.setWapDomain(WAP_URL);

            AppPreferences.getInstance().saveServerDomain(domain);
        }

        return domain;
    }


    public String getQrCodeUrl() {
        String account_key = AppPreferences.getInstance().getAccountKey();

        // Assembled by hand, e.g.
        // ".../verify/qcode?platform=android&version=4.0.0&channel=<channel>&account_key=<key>".
        // The string is never sent through the client here, so ParamsInterceptor adds nothing to
        // it.
        return getServerDomain().getAccountDomain() + "verify/qcode?platform=android" +
                "&version=4.0.0" +
                "&channel=" + ChannelUtil.getChannel(ZRBV5App.getContext())+ "&account_key=" + account_key;
    }


    /**
     * 请求数据转化
     */
    public static String requestBodyToString(final RequestBody request) {

        // Yields an empty string for a null body, and also when writing the body throws
        // IOException, because the exception is swallowed before readUtf8 runs.
        String result = "";
        try {
            okio.Buffer buffer = new okio.Buffer();
            if (request != null) {
                request.writeTo(buffer);
                result = buffer.readUtf8();
            } else {
                result = "";
            }
        } catch (IOException e) {
        }

        return result;
    }

    /**
     * 创建 text requestBody
     */
    public static RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    /**
     * HTTP请求方法
     */
    private final static String POST_METHOD = "POST";
    private final static String GET_METHOD = "GET";

}
