/*
 * Callers subclass this, implement onSuccess and optionally override onFailure, then call send.
 * send builds the URL from getDomain and the path, form-encodes the parameters on the calling
 * thread, and runs request on a shared thread pool. request does the blocking HttpURLConnection
 * exchange and returns the body as text, which send parses with fastjson into ApiMsg. Both
 * outcomes are posted through a handler bound to the main looper, so the callbacks always run on
 * the main thread. Each instance owns its handler and its Context; the pool is static and shared.
 */
package com.dj.xx.xixian.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dj.xx.xixian.model.ApiMsg;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends one request to the backend on a background thread and hands the answer, parsed into an
 * ApiMsg, to onSuccess on the main thread; a network or parse error goes to onFailure.
 */
public abstract class HttpUtil {
    /**
     * Shared by every instance. A cached pool starts a new thread when none is idle, so sends that
     * run at the same time do not queue behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper whatever thread builds this object, so both callbacks run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Context context;

    public HttpUtil(Context context) {
        this.context = context;
    }

    /**
     * The backend's base address: Constant.DOMAIN, unless the system property xxdj.domain names
     * another one.
     */
    public static String getDomain() {
        // Read on every send, so a change to the property takes effect with the next request.
        return System.getProperty("xxdj.domain", Constant.DOMAIN);
    }

    /**
     * Sends the pairs key1, value1, key2, value2, ... as a form to base + "/" + path. A null value is
     * sent empty.
     */
    public void send(final HttpRequest.HttpMethod method, String path, Object... params) {
        final String url = getDomain() + "/" + path;
        // Encoded before the hand-off, so the varargs array is only read on the caller's thread.
        final String form = encode(params);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from connecting, from a non-200 status or from parsing goes to
                    // the catch below instead of onSuccess.
                    final ApiMsg apiMsg = JSON.parseObject(request(method, url, form), ApiMsg.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(apiMsg);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Both the exception and its message are passed; the message can be
                            // null for some exceptions.
                            onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private static String encode(Object... params) {
        StringBuilder form = new StringBuilder();
        try {
            // Walks the arguments two at a time; with an odd count, the last key has no value and
            // is dropped. Example: ("a", 1, "b", null, "c") gives a=1&b=.
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (form.length() > 0)
                    form.append('&');
                Object value = params[i + 1];
                // Keys and values go through String.valueOf and then URL encoding, so a null key
                // becomes the text null and a space becomes '+'.
                form.append(URLEncoder.encode(String.valueOf(params[i]), "UTF-8")).append('=')
                        .append(value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return form.toString();
    }

    private static String request(HttpRequest.HttpMethod method, String url, String form) throws Exception {
        boolean post = method == HttpRequest.HttpMethod.POST;
        // For any method but POST, the form goes into the query string, joined with '&' when the
        // URL already has a '?'. Example: list?page=1 with form id=7 gives list?page=1&id=7.
        if (!post && form.length() > 0)
            url += (url.indexOf('?') < 0 ? "?" : "&") + form;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A 15-second limit for connecting and another for each read. A timeout throws and ends in
        // onFailure.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(method.name());
        // POST sends the form as the body instead, as UTF-8 bytes with a matching content type.
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        try {
            // Any status other than 200 counts as a failure, other 2xx codes included. The message
            // carries the code and the full URL, query string included.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " " + url);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads to the end of the stream in 4 KB chunks, so the whole body is held in memory
            // before it is decoded as UTF-8.
            for (int n; (n = in.read(buffer)) != -1; )
                body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs whether the body was read or the status was rejected.
            connection.disconnect();
        }
    }

    /**
     * Called on the main thread with the parsed reply.
     */
    public abstract void onSuccess(ApiMsg apiMsg);

    public void onFailure(Exception e, String msg) {
        // The default only logs the error; subclasses override it to react.
        LogUtil.e(getClass(), msg, e);
    }
}
