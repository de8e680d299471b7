/*
 * Renders message bodies as JSON objects for display. writeHeader checks the body's runtime type
 * and passes it to writeEntityHeader or writeMessageHeader. Each of those fills a JsonObject2 from
 * the body's fields, using static keys that initConstants assigns when the class loads. Nested
 * encodable parts become JsonObject2 through toJsonObject, which encodes them with the stored
 * context and parses the resulting text. writeEntity is shared by both writers and adds the
 * user-entity section. Any failure inside either writer is caught in writeHeader and never reaches
 * the caller.
 */
package msl.header;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderException;

import core.AchievementStateConverter;
import core.ConnectivityListener;
import core.EventMapper;
import core.PendingDeleteSyncer;

import exchange.AnimatedSheetContent;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.Set;

import json.JsonArray;
import json.JsonObject2;
import json.JsonParser;

import message.DeviceManager;
import message.ErrorEnvelope;
import message.FriendsScreenBody;
import message.TextTable;

import token.UserIdToken;

import user.UserData;

public final class HeaderEncoder implements TextTable {
    /**
     * Encoder context passed to every encode call made by toJsonObject and writeEntity. The
     * constructor sets it from an AchievementStateConverter, so that type must be an EventMapper.
     */
    public final EventMapper context;

    /**
     * Key fields are set by initConstants from the static initializer before any method can run.
     * Every write passes one of them as the second argument of JsonObject2.put, whose first
     * argument is the value.
     */
    static String entityKey;
    static String cryptoKey;
    static String ivKey;
    static String charsetName;
    static String emptyKey;
    static String unboundKey;
    static String errorValue;
    static String flagKey;
    static String nameKey;
    static String errorKey;
    static String expiryKey;
    static String serialKey;
    static String innerKey;
    static String setKey;
    static String sequenceFlagKey;
    static String bodyKey;
    static String headerListKey;
    static String tagKey;
    static String timestampKey;
    static String counterKey;
    static String typeKey;
    static String kindKey;
    static String dateKey;
    static String sectionKey;
    static String hasDataKey;
    static String intKey;
    static String renewableKey;
    static String trustedKey;
    static String optionalSectionKey;
    static String sessionKey;
    static String payloadKey;
    static String mslKey;
    static String headerKey;
    static String masterKey;
    static String sequenceKey;
    static String stringKey;
    static String tokenKey;
    static String issuedKey;
    static String lengthKey;
    static String boolKey;

    static {
        // Runs once when the class loads, so every key and charsetName is assigned before any
        // writer uses them.
        initConstants(false);
    }

    public HeaderEncoder(AchievementStateConverter achievementStateConverter) {
        this.context = achievementStateConverter;
    }

    /**
     * Encodes the object in JSON format with the given context, turns the bytes into text using
     * the charset named by charsetName, and parses that text into a fresh JsonObject2. Encoder
     * failures propagate as MslEncoderException, and an unsupported charset name makes
     * Charset.forName throw an unchecked exception.
     */
    public static JsonObject2 toJsonObject(PendingDeleteSyncer pendingDeleteSyncer, EventMapper eventMapper) throws MslEncoderException {
        byte[] data = pendingDeleteSyncer.encode(eventMapper, ConnectivityListener.JSON);
        return new JsonObject2(new JsonParser(new String(data, Charset.forName(charsetName))));
    }

    /**
     * The DeviceManager check comes first, then ErrorEnvelope. A body of any other type produces
     * no output. Every Throwable from either writer is swallowed here, so callers get no signal
     * that writing failed.
     */
    public void writeHeader(String env, FriendsScreenBody friendsScreenBody) {
        try {
            if (friendsScreenBody instanceof DeviceManager) {
                writeEntityHeader(env, (DeviceManager) friendsScreenBody);
                return;
            }
            if (friendsScreenBody instanceof ErrorEnvelope) {
                writeMessageHeader(env, (ErrorEnvelope) friendsScreenBody);
                return;
            }
            friendsScreenBody.getClass().toString();
        } catch (Throwable th) {
        }
    }

    /**
     * Builds one object per device body. The master-token, auth, identity-token, entity, sheet and
     * key-exchange sections appear only when their source is non-null. userIdTokens must be
     * non-null. When masterToken is null, userData and its entity must also be non-null. Otherwise
     * a NullPointerException ends the write and is caught by writeHeader.
     */
    public void writeEntityHeader(String str, DeviceManager deviceManager) throws MslEncoderException {
        JsonObject2 jsonObject2 = new JsonObject2();
        writeEntity(jsonObject2, deviceManager.userData);
        if (deviceManager.masterToken != null) {
            JsonObject2 jsonObject22 = new JsonObject2();
            jsonObject22.put((Object) deviceManager.masterToken.name, nameKey);
            jsonObject22.put(deviceManager.masterToken.iv, ivKey);
            // Stored seconds are multiplied by 1000L to get the milliseconds Date expects, so 90
            // becomes 90000. The long literal keeps large values from overflowing int. This
            // timestamp is stored as Date text, while issued on the next lines is stored as a Date
            // object.
            jsonObject22.put((Object) new Date(deviceManager.masterToken.timestamp * 1000L).toString(), timestampKey);
            jsonObject22.put(deviceManager.masterToken.masterData, masterKey);
            jsonObject22.put(new Date(deviceManager.masterToken.issued * 1000L), issuedKey);
            jsonObject22.put(new Long(deviceManager.masterToken.counter), counterKey);
            jsonObject22.put(deviceManager.masterToken.tag, tagKey);
            jsonObject22.put(new Long(deviceManager.masterToken.length), lengthKey);
            jsonObject2.put(jsonObject22, sectionKey);
        }
        if (deviceManager.authData != null) {
            // A failure while encoding the auth data propagates out and abandons the whole header,
            // not just this section.
            jsonObject2.put(toJsonObject(deviceManager.authData, this.context), innerKey);
        }
        if (deviceManager.identityToken != null) {
            // The identity-token section reuses issuedKey, masterKey and timestampKey from the
            // master-token section. This causes no clash because each section is its own nested
            // object.
            JsonObject2 jsonObject23 = new JsonObject2();
            jsonObject23.put(new Long(deviceManager.identityToken.sequence), sequenceKey);
            jsonObject23.put(new Date(deviceManager.identityToken.issued * 1000L), issuedKey);
            jsonObject23.put(deviceManager.identityToken.masterData, masterKey);
            jsonObject23.put(new Date(deviceManager.identityToken.timestamp * 1000L), timestampKey);
            jsonObject23.put(new Long(deviceManager.identityToken.expiry), expiryKey);
            jsonObject2.put(jsonObject23, optionalSectionKey);
        }
        jsonObject2.put(deviceManager.trusted ? Boolean.TRUE : Boolean.FALSE, trustedKey);
        // True whenever a master token is present. Only when it is absent does short-circuit
        // evaluation read userData.entity.secure, which is why that path needs a non-null
        // userData.
        jsonObject2.put(deviceManager.masterToken != null || (deviceManager.userData.entity.secure) ? Boolean.TRUE : Boolean.FALSE, kindKey);
        jsonObject2.put(deviceManager.renewable ? Boolean.TRUE : Boolean.FALSE, renewableKey);
        jsonObject2.put(new Long(deviceManager.serial), serialKey);
        jsonObject2.put(deviceManager.mslData, mslKey);
        if (deviceManager.entityData != null) {
            jsonObject2.put(toJsonObject(deviceManager.entityData, this.context), cryptoKey);
        }
        if (deviceManager.sheetContents != null) {
            JsonArray jsonArray = new JsonArray();
            // The raw set is cast to AnimatedSheetContent elements. Each one is encoded separately
            // and added in the set's iteration order.
            for (AnimatedSheetContent animatedSheetContent : (Set<AnimatedSheetContent>) deviceManager.sheetContents) {
                JsonObject2 jsonObject24 = toJsonObject(animatedSheetContent, this.context);
                jsonArray.values.add(jsonObject24);
            }
            jsonObject2.put(jsonArray, setKey);
        }
        if (deviceManager.keyExchangeData != null) {
            jsonObject2.put(toJsonObject(deviceManager.keyExchangeData, this.context), tokenKey);
        }
        // The header list is always written. If there are no user ID tokens it is an empty array.
        JsonArray jsonArray2 = new JsonArray();
        for (UserIdToken userIdToken : (Set<UserIdToken>) deviceManager.userIdTokens) {
            JsonObject2 jsonObject25 = new JsonObject2();
            jsonObject25.put(userIdToken.encrypted ? Boolean.TRUE : Boolean.FALSE, boolKey);
            jsonObject25.put(userIdToken.data != null ? Boolean.TRUE : Boolean.FALSE, hasDataKey);
            jsonObject25.put(userIdToken.compressed ? Boolean.TRUE : Boolean.FALSE, sequenceFlagKey);
            // Unbound is true only when both serials are -1. For example, masterSerial 5 with
            // userSerial -1 gives false.
            jsonObject25.put((userIdToken.masterSerial != -1 || userIdToken.userSerial != -1) ? Boolean.FALSE : Boolean.TRUE, unboundKey);
            // Null data gives hasData false and empty false. Zero-length data gives hasData true
            // and empty true, so the two flags together tell the three cases apart.
            jsonObject25.put(userIdToken.data != null && userIdToken.data.length == 0 ? Boolean.TRUE : Boolean.FALSE, emptyKey);
            jsonObject25.put(new Long(userIdToken.masterSerial), expiryKey);
            jsonObject25.put((Object) userIdToken.name, typeKey);
            // Payload text is added only for non-empty data and is read in the charset named by
            // charsetName.
            if (userIdToken.data != null && userIdToken.data.length > 0) {
                jsonObject25.put((Object) new String(userIdToken.data, Charset.forName(charsetName)), payloadKey);
            }
            jsonArray2.values.add(jsonObject25);
        }
        jsonObject2.put(jsonArray2, headerListKey);
        // The caller's string is added last, under stringKey, which writeMessageHeader uses for
        // the same purpose.
        jsonObject2.put((Object) str, stringKey);
        jsonObject2.toString(4);
    }

    /**
     * Does nothing for null userData. Otherwise errorKey holds either a nested object with the
     * entity id, name and session encoding, or errorValue if encodeSession throws a crypto or
     * encoder error. The nested object is attached only after all three puts succeed, so a partial
     * section is never attached.
     */
    public void writeEntity(JsonObject2 jsonObject2, UserData userData) {
        if (userData != null) {
            try {
                JsonObject2 jsonObject22 = new JsonObject2();
                jsonObject22.put((Object) userData.entity.id, entityKey);
                jsonObject22.put((Object) userData.getName(), nameKey);
                jsonObject22.put(userData.encodeSession(this.context, ConnectivityListener.JSON), sessionKey);
                jsonObject2.put(jsonObject22, errorKey);
            } catch (MslCryptoException | MslEncoderException unused) {
                jsonObject2.put((Object) errorValue, errorKey);
            }
        }
    }

    /**
     * Builds a flat object from the envelope's fields, then adds the user-entity section through
     * writeEntity and the caller's string last. Unlike the device writer, it declares no checked
     * exceptions.
     */
    public void writeMessageHeader(String str, ErrorEnvelope errorEnvelope) {
        JsonObject2 jsonObject2 = new JsonObject2();
        jsonObject2.put((Object) errorEnvelope.header, headerKey);
        jsonObject2.put(new Integer(errorEnvelope.code), intKey);
        jsonObject2.put(new Long(errorEnvelope.serial), serialKey);
        jsonObject2.put(errorEnvelope.body, bodyKey);
        jsonObject2.put((Object) errorEnvelope.flag, flagKey);
        // The timestamp is in seconds and is converted to milliseconds for Date. When the
        // timestamp is null, null is passed as the value instead of the key being skipped.
        jsonObject2.put(errorEnvelope.timestamp != null ? new Date(errorEnvelope.timestamp.longValue() * 1000L) : null, dateKey);
        writeEntity(jsonObject2, errorEnvelope.userData);
        jsonObject2.put((Object) str, stringKey);
        jsonObject2.toString(4);
    }

    /**
     * Assigns every key field, and charsetName, from StringDecoder.decodeString. With z true, the
     * false pass runs first and then each field is assigned again from the same inputs, so the end
     * state is the same either way.
     */
    public static void initConstants(boolean z) {
        if (z) {
            initConstants(false);
        }
        bodyKey = StringDecoder.decodeString("");
        headerListKey = StringDecoder.decodeString("");
        tagKey = StringDecoder.decodeString("");
        timestampKey = StringDecoder.decodeString("");
        counterKey = StringDecoder.decodeString("");
        typeKey = StringDecoder.decodeString("");
        kindKey = StringDecoder.decodeString("");
        dateKey = StringDecoder.decodeString("");
        sectionKey = StringDecoder.decodeString("");
        hasDataKey = StringDecoder.decodeString("");
        intKey = StringDecoder.decodeString("");
        renewableKey = StringDecoder.decodeString("");
        trustedKey = StringDecoder.decodeString("");
        optionalSectionKey = StringDecoder.decodeString("");
        sessionKey = StringDecoder.decodeString("");
        payloadKey = StringDecoder.decodeString("");
        mslKey = StringDecoder.decodeString("");
        headerKey = StringDecoder.decodeString("");
        masterKey = StringDecoder.decodeString("");
        sequenceKey = StringDecoder.decodeString("");
        stringKey = StringDecoder.decodeString("");
        tokenKey = StringDecoder.decodeString("");
        issuedKey = StringDecoder.decodeString("");
        lengthKey = StringDecoder.decodeString("");
        boolKey = StringDecoder.decodeString("");
        entityKey = StringDecoder.decodeString("");
        cryptoKey = StringDecoder.decodeString("");
        ivKey = StringDecoder.decodeString("");
        // toJsonObject and the user-token payload text depend on this name resolving to a charset
        // the runtime supports.
        charsetName = StringDecoder.decodeString("");
        emptyKey = StringDecoder.decodeString("");
        unboundKey = StringDecoder.decodeString("");
        errorValue = StringDecoder.decodeString("");
        flagKey = StringDecoder.decodeString("");
        nameKey = StringDecoder.decodeString("");
        errorKey = StringDecoder.decodeString("");
        expiryKey = StringDecoder.decodeString("");
        serialKey = StringDecoder.decodeString("");
        innerKey = StringDecoder.decodeString("");
        setKey = StringDecoder.decodeString("");
        sequenceFlagKey = StringDecoder.decodeString("");
    }
}
