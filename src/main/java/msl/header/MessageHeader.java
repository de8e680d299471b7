/*
 * Holds one immutable message header, normally made by MessageHeaderBuilder. The constructor turns
 * null flags into defaults: trusted and verified become true, the rest false. writeTo streams the
 * payload, optionally in flushed chunks, and always closes the stream. removeDuplicateHeaders
 * prunes a token container so that only one token is left for each name and binding pair. equals
 * and hashCode cover the same eleven fields. They leave out authenticated, sealed, capabilities,
 * chunked and chunkSize.
 */
package msl.header;

import app.msl.AbstractMslAuthData;

import client.KeyInfo;
import app.config.MslClient;

import core.AchievementDaoImpl;

import crypto.CryptoKey;

import format.ToStringBooleanHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import message.EntityIdentity;
import message.MessageData;
import message.PayloadOutputStream;
import message.TextTable;
import message.TokenContainer;

import auth.devicestore.DeviceStoreWriter;
import auth.devicestore.MslRequestParams;
import auth.devicestore.SessionCallback;

import strings.StringUtils;

import token.TokenData;
import token.UserIdToken;

public final class MessageHeader implements MessageData {
    public final boolean trusted;
    public final boolean verified;
    public final boolean encrypted;

    public final String identity;
    public final TextTable peer;

    /**
     * Returned by getAuthData, and only when that method's arguments allow it.
     */
    public final AbstractMslAuthData token;
    public final byte[] payload;
    public final String kind;
    public final KeyInfo keyInfo;
    public final boolean revocable;
    public final boolean renewable;
    public final boolean authenticated;
    public final boolean sealed;
    public final SessionCallback capabilities;
    public final boolean chunked;
    /**
     * Read only when chunked is true. writeTo then requires it to be at least 1024.
     */
    public final int chunkSize;

    static String sizeErrorPrefix;
    static String sizeErrorSuffix;
    static String labelAfterPeer;
    static String labelAfterEncrypted;
    static String labelAfterToken;
    static String labelAfterPayload;
    static String labelStart;
    static String labelAfterIdentity;
    static String labelAfterNonce;
    static String labelAfterKeyInfo;
    static String labelAfterTrusted;
    static String labelAfterVerified;
    static String labelAfterRevocable;

    static {
        initLabels(false);
    }

    public MessageHeader(
            Boolean trusted,
            Boolean verified,
            Boolean encrypted,
            String identity,
            TextTable peer,
            AbstractMslAuthData token,
            byte[] payload,
            String nonce,
            KeyInfo keyInfo,
            Boolean revocable,
            Boolean renewable,
            Boolean authenticated,
            Boolean sealed,
            SessionCallback capabilities,
            Boolean chunked,
            int chunkSize) {
        super();
        // A Boolean left null by the builder gets its default here, so every primitive flag field
        // is always set.
        this.trusted = trusted != null ? trusted : true;
        this.verified = verified != null ? verified : true;
        this.encrypted = encrypted != null ? encrypted : false;
        this.identity = identity;
        this.peer = peer;
        this.token = token;
        this.payload = payload;
        // The nonce argument is stored as kind. getKind returns it, and equals and hashCode
        // compare it.
        this.kind = nonce;
        this.keyInfo = keyInfo;
        this.revocable = revocable != null ? revocable : false;
        this.renewable = renewable != null ? renewable : false;
        this.authenticated = authenticated != null ? authenticated : false;
        this.sealed = sealed != null ? sealed : false;
        this.capabilities = capabilities;
        this.chunked = chunked != null ? chunked : false;
        this.chunkSize = chunkSize;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }

    @Override
    public AbstractMslAuthData getAuthData(
            EntityIdentity authData, boolean requireVerified, boolean fail) {
        // The result depends only on authData and fail. It is the stored token when authData is
        // null and fail is true, and null in every other case.
        return authData == null && fail ? token : null;
    }

    @Override
    public TextTable getPeer() {
        return peer;
    }

    @Override
    public Set getCryptoKeys() {
        // keyInfo must be an MslClient, or the cast throws ClassCastException, and it must not be
        // null. The returned set is immutable and holds at most one key.
        final CryptoKey crypto = ((MslClient) keyInfo).getCryptoKey();
        if (crypto != null) return Collections.singleton(crypto);
        else return Collections.emptySet();
    }

    @Override
    public boolean isSealed() {
        return sealed;
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public void applyRetryDelay(AchievementDaoImpl response, InputStream responseBody) {
        // Writes only when capabilities is set, responseBody is non-null and response is an
        // MslRequestParams. capabilities must then be a DeviceStoreWriter. The value written is
        // looked up by the response body's hashCode.
        if (capabilities != null) {
            DeviceStoreWriter storeWriter = (DeviceStoreWriter) capabilities;
            if (responseBody != null && response != null && response instanceof MslRequestParams) {
                storeWriter.write(((MslRequestParams) response).get(responseBody.hashCode()));
            }
        }
    }

    @Override
    public boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public void writeTo(PayloadOutputStream output) throws IOException {
        try {
            if (payload != null) {
                if (chunked) {
                    final int chunkSize = this.chunkSize;
                    // Chunks smaller than 1024 bytes are rejected
                    if (chunkSize < 1024)
                        throw new java.lang.IllegalArgumentException(sizeErrorPrefix + chunkSize + sizeErrorSuffix);

                    int payloadLen = payload.length;
                    // Writes consecutive slices of at most chunkSize bytes. For a 2500-byte
                    // payload with chunkSize 1024, it writes 1024 at 0, then 1024 at 1024, then
                    // 452 at 2048.
                    for (int loc = 0; payloadLen > 0; ) {
                        int len = Math.min(payloadLen, chunkSize);
                        output.write(payload, loc, len);
                        payloadLen -= len;
                        loc += len;
                        // Flushes between chunks but not after the last one, so the close in the
                        // finally block ends the output.
                        if (payloadLen > 0) output.flush();
                    }
                } else {
                    output.write(payload, 0, payload.length);
                }
            }
        } finally {
            // Runs even when the chunk-size check throws, so the caller's stream is closed on
            // every path.
            output.close();
        }
    }

    @Override
    public boolean isRevocable() {
        return revocable;
    }

    @Override
    public String toString() {
        // Labels and values alternate in a fixed order. renewable is handed to finish together
        // with the closing brace rather than appended. authenticated, sealed, capabilities and the
        // chunking fields are not shown.
        return ToStringBooleanHelper.finish(new StringBuilder(labelStart)
                .append(trusted)
                .append(labelAfterTrusted)
                .append(verified)
                .append(labelAfterVerified)
                .append(encrypted)
                .append(labelAfterEncrypted)
                .append(kind)
                .append(labelAfterIdentity)
                .append(peer)
                .append(labelAfterPeer)
                .append(identity)
                .append(labelAfterToken)
                .append(token)
                .append(labelAfterPayload)
                .append(Arrays.toString(this.payload))
                .append(labelAfterKeyInfo)
                .append(keyInfo)
                .append(labelAfterNonce)
                .append(revocable)
                .append(labelAfterRevocable), renewable, '}');
    }

    @Override
    public String getKind() {
        return kind;
    }

    @Override
    public void removeDuplicateHeaders(TokenContainer key, boolean update) {
        // Runs only for a renewable header and a non-null container. The update flag has no effect
        // on the result.
        if (!renewable || key == null) return; // early abort

        final Set<UserIdToken> origSet =
                Collections.unmodifiableSet(key.content.tokens);
        // Candidates are copied into a separate set because origSet is only a view of the live
        // token set. Removing tokens later while iterating that view would disturb the loop.
        final Set<UserIdToken> customGoodEnoughSet =
                new HashSet<>();

        // Collect the non-null tokens whose name is not empty.
        for (final UserIdToken maybe : origSet) {
            if (maybe == null) continue;
            if (StringUtils.isEmpty(maybe.name))
                continue;
            customGoodEnoughSet.add(maybe);
        }

        // Whichever token of a name and binding pair is visited first in this set's unordered
        // iteration is the one kept.
        for (UserIdToken goodEnoughHeader : customGoodEnoughSet) {
            // A token already removed as another's duplicate is not looked at again.
            if (!key.content.tokens.contains(goodEnoughHeader)) continue;
            final String identity = goodEnoughHeader.name;
            final boolean serialNumber = goodEnoughHeader.isMasterBound();
            final boolean payload = goodEnoughHeader.isUserBound();

            boolean notVeryGood = false;
            headerLoop:
            for (UserIdToken maybeGoodEnoughHeader :
                    (Set<UserIdToken>) Collections.unmodifiableSet(key.content.tokens)) {
                // Looks for any token in the container with the same name and the same master and
                // user binding. The candidate itself can match.
                if (maybeGoodEnoughHeader == null || !identity.equals(maybeGoodEnoughHeader.name)) continue;

                if (maybeGoodEnoughHeader.isMasterBound() != serialNumber) continue;
                if (maybeGoodEnoughHeader.isUserBound() != payload) continue;

                notVeryGood = true;
                break headerLoop;
            }

            if (!notVeryGood) continue;

            // Remove every other token with the same name and bindings; this one stays.
            final Iterator<UserIdToken> iterator =
                    key.content.tokens.iterator();
            while (iterator.hasNext()) {
                final UserIdToken maybeDuplicated = iterator.next();
                if (maybeDuplicated == goodEnoughHeader) continue;
                if (maybeDuplicated == null || !identity.equals(maybeDuplicated.name)) continue;
                if (maybeDuplicated.isMasterBound() != serialNumber) continue;
                if (maybeDuplicated.isUserBound() != payload) continue;

                iterator.remove();
            }
        }
    }

    @Override
    public boolean isTrusted() {
        return trusted;
    }

    @Override
    public TokenData getTokenData() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Only an object of exactly the same class can be equal. The payload is compared by
        // content with Arrays.equals.
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MessageHeader header = (MessageHeader) other;
            if (this.trusted != header.trusted) {
                return false;
            } else if (this.verified != header.verified) {
                return false;
            } else if (this.encrypted != header.encrypted) {
                return false;
            } else if (this.revocable != header.revocable) {
                return false;
            } else if (!Objects.equals(this.kind, header.kind)) {
                return false;
            } else if (!Objects.equals(this.peer, header.peer)) {
                return false;
            } else if (!Objects.equals(this.identity, header.identity)) {
                return false;
            } else if (!Objects.equals(this.token, header.token)) {
                return false;
            } else if (!Arrays.equals(this.payload, header.payload)) {
                return false;
            } else if (this.renewable != header.renewable) {
                return false;
            } else {
                return Objects.equals(this.keyInfo, header.keyInfo);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same eleven fields that equals compares, with multiplier 31, so equal
        // headers hash alike. With every flag false, every reference null and a null payload, the
        // result is 0.
        int result = this.trusted ? 1 : 0;
        result = result * 31 + (this.verified ? 1 : 0);
        result = result * 31 + (this.encrypted ? 1 : 0);
        result = result * 31 + (this.kind != null ? this.kind.hashCode() : 0);
        result = result * 31 + (this.peer != null ? this.peer.hashCode() : 0);
        result = result * 31 + (this.identity != null ? this.identity.hashCode() : 0);
        result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
        result = result * 31 + Arrays.hashCode(this.payload);
        result = result * 31 + (this.keyInfo != null ? this.keyInfo.hashCode() : 0);
        result = result * 31 + (this.revocable ? 1 : 0);
        return result * 31 + (this.renewable ? 1 : 0);
    }

    @Override
    public Map getProperties() {
        return Collections.emptyMap();
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    /**
     * Assigns every label field from StringDecoder.decodeString. With z true, the false pass runs
     * first and then each label is assigned again from the same inputs.
     */
    public static void initLabels(boolean z) {
        if (z) {
            initLabels(false);
        }
        sizeErrorPrefix = StringDecoder.decodeString("");
        sizeErrorSuffix = StringDecoder.decodeString("");
        labelAfterPeer = StringDecoder.decodeString("");
        labelAfterEncrypted = StringDecoder.decodeString("");
        labelAfterToken = StringDecoder.decodeString("");
        labelAfterPayload = StringDecoder.decodeString("");
        labelStart = StringDecoder.decodeString("");
        labelAfterIdentity = StringDecoder.decodeString("");
        labelAfterKeyInfo = StringDecoder.decodeString("");
        labelAfterNonce = StringDecoder.decodeString("");
        labelAfterTrusted = StringDecoder.decodeString("");
        labelAfterVerified = StringDecoder.decodeString("");
        labelAfterRevocable = StringDecoder.decodeString("");
    }
}
