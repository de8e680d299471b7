/*
 * Serves as a base client that sets up message-security state for a session and then builds, signs
 * and reports on its requests. The constructor wires storage, key stores, a header encoder and a
 * MediaListCache, and opens an MslChannel over them. It then registers stored keys with
 * syncDataStores and finally runs migrateEsn. Because the constructor calls the abstract
 * getEsnProvider, getDefaultHeaders and getDefaultParams, those subclass methods run before any
 * subclass field initializers. Every method shares the mutable mslState and mslChannel, and
 * setMslState replaces both together. Errors and migration outcomes are logged to the
 * ServiceContext event sink.
 */
package app.config;

import android.content.Context;
import android.os.Looper;

import app.cache.EcKeyStore;
import app.cache.MediaCache;
import app.cache.MediaListCache;
import app.cache.RsaKeyStore;
import app.msl.AbstractMslAuthData;
import app.msl.KeyedMslAuthData;
import app.session.SessionHost;
import app.session.SessionInfo;
import app.session.SessionSettings;
import app.session.SessionStore;
import app.session.SessionType;
import appconfig.AppConfig;
import auth.devicestore.DeviceStoreWriter;
import base64.Base64Codec;
import base64.Base64Provider;
import com.netflix.mediaclient.util.ConnectivityUtils;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.UuidUtils;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.SignFailedException;
import crypto.widevine.CryptoError;
import crypto.widevine.CryptoSession;
import crypto.widevine.DrmSession;
import crypto.widevine.MessageEnvelope;
import crypto.widevine.WidevineCryptoContext;
import drm.widevine.DrmSessionHolder;
import drm.widevine.DrmSessionManager;
import esn.EsnProvider;
import json.JsonObject2;
import messaging.EntityAuthFactory;
import messaging.MessageFactory;
import msl.header.HeaderEncoder;
import msl.header.MessageHeader;
import msl.header.MessageHeaderBuilder;
import msl.header.StringDecoder;
import msl.token.MasterToken;
import msl.token.UserIdToken;
import network.NetworkMonitor;
import resources.ResourceUtils;
import services.ServiceConfig;
import services.ServiceContext;
import storage.EsnMigrator;
import storage.MslStorage;
import storage.StorageSink;
import sync.StoreSyncer;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MslClient implements MslRequestState, UrlProvider {
    static String extensionsKey;
    static String encodedKey;
    static String keyTypeKey;
    static String signFailedMessage;
    static String storedIdKey;
    static String migrationFailedEvent;
    static String pendingEsnKey;
    static String noCryptoSessionMessage;
    static String versionKey;
    static String errorEventName;
    static String errorSource;
    static String noKeysMessage;
    static String optionsKey;
    static String sourceKey;
    static String mainThreadMessage;
    static String payloadKey;
    static String migrationSuccessEvent;
    static String requestFormat;
    static String errorCodeKey;
    static String migrationNoNetworkEvent;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final SessionSettings sessionConfig;
    public final Context context;
    public final SessionHost eventSink;
    public final DeviceStoreWriter mslContext;
    public final MslStorage storage;
    public final MessageFactory messageFactory;
    public final RsaKeyStore tokenStore;
    public final EcKeyStore profileStore;
    public final HeaderEncoder requestFactory;
    /**
     * The current token and key cache. clearState, signData and migrateEsn all act on whichever
     * cache is assigned at the time of the call.
     */
    public MediaCache mslState;
    public final EsnMigrator migrator;
    /**
     * Always built by createSession over mslState. The constructor attaches an MslEventListener,
     * while setMslState attaches an MslErrorListener.
     */
    public MslChannel mslChannel;

    static {
        initStrings(false);
    }

    /**
     * Clears keys and tokens through the cache's own methods. It then empties the master, user-id
     * and service token collections and saves, all while holding the cache's monitor, so other
     * code that locks the cache sees the clear and the save as one step.
     */
    public final void clearState() {
        this.mslState.clearKeys();
        this.mslState.clearTokens();
        MediaCache mediaCache = this.mslState;
        synchronized (mediaCache) {
            mediaCache.masterTokens.clear();
            mediaCache.userIdTokens.clear();
            mediaCache.serviceTokens.clear();
            mediaCache.save();
        }
    }

    /**
     * Reads the shared manager under the DrmSessionHolder class lock, then asks it for a session
     * outside the lock. If no manager has been set, the getSession call fails with a
     * NullPointerException.
     */
    public final DrmSession getDrmSession() {
        DrmSessionManager manager;
        synchronized (DrmSessionHolder.class) {
            manager = DrmSessionHolder.manager;
        }
        return manager.getSession();
    }

    /**
     * Does nothing unless the app config enables migration. The success path reloads the cache,
     * syncs the stores, rebuilds the envelope when possible and logs success. A failure while
     * offline stores the ESN and throws. A failure while online clears all cached state, logs
     * failure and returns normally.
     */
    public final void migrateEsn() throws EsnMigrationFailedNoNetworkException {
        if (((AppConfig) ((ServiceConfig) this.sessionConfig).appConfig).esnMigrationEnabled) {
            try {
                // lets the catch below name these checked exceptions
                if (false) {
                    throw (MslEntityAuthException) null;
                }
                if (false) {
                    throw (KeyRequestFailedException) null;
                }
                this.mslState.load();
                StoreSyncer.of(this).sync();
                MediaCache mediaCache = this.mslState;
                String storedId = SharedPrefs.getString(((ServiceContext) mediaCache.host).context, storedIdKey, null);
                // An empty or missing stored id skips the envelope step, but the success event is
                // still logged.
                if (!ResourceUtils.isEmpty(storedId)) {
                    MasterToken masterToken = mediaCache.getMasterToken();
                    UserIdToken userIdToken = mediaCache.getUserIdToken(storedId);
                    // The envelope is rebuilt only when the cache holds both a master token and a
                    // user-id token for the stored id. Otherwise the previous envelope stays.
                    if (masterToken != null && userIdToken != null) {
                        mediaCache.envelope = new MessageEnvelope(storedId, masterToken, userIdToken);
                    }
                }
                SessionHost host = this.eventSink;
                String event = migrationSuccessEvent;
                ((ServiceContext) host).logEvent(event, null, null);
            } catch (EsnMigrationFailedException | MslEntityAuthException | MslCryptoException | KeyRequestFailedException unused) {
                // With no connected active network, the cache is left intact and the current ESN
                // is saved under the pending key. The method then throws
                // EsnMigrationFailedNoNetworkException out of the constructor or caller.
                if (!ConnectivityUtils.isConnected(((NetworkMonitor) ((ServiceContext) this.eventSink).network.monitor).connectivity.getActiveNetwork())) {
                    SessionHost host = this.eventSink;
                    String esn = ((AppConfig) ((ServiceConfig) this.sessionConfig).appConfig).getEsnInfo().esn;
                    Context hostContext = ((ServiceContext) host).context;
                    UUID uuid = UuidUtils.uuid;
                    SharedPrefs.putString(hostContext, pendingEsnKey, esn);
                    ((ServiceContext) this.eventSink).logEvent(migrationNoNetworkEvent, null, null);
                    throw new EsnMigrationFailedNoNetworkException();
                }
                // Reached only while a network is connected; this path wipes the cache before
                // logging failure and does not throw.
                clearState();
                ((ServiceContext) this.eventSink).logEvent(migrationFailedEvent, null, null);
            }
        }
    }

    /**
     * Registers the EC key into the EcKeyStore under its monitor and the RSA key into the
     * RsaKeyStore, using each session's state name and label. If the store has neither key,
     * IllegalArgumentException is thrown before the channel is handed to the cache.
     */
    public final void syncDataStores() {
        ServiceConfig config = (ServiceConfig) this.sessionConfig;
        boolean migrationEnabled = ((AppConfig) config.appConfig).esnMigrationEnabled;
        SessionStore store = config.sessionProvider.getStore();
        SessionInfo ecInfo = store.get(SessionType.EC);
        if (ecInfo != null) {
            ecInfo.state.name();
            EcKeyStore ecStore = this.profileStore;
            String name = ecInfo.state.name();
            String label = ecInfo.label;
            synchronized (ecStore) {
                ecStore.addPublicKey(name, label, true);
            }
        }
        SessionInfo rsaInfo = store.get(SessionType.RSA);
        if (rsaInfo != null) {
            rsaInfo.state.name();
            this.tokenStore.addKey(rsaInfo.state.name(), rsaInfo.label);
        }
        if (ecInfo == null && rsaInfo == null) {
            throw new IllegalArgumentException(noKeysMessage);
        }
        ((MediaListCache) this.mslState).setConfig(this.mslChannel);
    }

    public final byte[] signData(byte[] data) throws MslCryptoException {
        MediaCache mediaCache = this.mslState;
        // The crypto context is looked up by the cache's current master token, so signing always
        // uses the keys tied to that token.
        WidevineCryptoContext cryptoContext = (WidevineCryptoContext) mediaCache.cryptoContexts.get(mediaCache.getMasterToken());
        CryptoSession session = cryptoContext.session;
        // A context without a session fails at once with MISSING_SESSION instead of reaching the
        // engine.
        if (session == null) {
            throw new MslCryptoException(CryptoError.MISSING_SESSION, noCryptoSessionMessage);
        }
        try {
            // lets the catch below name this checked exception
            if (false) {
                throw (SignFailedException) null;
            }
            return cryptoContext.engine.sign(cryptoContext.keyId, session, data);
        } catch (SignFailedException e) {
            // Unwraps one level of cause from SignFailedException so the wrapped
            // WidevineContextException carries the underlying error. Any other throwable is
            // wrapped as it is.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new WidevineContextException(signFailedMessage, cause);
        } catch (Throwable e) {
            throw new WidevineContextException(signFailedMessage, e);
        }
    }

    public static DeviceStoreWriter createKeyStore(ServiceConfig serviceConfig) {
        return new DeviceStoreWriter(serviceConfig);
    }

    /**
     * Builds a message header from the auth data, the payload and the identity. Renewable is
     * always FALSE; authenticated, sealed and compressed are always TRUE; and the indent is fixed
     * at 60000.
     */
    public final MessageHeader buildRequest(byte[] payload, String identity, AbstractMslAuthData abstractMslAuthData, Boolean encrypted, boolean force) {
        boolean keyed = abstractMslAuthData instanceof KeyedMslAuthData;
        boolean revocable;
        // Revocable is true when the auth data is keyed or force is set. For example, non-keyed
        // auth data with force false gives false, and non-keyed data with force true gives true.
        if (!keyed && !force) {
            revocable = false;
        } else {
            revocable = true;
        }
        String format = requestFormat;
        Object[] args = {revocable, force, keyed, identity};
        String.format(Locale.US, format, args);
        MessageHeaderBuilder builder = new MessageHeaderBuilder().setToken(abstractMslAuthData).setKeyInfo(this).setPayload(payload).setIdentity(identity).setEncrypted(encrypted).setEncoder(this.requestFactory).setRevocable(revocable).setRenewable(Boolean.FALSE);
        Boolean enabled = Boolean.TRUE;
        MessageHeaderBuilder sealedBuilder = builder.setAuthenticated(enabled).setSealed(enabled).setDeviceStore(this.mslContext);
        MessageHeaderBuilder compressedBuilder = sealedBuilder.setCompressed(enabled);
        return compressedBuilder.setIndent(60000).build();
    }

    /**
     * Shared by the constructor and setMslState. The headers map goes into putKeyValues and the
     * params map into putHeaders, exactly as the arguments are ordered here.
     */
    public static MslChannel createSession(EsnProvider esnProvider, MediaCache mediaCache, Map headers, Map params, StorageSink storageSink, HashSet listeners) {
        return new ClientConfigBuilder().setEsnProvider(esnProvider).setMslState(mediaCache).putKeyValues(headers).putHeaders(params).setStorage(storageSink).setRules(listeners).build();
    }

    /**
     * Returns without logging when no active network is connected. Otherwise it logs the error
     * with the fixed source, the current session's key type name and the code as text.
     */
    public final void reportError(int code, Throwable error) {
        if (!ConnectivityUtils.isConnected(((NetworkMonitor) ((ServiceContext) this.eventSink).network.monitor).connectivity.getActiveNetwork())) {
            return;
        }
        SessionInfo current = ((ServiceConfig) this.sessionConfig).sessionProvider.getStore().current;
        ((ServiceConfig) this.sessionConfig).sessionProvider.getStore();
        String source = errorSource;
        String key = sourceKey;
        Map map = new HashMap<>();
        map.put(key, source);
        map.put(keyTypeKey, current.type.name());
        map.put(errorCodeKey, String.valueOf(code));
        ((ServiceContext) this.eventSink).logEvent(errorEventName, error, map);
    }

    /**
     * Builds a JSON object with empty options and extensions objects and version 1.
     * JsonObject2.put takes the value first and the key second.
     */
    public final JsonObject2 buildPayload(byte[] data) {
        JsonObject2 payload = new JsonObject2();
        payload.put(new JsonObject2(), optionsKey);
        payload.put(new JsonObject2(), extensionsKey);
        String key = versionKey;
        payload.put(new Integer(1), key);
        // A null data argument leaves out the payload entry entirely. Non-null bytes are nested as
        // Base64 text under the encoded key.
        if (data != null) {
            JsonObject2 keyData = new JsonObject2();
            String encodedName = encodedKey;
            keyData.put((Object) ((Base64Codec) Base64Provider.codec).encode(data), encodedName);
            payload.put(keyData, payloadKey);
        }
        return payload;
    }

    /**
     * Assigns the new cache first and then builds a channel over it. If getEsnProvider throws, the
     * new cache is kept but mslChannel still points at the channel built over the old cache.
     */
    public final void setMslState(MediaCache mediaCache) throws MslCryptoException {
        this.mslState = mediaCache;
        this.mslChannel = createSession(getEsnProvider(), this.mslState, getDefaultHeaders(), getDefaultParams(), this.storage, new MslErrorListener(this));
    }

    /**
     * Attempt 0 returns at once, and later attempts sleep one second. On the main looper thread
     * this throws IllegalStateException instead of sleeping.
     */
    public final void sleepBeforeRetry(int attempt) {
        if (attempt > 0) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(mainThreadMessage);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException unused) {
                // Restores the interrupt flag that the interrupted sleep cleared, so the caller
                // can still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The order matters: storage must exist before the header encoder, the cache and the channel
     * receive it. mslState and mslChannel must both be set before syncDataStores passes the
     * channel to the cache, and migrateEsn runs last because it loads and syncs through that
     * state.
     */
    public MslClient(ServiceConfig serviceConfig, ServiceContext serviceContext) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        this.sessionConfig = serviceConfig;
        this.context = serviceConfig.getContext();
        this.eventSink = serviceContext;
        this.mslContext = createKeyStore(serviceConfig);
        // Installs the process-wide Base64 codec that buildPayload later reads from
        // Base64Provider.codec.
        Base64Provider.setCodec(new Base64Codec());
        this.storage = new MslStorage();
        this.messageFactory = new MessageFactory(new EntityAuthFactory(), new StringDecoder());
        serviceConfig.initialize();
        this.tokenStore = new RsaKeyStore(getSessionConfig(), getEventListener());
        this.profileStore = new EcKeyStore(getSessionConfig(), getEventListener());
        this.requestFactory = new HeaderEncoder(this.storage);
        this.mslState = new MediaListCache(this.context, serviceContext, this.storage);
        this.migrator = ResourceUtils.createMigrator(serviceConfig);
        this.mslChannel = createSession(getEsnProvider(), this.mslState, getDefaultHeaders(), getDefaultParams(), this.storage, new MslEventListener(this));
        syncDataStores();
        migrateEsn();
    }

    /**
     * Fills every static message, key and event name from StringCipher.xorDecode, and the static
     * block runs it at class load. With reinit true, the nested call assigns them all and then
     * this body assigns them again.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        noCryptoSessionMessage = StringCipher.xorDecode("");
        versionKey = StringCipher.xorDecode("");
        errorEventName = StringCipher.xorDecode("");
        errorSource = StringCipher.xorDecode("");
        noKeysMessage = StringCipher.xorDecode("");
        optionsKey = StringCipher.xorDecode("");
        sourceKey = StringCipher.xorDecode("");
        mainThreadMessage = StringCipher.xorDecode("");
        payloadKey = StringCipher.xorDecode("");
        migrationSuccessEvent = StringCipher.xorDecode("");
        requestFormat = StringCipher.xorDecode("");
        errorCodeKey = StringCipher.xorDecode("");
        migrationNoNetworkEvent = StringCipher.xorDecode("");
        extensionsKey = StringCipher.xorDecode("");
        encodedKey = StringCipher.xorDecode("");
        keyTypeKey = StringCipher.xorDecode("");
        signFailedMessage = StringCipher.xorDecode("");
        storedIdKey = StringCipher.xorDecode("");
        migrationFailedEvent = StringCipher.xorDecode("");
        pendingEsnKey = StringCipher.xorDecode("");
    }

    public abstract URL buildUrl(Object p0, String p1);

    public final SessionSettings getSessionConfig() {
        return this.sessionConfig;
    }

    public abstract HashMap getDefaultHeaders();

    public abstract EsnProvider getEsnProvider() throws MslCryptoException;

    public abstract HashMap getDefaultParams();

    public final SessionHost getEventListener() {
        return this.eventSink;
    }
}
