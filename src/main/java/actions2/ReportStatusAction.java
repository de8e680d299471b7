/*
 * Handles response code 204055 by logging a status event with three string attributes: whether the
 * client's MSL state has a master token, whether that token has a crypto context, and the current
 * timestamp. It also holds the xorDecode that the actions package uses to set its static strings.
 */
package actions2;

import app.cache.Timestamps;
import app.config.MslClient;

import message.ResponseMessage;

import msl.token.MasterToken;

import service.ServiceContext;

import java.util.HashMap;
import java.util.Map;

public final class ReportStatusAction extends AbstractRequestAction {
    static String eventName;
    static String sessionKey;
    static String timestampKey;
    public static char[] xorTable;
    static String tokenKey;

    static {
        initStrings(false);
    }

    @Override
    public final int getCode() {
        return 204055;
    }

    @Override
    public final void execute() {
        // The token is read without a lock. Only the crypto-context lookup is done while holding
        // the mslState monitor.
        MasterToken token = this.owner.mslState.getMasterToken();
        boolean hasSession = token != null;
        boolean hasSessionCrypto = false;
        if (hasSession) {
            Object cryptoContext;
            synchronized (this.owner.mslState) {
                cryptoContext = this.owner.mslState.cryptoContexts.get(token);
            }
            // With no token the lookup is skipped, so the attributes become "false", "false" and
            // the timestamp.
            hasSessionCrypto = cryptoContext != null;
        }

        long now = Timestamps.now();
        Map<String, String> attrs = new HashMap<>();
        attrs.put(sessionKey, String.valueOf(hasSession));
        attrs.put(tokenKey, String.valueOf(hasSessionCrypto));
        attrs.put(timestampKey, String.valueOf(now));

        ((ServiceContext) this.owner.eventSink).logEvent(eventName, null, attrs);
    }

    public ReportStatusAction(ResponseMessage response, MslClient client) {
        super(response, client);
    }

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    public static String xorDecode(String key) {
        // The table is built on first use, by whichever class decodes first. It has 32767 entries,
        // each the running seed after seed = (seed + (seed ^ i) + 8) % 63, so every entry lies in
        // 0..62.
        if (xorTable == null) {
            xorTable = new char[0x7FFF];
            int seed = 3;
            for (int i = 0; i < 0x7FFF; i++) {
                seed = (seed + (seed ^ i) + 8) % 63;
                xorTable[i] = (char) seed;
            }
        }

        // Input longer than 32767 chars would index past the table and throw. The += into a
        // zero-filled array is the same as assigning. Because XOR is its own inverse, the same
        // call also encodes.
        char[] result = new char[key.length()];
        char[] input = key.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            char c = xorTable[i];
            c = (char) (input[i] ^ c);
            result[i] += c;
        }
        return new String(result);
    }

    public static void initStrings(boolean init) {
        if (init) {
            initStrings(false);
        }
        sessionKey = xorDecode("");
        tokenKey = xorDecode("");
        eventName = xorDecode("");
        timestampKey = xorDecode("");
    }
}
