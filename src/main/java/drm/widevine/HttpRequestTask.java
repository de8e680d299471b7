/*
 * Runs a blocking HTTP POST on an AsyncTask worker and passes the outcome to a ResponseCallback.
 * Subclasses supply the URL and fill the request in prepare. doInBackground then sets a 5000 ms
 * connect timeout and a 3000 ms read timeout, sends the post, and keeps the body only on status
 * 200. A 400 calls onError and returns null without calling onResponse. Any other status, and each
 * caught network error, ends in onResponse with the body or with null.
 */
package drm.widevine;

import android.os.AsyncTask;

import com.netflix.mediaclient.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import drm.session.DrmSession;

public abstract class HttpRequestTask extends AsyncTask {
    static String connectTimeoutMessage;
    static String emptyResponseMessage;
    static String errorStatusPrefix;
    static String ioErrorMessage;
    static String logTag;
    static String requestLogPrefix;
    static String responseLengthPrefix;
    static String socketTimeoutMessage;
    static String statusLogPrefix;
    static String unsupportedMessage;
    public final ResponseCallback callback;
    /**
     * Milliseconds, passed to HttpConnectionParams.setConnectionTimeout.
     */
    public final int connectTimeout = 5000;
    public final DrmSession session;
    /**
     * Milliseconds, passed to HttpConnectionParams.setSoTimeout as the read timeout.
     */
    public final int socketTimeout = 3000;

    /**
     * Called once per run, before prepare, to build the HttpPost target; HttpPost throws if the
     * value is not a valid URI.
     */
    public abstract String getUrl();

    /**
     * Sets headers and entity on the request; it runs before the timeouts are applied and before
     * the request is sent.
     */
    public abstract void prepare(HttpPost httpPost);

    static {
        initStrings(false);
    }

    public HttpRequestTask(DrmSession session, ResponseCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Locals that shadow the two static prefixes for the rest of the method.
        String errorStatusPrefix = HttpRequestTask.errorStatusPrefix;
        String statusLogPrefix = HttpRequestTask.statusLogPrefix;
        byte[] data = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(getUrl());
        prepare(httpPost);
        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, this.connectTimeout);
        HttpConnectionParams.setSoTimeout(httpParams, this.socketTimeout);
        // The request line is concatenated only while logging is enabled.
        if (Log.isEnabled()) {
            Log.debug(logTag, new StringBuilder(requestLogPrefix).append(httpPost.getRequestLine()).toString());
        }
        try {
            HttpResponse execute = httpClient.execute(httpPost);
            int statusCode = execute.getStatusLine().getStatusCode();
            // Only 200 produces data; a 500, for example, is logged with errorStatusPrefix and
            // then delivered as onResponse(null).
            if (statusCode == 200) {
                data = EntityUtils.toByteArray(execute.getEntity());
            } else if (statusCode != 400) {
                if (Log.isEnabled()) {
                    Log.debug(logTag, new StringBuilder(errorStatusPrefix).append(statusCode).toString());
                }
            } else {
                if (Log.isEnabled()) {
                    Log.debug(logTag, new StringBuilder(statusLogPrefix).append(statusCode).toString());
                }
                if (this.callback != null) {
                    this.callback.onError();
                }
                return data;
            }
        } catch (ConnectTimeoutException e) {
            Object[] objArr3 = new Object[]{e};
            Log.errorFormat(logTag, connectTimeoutMessage, objArr3);
        } catch (SocketTimeoutException e2) {
            Object[] objArr4 = new Object[]{e2};
            Log.errorFormat(logTag, socketTimeoutMessage, objArr4);
        } catch (ClientProtocolException e3) {
            Object[] objArr5 = new Object[]{e3};
            Log.errorFormat(logTag, unsupportedMessage, objArr5);
        } catch (IOException e4) {
            Object[] objArr6 = new Object[]{e4};
            Log.errorFormat(logTag, ioErrorMessage, objArr6);
        }
        if (data != null) {
            Log.debug(logTag, new StringBuilder(responseLengthPrefix).append(data.length).toString());
        } else {
            Log.error(logTag, emptyResponseMessage);
        }
        // Because this runs inside doInBackground, the callback is invoked on the worker thread,
        // not the main thread.
        if (this.callback != null) {
            this.callback.onResponse(data);
        }
        return data;
    }

    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        unsupportedMessage = DrmDeviceInfo.decodeString("");
        requestLogPrefix = DrmDeviceInfo.decodeString("");
        statusLogPrefix = DrmDeviceInfo.decodeString("");
        connectTimeoutMessage = DrmDeviceInfo.decodeString("");
        ioErrorMessage = DrmDeviceInfo.decodeString("");
        logTag = DrmDeviceInfo.decodeString("");
        socketTimeoutMessage = DrmDeviceInfo.decodeString("");
        errorStatusPrefix = DrmDeviceInfo.decodeString("");
        responseLengthPrefix = DrmDeviceInfo.decodeString("");
        emptyResponseMessage = DrmDeviceInfo.decodeString("");
    }

}
