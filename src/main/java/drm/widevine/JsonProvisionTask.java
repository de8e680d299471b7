/*
 * Posts a session's request bytes as a JSON body to a URL taken from that session. prepare sets
 * one header, turns the bytes into a String with the platform default charset, and puts that
 * string under bodyKey in a JSONObject. If building the JSON or the entity fails, the error is
 * logged and the post goes out with no entity.
 */
package drm.widevine;

import com.netflix.mediaclient.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import drm.session.DrmSession;

public final class JsonProvisionTask extends HttpRequestTask {
    static String bodyKey;
    static String headerName;
    static String headerValue;
    static String logTag3;
    static String startMessage;
    static String tag;

    @Override
    public final String getUrl() {
        // Whatever getSessionId returns is used as the request URI.
        return this.session.getSessionId();
    }

    @Override
    public final void prepare(HttpPost value) {
        value.setHeader(headerName, headerValue);
        JSONObject jsonObject = new JSONObject();
        try {
            // Any failure here comes before setEntity, so a failed build sends the post with only
            // the header.
            jsonObject.put(bodyKey, new String(this.session.getRequestData()));
            value.setEntity(new StringEntity(jsonObject.toString()));
        } catch (JSONException e) {
            Object[] objArr = new Object[]{e};
            Log.errorFormat(tag, logTag3, objArr);
        } catch (UnsupportedEncodingException e2) {
            Object[] objArr2 = new Object[]{e2};
            Log.errorFormat(tag, logTag3, objArr2);
        }
    }

    public JsonProvisionTask(DrmSession session, ResponseCallback callback) {
        super(session, callback);
        Log.debug(tag, startMessage);
    }

    /**
     * Fills only this class's strings; the superclass static block has already filled the
     * inherited ones by the time this runs.
     */
    public static void initStrings2(boolean x) {
        if (x) {
            initStrings2(false);
        }
        logTag3 = DrmDeviceInfo.decodeString("");
        tag = DrmDeviceInfo.decodeString("");
        startMessage = DrmDeviceInfo.decodeString("");
        headerValue = DrmDeviceInfo.decodeString("");
        bodyKey = DrmDeviceInfo.decodeString("");
        headerName = DrmDeviceInfo.decodeString("");
    }

    static {
        initStrings2(false);
    }

}
