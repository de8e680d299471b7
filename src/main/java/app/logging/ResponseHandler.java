/*
 * Receives the cached bytes for one key and turns them into a network send. A null or empty read,
 * or any exception while parsing or building the request, schedules the entry's removal. Otherwise
 * the payload is prepared by ResponseCache.parseResponse, and a request is built by the owner's
 * LoggingStrings with a ResultHandler as its callback and sent through the owner's request
 * manager.
 */
package app.logging;

import com.netflix.mediaclient.Log;

import diskcache.DataCallback;

import network.ServiceEndpoint;

class ResponseHandler implements DataCallback {
    static String dispatchedMessage;
    static String emptyResponseMessage;
    static String exceptionMessage;
    static String logTag;
    static String profileMessage;
    static String requestMessage;
    static String responseTag;
    /**
     * The cache key given at construction. This, not the callback's key argument, is used for
     * removal and as the request's key.
     */
    final String key;
    final ResponseCache owner;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        exceptionMessage = ResultHandler.decodeString("");
        logTag = ResultHandler.decodeString("");
        profileMessage = ResultHandler.decodeString("");
        emptyResponseMessage = ResultHandler.decodeString("");
        responseTag = ResultHandler.decodeString("");
        dispatchedMessage = ResultHandler.decodeString("");
        requestMessage = ResultHandler.decodeString("");
    }

    public ResponseHandler(ResponseCache responseCache, String str) {
        this.owner = responseCache;
        this.key = str;
    }

    @Override
    public void onResult(String key, String profileId, byte[] data, long age) {
        // Nothing readable came back, so the entry is dropped rather than retried.
        if (data == null || data.length < 1) {
            Log.error(logTag, emptyResponseMessage);
            this.owner.scheduleRemove(this.key);
        } else {
            try {
                String response = ResponseCache.parseResponse(this.owner, data);
                ResponseCache responseCache = this.owner;
                String str = this.key;
                ResultHandler resultHandler = new ResultHandler(responseCache, response);
                // The owner is cast to AsyncEnvelopeSender to reach its request manager; any other
                // ResponseCache subclass fails here, and the catch below then removes the entry.
                AsyncEnvelopeSender asyncEnvelopeSender = (AsyncEnvelopeSender) responseCache;
                Log.debug(responseTag, requestMessage);
                // An entry stored without a profile is sent under whichever profile is current at
                // send time.
                if (profileId == null) {
                    Log.debug(responseTag, profileMessage);
                    profileId = asyncEnvelopeSender.userAgent.getCurrentProfileGuid();
                }
                ((ServiceEndpoint) asyncEnvelopeSender.requestManager).send(asyncEnvelopeSender.volleyLogger.createRequest(asyncEnvelopeSender.context, profileId, str, response, null, resultHandler));
                Log.debug(responseTag, dispatchedMessage);
            } catch (Throwable e) {
                Log.errorFormat(logTag, exceptionMessage, new Object[]{e});
                // A payload that cannot be parsed or sent would fail on every scan, so it is
                // removed instead of being left for retry.
                this.owner.scheduleRemove(this.key);
            }
        }
    }
}
