/*
 * Keeps named elliptic-curve public keys parsed from Base64 X.509 text, and saves the ones marked
 * for storage as a JSON array in SharedPrefs. The constructor builds a KeyFactory and then calls
 * load, which replays the stored entries through addPublicKey without storing them again and
 * refills pendingKeys. addPublicKey always adds to publicKeys. When asked to store, it also adds
 * to pendingKeys and calls save, which rewrites the whole array. initStrings sets the field names,
 * the algorithm and the error messages from the static initializer, before any instance exists.
 */
package app.cache;

import com.netflix.mediaclient.util.SharedPrefs;

import app.config.EcKeyStoreApi;

import app.session.SessionHost;
import app.session.SessionInfo;
import app.session.SessionSettings;
import app.session.SessionType;

import json.JsonArray;
import json.JsonObject2;
import json.JsonParser;

import core.AppComponent;
import core.ServiceContext;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Set;

import util.StringUtils;

import encoding.Base64Codec;
import encoding.Base64Provider;

public final class EcKeyStore implements EcKeyStoreApi {
    /**
     * Cast to AppComponent in addPublicKey to reach the current session.
     */
    public final SessionSettings config;
    /**
     * Cast to ServiceContext to get the Android context that SharedPrefs reads and writes through.
     */
    public final SessionHost store;
    public final KeyFactory keyFactory;
    /**
     * Maps a key name to its parsed PublicKey and is filled whether or not the key is stored.
     */
    public final HashMap publicKeys = new HashMap<>();
    /**
     * Maps a key name to the Base64 text that save writes out; only these entries survive a
     * restart.
     */
    public final HashMap pendingKeys = new HashMap<>();
    public final HashMap privateKeys = new HashMap<>();

    static {
        // Runs before any constructor, so algorithm and the field names are already set when the
        // KeyFactory is created and load runs.
        initStrings(false);
    }

    public static char[] keyTable;

    // Decodes an encoded string constant with a lazily built XOR key table
    public static String decryptString(String encrypted) {
        char[] keyTable = EcKeyStore.keyTable;
        int seed = 3;
        if (keyTable == null) {
            // The table is built once, on the first call, and shared by later calls; its 32767
            // entries are indexed by character position.
            EcKeyStore.keyTable = new char[0x7FFF];
            for (int i = 0; i < EcKeyStore.keyTable.length; i++) {
                seed = (seed + (seed ^ i) + 62) % 63;
                EcKeyStore.keyTable[i] = (char) seed;
            }
        }
        char[] result = new char[encrypted.length()];
        char[] input = encrypted.toCharArray();
        // Input longer than 32767 characters would index past the table and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < encrypted.length(); i++) {
            result[i] = (char)(input[i] ^ EcKeyStore.keyTable[i]);
        }
        return new String(result);
    }

    static String notEcKeyMessage;
    static String keyValueField;
    static String algorithm;
    static String invalidKeyMessage;
    static String storageKey;
    static String keysField;
    static String noAlgorithmMessage;
    static String keyNameField;

    public final void addPublicKey(String keyName, String base64Key, boolean store) {
        // Malformed key bytes surface as IllegalArgumentException instead of the checked
        // InvalidKeySpecException.
        byte[] keyBytes = ((Base64Codec) Base64Provider.instance).decode(base64Key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        PublicKey publicKey;
        try {
            publicKey = this.keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(invalidKeyMessage, e);
        }
        // The factory's algorithm comes from a runtime string, so the parsed result is checked to
        // be an EC key before it is kept.
        if (!(publicKey instanceof ECPublicKey)) {
            throw new IllegalArgumentException(notEcKeyMessage);
        }
        // The key is kept in memory before the storage checks, so load's replays with store false
        // still fill publicKeys.
        this.publicKeys.put(keyName, publicKey);
        // A key with an empty name or empty text is kept in memory only and never written.
        if (store && !StringUtils.isEmpty(keyName) && !StringUtils.isEmpty(base64Key)) {
            SessionInfo session = ((AppComponent) this.config).sessionStore.current().forType(SessionType.EC);
            // A key whose name equals the current EC session's state name is not persisted; with
            // no EC session, every non-empty key is persisted.
            if (session == null || !session.state.name().equals(keyName)) {
                this.pendingKeys.put(keyName, base64Key);
                // Save failures are swallowed; the key stays in pendingKeys and is written by the
                // next successful save.
                try {
                    this.save();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Each call rewrites the whole stored list from pendingKeys, not just the newest key.
     */
    public final synchronized void save() {
        JsonObject2 root = new JsonObject2();
        JsonArray entries = new JsonArray();
        for (String keyName : (Set<String>) this.pendingKeys.keySet()) {
            String base64Key = (String) this.pendingKeys.get(keyName);
            JsonObject2 entry = new JsonObject2();
            // Each entry holds the name under keyNameField and the Base64 text under
            // keyValueField, the same fields load reads back.
            entry.put(keyName, keyNameField);
            entry.put(base64Key, keyValueField);
            entries.values.add(entry);
        }
        root.put(entries, keysField);
        String json = root.toString();
        // Written under storageKey, the same preference that load reads.
        SharedPrefs.putString(((ServiceContext) this.store).environment.context, storageKey, json);
    }

    public final synchronized PrivateKey getPrivateKey(String param) {
        // Returns null when no private key is held under that name.
        return (PrivateKey)this.privateKeys.get(param);
    }

    public final void load() {
        String storedKeys;
        try {
            // A null default means nothing has been stored yet; a missing or empty value returns
            // without touching the maps.
            storedKeys = SharedPrefs.getString(((ServiceContext)this.store).environment.context, storageKey, null);
            if (StringUtils.isEmpty(storedKeys)) {
                return;
            }
            JsonObject2 root = new JsonObject2(new JsonParser(storedKeys));
            JsonArray keysArray = root.optArray(keysField);
            // A document without the keys array is treated as holding no keys.
            if (keysArray == null) {
                return;
            }
            // Any exception from parsing or from addPublicKey ends the loop, leaving earlier
            // entries loaded and later ones skipped, with no error reported.
            for (int i = 0; i < keysArray.values.size(); ++i) {
                JsonObject2 keyEntry = keysArray.getObject(i);
                String keyName = keyEntry.optString(keyNameField, "");
                String keyValue = keyEntry.optString(keyValueField, "");
                // Replayed with store false so loading does not trigger a save; the entry then
                // goes back into pendingKeys so the next save keeps it.
                addPublicKey(keyName, keyValue, false);
                this.pendingKeys.put(keyName, keyValue);
            }
        } catch (Throwable e) {
        }
    }

    public EcKeyStore(SessionSettings settings, SessionHost host) {
        config = settings;
        store = host;
        try {
            // The KeyFactory must exist before load runs, because load parses every stored key
            // through it.
            keyFactory = KeyFactory.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(noAlgorithmMessage, e);
        }
        load();
    }

    public static void initStrings(boolean reset) {
        // With reset true, the nested call assigns every field and the lines below assign them
        // again; the static initializer passes false.
        if (reset) initStrings(false);
        notEcKeyMessage = decryptString("");
        keyValueField = decryptString("");
        algorithm = decryptString("");
        invalidKeyMessage = decryptString("");
        storageKey = decryptString("");
        keysField = decryptString("");
        noAlgorithmMessage = decryptString("");
        keyNameField = decryptString("");
    }
}
