/*
 * Fluent builder for MessageHeader. Each setter stores its value and returns the same builder, so
 * calls can be chained in any order. build passes the current fields to the MessageHeader
 * constructor, where Boolean values left null get their defaults. A builder can be built more than
 * once, and every header shares the same payload array reference.
 */
package msl.header;

import androidx.annotation.NonNull;

import app.msl.AbstractMslAuthData;

import client.KeyInfo;

import java.util.Arrays;

import message.TextTable;

import auth.devicestore.SessionCallback;

import text.IntToStringHelper;

public class MessageHeaderBuilder {
    /**
     * The Boolean fields stay null until set, so MessageHeader can apply its own defaults rather
     * than the builder choosing them.
     */
    private Boolean trusted = null;
    private Boolean verified = null;
    private Boolean encrypted = null;
    private String identity = null;

    private TextTable peer = null;

    private AbstractMslAuthData token = null;
    private byte[] payload = null;
    private String nonce = null;
    private KeyInfo keyInfo = null;
    private Boolean revocable = null;
    private Boolean renewable = null;
    private Boolean authenticated = null;
    /**
     * sealed and compressed are primitives, so they are always false unless set.
     */
    private boolean sealed = false;

    private SessionCallback capabilities = null;
    private boolean compressed = false;
    /**
     * Passed to MessageHeader as chunkSize. A header built with compressed true and indent below
     * 1024 throws when writeTo runs.
     */
    private int indent = 0;

    static String openLabel;
    static String labelAfterCapabilities;
    static String labelAfterTrusted;
    static String labelAfterCompressed;
    static String labelAfterIdentity;
    static String labelAfterEncrypted;
    static String labelAfterToken;
    static String labelAfterAuthenticated;
    static String labelAfterPeer;
    static String labelAfterNonce;
    static String labelAfterRenewable;
    static String labelAfterRevocable;
    static String labelAfterPayload;
    static String labelAfterKeyInfo;
    static String labelAfterVerified;

    static {
        initLabels(false);
    }

    public MessageHeaderBuilder setEncrypted(Boolean encrypted) {
        this.encrypted = encrypted;
        return this;
    }

    public MessageHeaderBuilder setTrusted(Boolean trusted) {
        this.trusted = trusted;
        return this;
    }

    public MessageHeaderBuilder setIdentity(String identity) {
        this.identity = identity;
        return this;
    }

    public MessageHeaderBuilder setToken(AbstractMslAuthData token) {
        this.token = token;
        return this;
    }

    public MessageHeaderBuilder setCapabilities(SessionCallback callback) {
        this.capabilities = callback;
        return this;
    }

    public MessageHeaderBuilder setAuthenticated(Boolean authenticated) {
        this.authenticated = authenticated;
        return this;
    }

    public MessageHeaderBuilder setRevocable(Boolean revocable) {
        this.revocable = revocable;
        return this;
    }

    public MessageHeaderBuilder setIndent(int indent) {
        this.indent = indent;
        return this;
    }

    public MessageHeaderBuilder setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
        return this;
    }

    public MessageHeaderBuilder setSealed(Boolean sealed) {
        // Auto-unboxing into the primitive field throws NullPointerException when null is passed.
        this.sealed = sealed;
        return this;
    }

    public MessageHeaderBuilder setCompressed(Boolean compressed) {
        // Auto-unboxing throws NullPointerException on null here too. This value becomes the
        // header's chunked flag.
        this.compressed = compressed;
        return this;
    }

    public MessageHeaderBuilder setRenewable(Boolean renewable) {
        this.renewable = renewable;
        return this;
    }

    public MessageHeaderBuilder setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }

    public MessageHeaderBuilder setPeer(TextTable peer) {
        this.peer = peer;
        return this;
    }

    /**
     * Arguments follow the constructor's order: nonce becomes kind, compressed becomes chunked and
     * indent becomes chunkSize.
     */
    public MessageHeader build() {
        return new MessageHeader(
                trusted,
                verified,
                encrypted,
                identity,
                peer,
                token,
                payload,
                nonce,
                keyInfo,
                revocable,
                renewable,
                authenticated,
                sealed,
                capabilities,
                compressed,
                indent);
    }

    @Override @NonNull
    public String toString() {
        // Lists most fields in declaration order between labels, then hands indent and the closing
        // brace to finish. sealed is not included.
        return IntToStringHelper.finish(new StringBuilder().append(openLabel)
                .append(trusted)
                .append(labelAfterTrusted)
                .append(verified)
                .append(labelAfterVerified)
                .append(encrypted)
                .append(labelAfterEncrypted)
                .append(identity)
                .append(labelAfterIdentity)
                .append(peer)
                .append(labelAfterPeer)
                .append(token)
                .append(labelAfterToken)
                .append(Arrays.toString(payload))
                .append(labelAfterPayload)
                .append(nonce)
                .append(labelAfterNonce)
                .append(keyInfo)
                .append(labelAfterKeyInfo)
                .append(revocable)
                .append(labelAfterRevocable)
                .append(renewable)
                .append(labelAfterRenewable)
                .append(authenticated)
                .append(labelAfterAuthenticated)
                .append(capabilities)
                .append(labelAfterCapabilities)
                .append(compressed)
                .append(labelAfterCompressed), indent, '}');
    }

    /**
     * Assigns every label field from StringDecoder.decodeString. With z true, the false pass runs
     * first and then each label is assigned again from the same inputs.
     */
    public static void initLabels(boolean z) {
        if (z) {
            initLabels(false);
        }
        labelAfterRevocable = StringDecoder.decodeString("");
        labelAfterTrusted = StringDecoder.decodeString("");
        labelAfterVerified = StringDecoder.decodeString("");
        labelAfterEncrypted = StringDecoder.decodeString("");
        labelAfterCapabilities = StringDecoder.decodeString("");
        labelAfterNonce = StringDecoder.decodeString("");
        labelAfterPeer = StringDecoder.decodeString("");
        labelAfterKeyInfo = StringDecoder.decodeString("");
        labelAfterCompressed = StringDecoder.decodeString("");
        labelAfterPayload = StringDecoder.decodeString("");
        labelAfterIdentity = StringDecoder.decodeString("");
        labelAfterToken = StringDecoder.decodeString("");
        labelAfterRenewable = StringDecoder.decodeString("");
        labelAfterAuthenticated = StringDecoder.decodeString("");
        openLabel = StringDecoder.decodeString("");
    }
}
