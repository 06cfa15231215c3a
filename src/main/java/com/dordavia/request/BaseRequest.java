/*
 * Base of the HTTP requests: each instance keeps a method (POST unless changed), a path that
 * subclasses set in their constructors, a parameter map, an optional base URL and a list of
 * RequestListeners. send fills in default parameters, picks a base URL and hands the call to one
 * AsyncHttpClient shared by every instance, with a RequestListenerAdapter as handler. That adapter
 * calls back the notify methods, which pass start, response, failure and end to each listener in
 * order of addition. Callers set path, params and listeners before send. The inner
 * SniSocketFactory, registered for https on the shared client, opens TLS sockets with SNI and
 * checks the certificate's hostname.
 */
package com.dordavia.request;

import android.annotation.TargetApi;
import android.net.SSLCertificateSocketFactory;
import android.os.Build;
import android.util.Log;

import com.dordavia.ZRBV5App;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.RequestListener;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.ChannelUtil;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.params.HttpParams;

/**
 * 网络请求基类
 */
public class BaseRequest implements ApiResponse {
    /**
     * One client serves every request object, so the timeout and https scheme set in any
     * constructor apply to all of them.
     */
    public static com.loopj.android.http.AsyncHttpClient httpClient;

    static {
        httpClient = new com.loopj.android.http.AsyncHttpClient();
    }

    /**
     * GET and POST are the only branches in send; a null method makes send fill in params but
     * issue no request.
     */
    protected HttpMethod method = HttpMethod.POST;
    protected String path;
    /**
     * Keys are unique: a second put for the same key overwrites the first value.
     */
    protected HashMap<String, String> params = new HashMap<>();
    /**
     * Null until setBaseUrl or the first send fills it; once set, send never recomputes it.
     */
    private String baseUrl;
    /**
     * Created on the first addListener; while it is null, the notify methods return at once.
     */
    private List<RequestListener> listeners;
    /**
     * One handler per request object, reused by every send of it.
     */
    private com.loopj.android.http.AsyncHttpResponseHandler callback = new RequestListenerAdapter(this);

    public BaseRequest() {
        try {
            // Runs on every construction; registering under the same https name replaces the
            // earlier scheme, so the factory from the latest constructed request is the one in
            // use.
            httpClient.getHttpClient().getConnectionManager().getSchemeRegistry().register(new Scheme("https", new SniSocketFactory(), 443));
            // The shared client's timeout, 10000 ms or 10 seconds.
            httpClient.setTimeout(10000);
        } catch (Exception e) {
            // Any exception while configuring the shared client ends the whole app rather than
            // letting requests run without that setup.
            ZRBV5App.getInstance().exitApp();
        }
    }

    @Override
    public void putAllParams(Map<String, String> clipParam) {
        // Entries from the given map overwrite existing keys; a null map throws
        // NullPointerException.
        params.putAll(clipParam);
    }

    @Override
    public void putParam(String key, String val) {
        params.put(key, val);
    }

    @Override
    public void addListener(RequestListener requestListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are allowed: a listener added twice hears each event twice.
        listeners.add(requestListener);
    }

    public void clearParams() {
        params.clear();
    }

    @Override
    public void removeListener(RequestListener requestListener) {
        if (listeners != null) {
            // Removes only the first occurrence, so a listener added twice still hears each event
            // once.
            listeners.remove(requestListener);
        }
    }

    @Override
    public void send() {
        // Each default is added only when the caller has not set that key, so caller values win;
        // the added defaults stay in the map for later sends.
        if (!params.containsKey("platform")) {
            params.put("platform", "android");
        }
        if (!params.containsKey("channel")) {
            params.put("channel", ChannelUtil.getChannel(ZRBV5App.getContext()));
        }
        if (!params.containsKey("version")) {
            params.put("version", "4.0.0");
        }
        if (!params.containsKey("d_id")) {
            params.put("d_id", DeviceInfo.getDeviceId());
        }
        // readUser() is called on every send; when StringUtils reports the key empty, no
        // session_key is added.
        String session_key = ZRBV5App.getInstance().readUser().getSession_key();
        if (!params.containsKey("session_key") && !StringUtils.isEmpty(session_key)) {
            params.put("session_key", session_key);
        }
        // 检查域名是否设置
        if (StringUtils.isEmpty(baseUrl)) {
            // The default is the main domain plus "v400/": with domain D and path P the URL
            // becomes D + "v400/" + P, and the stored value is reused by later sends.
            baseUrl = ApiClient.getInstance().getServerDomain().getZrbDomain() + "v400/";
        }
        // Base URL and path are joined with no separator added, so the slash must come from one of
        // them.
        if (method == HttpMethod.GET) {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams(params);
            httpClient.get(baseUrl + path, requestParams, callback);
        } else if (method == HttpMethod.POST) {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams(params);
            httpClient.post(baseUrl + path, requestParams, callback);
        }
    }

    @Override
    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    /**
     * Takes effect only if called before the first send, since send fills the base URL only when
     * it is empty.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    // The names the older screens call for the same steps.
    public void addParam(String key, String val) {
        putParam(key, val);
    }

    public void setParameter(String key, String val) {
        putParam(key, val);
    }

    public void setListener(RequestListener requestListener) {
        addListener(requestListener);
    }

    public void setCallback(RequestListener requestListener) {
        addListener(requestListener);
    }

    public void setHttpMethod(HttpMethod method) {
        setMethod(method);
    }

    public void setUrl(String path) {
        setPath(path);
    }

    public void execute() {
        // Same as send: defaults, base URL and listeners all apply.
        send();
    }

    /**
     * Posts the given params (which may hold files) with the given handler, which gets the
     * answer instead of the listeners.
     */
    public void request(com.loopj.android.http.RequestParams params, com.loopj.android.http.AsyncHttpResponseHandler handler) {
        // Shares only the base URL default with send: no platform, channel, version, device or
        // session parameters are added, and the method field is ignored in favour of POST.
        if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = ApiClient.getInstance().getServerDomain().getZrbDomain() + "v400/";
        }
        httpClient.post(baseUrl + path, params, handler);
    }

    /**
     * Called by RequestListenerAdapter. A listener must not add or remove listeners inside a
     * callback, because the for-each over the ArrayList would then throw
     * ConcurrentModificationException.
     */
    protected void notifyStarted() {
        if (listeners == null) {
            return;
        }
        for (RequestListener listener : listeners) {
            listener.onRequestStart(this);
        }
    }

    protected void notifyFinished() {
        if (listeners == null) {
            return;
        }
        for (RequestListener listener : listeners) {
            listener.onRequestEnd(this);
        }
    }

    protected void notifyFailed(String msg) {
        if (listeners == null) {
            return;
        }
        for (RequestListener listener : listeners) {
            listener.onFailure(this, msg);
        }
    }

    /**
     * When there are no listeners, a non-null body is dropped.
     */
    protected void notifySucceeded(String results) {
        if (results == null) {
            // A null body is reported as a failure, so onResponse never receives null.
            notifyFailed("获取服务信息不成功, 请咨询星河理财客服");
        } else if (listeners != null) {
            for (RequestListener listener : listeners) {
                // Each listener gets the body with a leading byte order mark removed.
                listener.onResponse(this, stripBom(results));
            }
        }
    }

    public static String stripBom(String ret) {
        return ret != null && ret.startsWith("\uFEFF") ? ret.substring(1) : ret;
    }

    @Override
    public boolean isSilent() {
        // Requests report not silent by default; subclasses may override this.
        return false;
    }

    /**
     * 默认域名校验
     */
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public class SniSocketFactory implements LayeredSocketFactory {
        private static final String TAG = "SNISocketFactory";
        /**
         * StrictHostnameVerifier lets a wildcard certificate name match one label only, not
         * several nested subdomain levels.
         */
        final HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

        @Override
        public Socket connectSocket(Socket socket, String s, int i, InetAddress inetAddress, int i1, HttpParams httpParams) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket() throws IOException {
            return null;
        }

        @Override
        public boolean isSecure(Socket socket) throws IllegalArgumentException {
            // Counts a socket as secure only when it is an SSLSocket that is currently connected.
            return (socket instanceof SSLSocket) ? ((SSLSocket) socket).isConnected() : false;
        }

        /**
         * Beyond optionally closing it, the layered plain socket is not used; a fresh TLS
         * connection is opened straight to host and port.
         */
        @Override
        public Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            // Force SSLSocket creation
            if (autoClose) plainSocket.close();
            // A handshake timeout of 0 means no timeout; the default factory checks certificates
            // against the system's trusted authorities.
            SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);

            // Resolving the host and connecting happen here, before SNI is set; the handshake
            // comes later, so the hostname set below is still sent.
            SSLSocket ss = (SSLSocket) sslSocketFactory.createSocket(InetAddress.getByName(host), port);
            // Enables every TLS protocol the socket supports, not only its default set; SSL
            // versions stay off.
            List<String> protocols = new ArrayList<>();
            // For example, supported SSLv3, TLSv1 and TLSv1.2 leave TLSv1 and TLSv1.2 enabled.
            for (String protocol : ss.getSupportedProtocols()) {
                if (!protocol.startsWith("SSL")) {
                    protocols.add(protocol);
                }
            }
            ss.setEnabledProtocols(protocols.toArray(new String[protocols.size()]));

            // Android 4.2 (API 17) added setHostname to the factory; on older releases the
            // socket's own setHostname is tried by reflection, and if that fails the connection
            // goes on without SNI, with only a warning logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Log.i(TAG, "Setting SNI hostname");
                sslSocketFactory.setHostname(ss, host);
            } else {
                Log.d(TAG, "No documented SNI support on Android <4.2, trying with reflection");
                try {
                    java.lang.reflect.Method setHostnameMethod = ss.getClass().getMethod("setHostname", String.class);
                    setHostnameMethod.invoke(ss, host);
                } catch (Exception e) {
                    Log.w(TAG, "SNI not useable", e);
                }
            }

            // verify hostname of certificate
            SSLSession sslSession = ss.getSession();
            // The handshake runs in getSession just above if it has not happened yet; a name
            // mismatch then aborts with SSLPeerUnverifiedException instead of returning the
            // socket.
            if (!hostnameVerifier.verify(host, sslSession))
                throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);

            Log.i(TAG, "Established " + sslSession.getProtocol() + " connection with " + sslSession.getPeerHost() + " using " + sslSession.getCipherSuite());
            return ss;
        }
    }
}
