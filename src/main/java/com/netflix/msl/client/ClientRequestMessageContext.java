/*
 * Holds the fixed settings of one client request message and exposes them through the
 * com.netflix.msl.d.isValid methods. Instances come only from the nested builder. builder()
 * creates it, its setters record values, and build() passes them to the private constructor, which
 * fills in defaults for anything left null. Most interface methods return a stored field.
 * getMetric asks the key request data provider afresh on each call, and diff(createMetrics)
 * streams the payload out. equals, hashCode and toString cover every field, comparing and hashing
 * the payload by content.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.d.CompositeMetricsCollectorBuilder;
import com.netflix.msl.d.createMetrics;
import com.netflix.msl.io.SystemMetricsLoggerDelegate;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Message context for request messages sent from the client.
 */
public final class ClientRequestMessageContext implements com.netflix.msl.d.isValid {
    /**
     * True unless a non-null value was given at construction; returned by setIsValid.
     */
    private final boolean encrypted;
    /**
     * True unless a non-null value was given at construction; returned by
     * CompositeMetricsCollectorBuilder.
     */
    private final boolean integrityProtected;
    /**
     * False unless a non-null value was given at construction; returned by
     * CompositeMetricsCollector.
     */
    private final boolean nonReplayable;
    private final com.netflix.msl.d.equals debugContext;
    private final String userId;
    /**
     * Returned only by getMetric(type, encrypted, integrityProtected), and only for a null type
     * when integrity protection is requested.
     */
    private final com.netflix.msl.i.diff userAuthData;
    /**
     * Held by reference, not copied, so later changes to the caller's array alter what
     * diff(createMetrics) writes and what equals and hashCode see. May be null, in which case
     * nothing is written.
     */
    private final byte[] payload;
    /**
     * Returned unchanged by diff(). Null is allowed and is treated as its own value by equals and
     * hashCode.
     */
    @Nullable
    private final String remoteEntityIdentity;
    /**
     * Consulted on every getMetric() call and its result is not cached, so successive calls may
     * yield different key request data.
     */
    private final KeyRequestDataProvider keyRequestDataProvider;
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    /**
     * Never null after construction. A null argument becomes an immutable empty map, while a
     * supplied map is kept by reference.
     */
    private final Map<String, com.netflix.msl.c.isValid> serviceTokenCryptoContexts;

    /**
     * The only way to get an instance from outside this package, since neither this class's
     * constructor nor the builder's constructor is public.
     */
    public static ClientRequestMessageContextBuilder builder() {
        return new ClientRequestMessageContextBuilder();
    }

    @Override
    public boolean setIsValid() {
        return encrypted;
    }

    @Override
    public boolean CompositeMetricsCollectorBuilder() {
        return integrityProtected;
    }

    @Override
    public boolean CompositeMetricsCollector() {
        return nonReplayable;
    }

    @Override
    public com.netflix.msl.d.equals createMetrics() {
        return debugContext;
    }

    @Override
    public String getSnapshot() {
        return userId;
    }

    /**
     * Returns the stored flag directly; this no-argument method is separate from equals(Object)
     * further down.
     */
    @Override
    public boolean equals() {
        return sendEntityauthdataWithMasterToken;
    }

    @Override
    public boolean isValid() {
        return restrictEntityauthdataWithMasterTokenToRenewal;
    }

    @Override
    public Set<com.netflix.msl.a.CompositeMetrics> getMetric() throws MslKeyExchangeException {
        // Fetched anew on each call; a MslKeyExchangeException from the provider propagates
        // unchanged to the caller.
        final com.netflix.msl.a.CompositeMetrics keyRequestData = keyRequestDataProvider.fetch();
        // A null from the provider means there is no key request data, so an empty set is returned
        // rather than a set holding null.
        if (keyRequestData != null) {
            return Collections.singleton(keyRequestData);
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation writes the payload, if there is one, to the given
     * stream and then closes it. Without a payload nothing is written.
     */
    @Override
    public void diff(final createMetrics callback) throws IOException {
        // When payload is null the callback is neither written to nor closed, so it stays open
        // after this method returns.
        if (payload != null) {
            callback.write(payload);
            // Closed right after the single write, so the whole payload goes out in one call and
            // this method never writes to the stream again.
            callback.close();
        }
    }

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#diff()
	 */
	@Override
	@Nullable
	public String diff() {
		return remoteEntityIdentity;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#CompositeMetrics()
	 */
	@Override
	public Map<String, com.netflix.msl.c.isValid> CompositeMetrics() {
		// Never null, because the constructor substitutes an empty map; the stored map itself is
		// returned rather than a copy.
		return serviceTokenCryptoContexts;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#diff(com.netflix.msl.io.SystemMetricsLoggerDelegate, java.io.InputStream)
	 */
	@Override
	public void diff(final SystemMetricsLoggerDelegate type, final InputStream payloadData) {
		// Do nothing.
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#getMetric(com.netflix.msl.d.isValid.set, boolean, boolean)
	 */
	@Override
	public com.netflix.msl.i.diff getMetric(final com.netflix.msl.d.isValid.set type, final boolean encrypted, final boolean integrityProtected) {
		// The encrypted argument is ignored. For example (null, false, true) returns userAuthData,
		// (null, true, false) returns null, and any non-null type returns null.
		return (type == null && integrityProtected) ? userAuthData : null;
	}
	
	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#set()
	 */
	@Override
	public com.netflix.msl.j.setIsValid set() {
		// Always null for this context.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#putMetric()
	 */
	@Override
	public boolean putMetric() {
		// Always false; the matching putMetric(builder, renewable) ignores its arguments.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.netflix.msl.d.isValid#putMetric(com.netflix.msl.d.CompositeMetricsCollectorBuilder, boolean)
	 */
	@Override
	public void putMetric(final CompositeMetricsCollectorBuilder builder, final boolean renewable) throws MslException {
		// Do nothing.
	}

    /**
     * Compares every field, reading some through their accessors and others directly; both routes
     * read the same stored values. The boolean flags are checked first as cheap early exits, and
     * nullable references follow the rule that null equals only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make the
        // comparison asymmetric.
        if (!(o instanceof ClientRequestMessageContext)) {
            return false;
        }
        final ClientRequestMessageContext other = (ClientRequestMessageContext) o;
        if (setIsValid() != other.setIsValid()) {
            return false;
        }
        if (CompositeMetricsCollectorBuilder() != other.CompositeMetricsCollectorBuilder()) {
            return false;
        }
        if (CompositeMetricsCollector() != other.CompositeMetricsCollector()) {
            return false;
        }
        if (sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken) {
            return false;
        }
        if (restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal) {
            return false;
        }
        final String thisRemoteEntityIdentity = diff();
        final String otherRemoteEntityIdentity = other.diff();
        if (thisRemoteEntityIdentity == null ? otherRemoteEntityIdentity != null : !thisRemoteEntityIdentity.equals(otherRemoteEntityIdentity)) {
            return false;
        }
        final com.netflix.msl.d.equals thisDebugContext = createMetrics();
        final com.netflix.msl.d.equals otherDebugContext = other.createMetrics();
        if (thisDebugContext == null ? otherDebugContext != null : !thisDebugContext.equals(otherDebugContext)) {
            return false;
        }
        final String thisUserId = getSnapshot();
        final String otherUserId = other.getSnapshot();
        if (thisUserId == null ? otherUserId != null : !thisUserId.equals(otherUserId)) {
            return false;
        }
        if (userAuthData == null ? other.userAuthData != null : !userAuthData.equals(other.userAuthData)) {
            return false;
        }
        // Arrays.equals compares contents, so contexts built from distinct arrays holding the same
        // bytes are equal, and two null payloads are equal as well.
        if (!Arrays.equals(payload, other.payload)) {
            return false;
        }
        // The provider is compared with its own equals, which means identity for any type that
        // does not override it.
        if (keyRequestDataProvider == null ? other.keyRequestDataProvider != null : !keyRequestDataProvider.equals(other.keyRequestDataProvider)) {
            return false;
        }
        // The constructor guarantees a non-null map, so in practice this relies on Map.equals; an
        // empty map from a null argument equals any other empty map.
        if (serviceTokenCryptoContexts == null ? other.serviceTokenCryptoContexts != null : !serviceTokenCryptoContexts.equals(other.serviceTokenCryptoContexts)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields that equals compares, so equal contexts always get equal hashes. Each
     * step multiplies the running value by 59 and adds the field's contribution, and overflow
     * wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // True contributes 79 and false 97. With encrypted true the first step gives 1 * 59 + 79 =
        // 138, and integrityProtected true then gives 138 * 59 + 79 = 8221.
        result = result * PRIME + (setIsValid() ? 79 : 97);
        result = result * PRIME + (CompositeMetricsCollectorBuilder() ? 79 : 97);
        result = result * PRIME + (CompositeMetricsCollector() ? 79 : 97);
        result = result * PRIME + (sendEntityauthdataWithMasterToken ? 79 : 97);
        result = result * PRIME + (restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
        final String thisRemoteEntityIdentity = diff();
        // A null reference contributes 43 rather than 0, so a null field still changes the hash.
        result = result * PRIME + (thisRemoteEntityIdentity == null ? 43 : thisRemoteEntityIdentity.hashCode());
        final com.netflix.msl.d.equals thisDebugContext = createMetrics();
        result = result * PRIME + (thisDebugContext == null ? 43 : thisDebugContext.hashCode());
        final String thisUserId = getSnapshot();
        result = result * PRIME + (thisUserId == null ? 43 : thisUserId.hashCode());
        result = result * PRIME + (userAuthData == null ? 43 : userAuthData.hashCode());
        // Arrays.hashCode hashes contents, which matches the content comparison in equals; a null
        // payload contributes 0.
        result = result * PRIME + Arrays.hashCode(payload);
        result = result * PRIME + (keyRequestDataProvider == null ? 43 : keyRequestDataProvider.hashCode());
        result = result * PRIME + (serviceTokenCryptoContexts == null ? 43 : serviceTokenCryptoContexts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The payload is printed byte by byte through Arrays.toString, so a large payload yields a
        // long string; the other references appear through their own toString.
        return "ClientRequestMessageContext(encrypted=" + setIsValid()
                + ", integrityProtected=" + CompositeMetricsCollectorBuilder()
                + ", nonReplayable=" + CompositeMetricsCollector()
                + ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
                + ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal
                + ", remoteEntityIdentity=" + diff()
                + ", debugContext=" + createMetrics()
                + ", userId=" + getSnapshot()
                + ", userAuthData=" + userAuthData
                + ", payload=" + Arrays.toString(payload)
                + ", keyRequestDataProvider=" + keyRequestDataProvider
                + ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts
                + ")";
    }

    /**
     * Builder for {@link ClientRequestMessageContext}.
     */
    public static class ClientRequestMessageContextBuilder {
        /**
         * Primitive flags are simply false when never set.
         */
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;
        private KeyRequestDataProvider keyRequestDataProvider;
        private boolean sendEntityauthdataWithMasterToken;
        private String userId;
        private byte[] payload;
        /**
         * Boxed so that an unset value stays null. The constructor turns null into true here and
         * for integrityProtected, and into false for nonReplayable.
         */
        private Boolean encrypted;
        private Boolean integrityProtected;
        private Boolean nonReplayable;
        private com.netflix.msl.d.equals debugContext;
        private com.netflix.msl.i.diff userAuthData;
        private String remoteEntityIdentity;
        private Map<String, com.netflix.msl.c.isValid> serviceTokenCryptoContexts;

        /**
         * Package-private, so code in other packages must start from
         * ClientRequestMessageContext.builder().
         */
        ClientRequestMessageContextBuilder() {
        }
        
        /**
         * Passing null brings back the constructor's default of false.
         */
        public ClientRequestMessageContextBuilder nonReplayable(final Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }
        public ClientRequestMessageContextBuilder encrypted(final Boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }
        public ClientRequestMessageContextBuilder integrityProtected(final Boolean integrityProtected) {
            this.integrityProtected = integrityProtected;
            return this;
        }
        public ClientRequestMessageContextBuilder remoteEntityIdentity(final String remoteEntityIdentity) {
            this.remoteEntityIdentity = remoteEntityIdentity;
            return this;
        }
        public ClientRequestMessageContextBuilder serviceTokenCryptoContexts(final Map<String, com.netflix.msl.c.isValid> serviceTokenCryptoContexts) {
            this.serviceTokenCryptoContexts = serviceTokenCryptoContexts;
            return this;
        }
        public ClientRequestMessageContextBuilder debugContext(final com.netflix.msl.d.equals debugContext) {
            this.debugContext = debugContext;
            return this;
        }
        public ClientRequestMessageContextBuilder userAuthData(final com.netflix.msl.i.diff userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }
        public ClientRequestMessageContextBuilder restrictEntityauthdataWithMasterTokenToRenewal(final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }
        public ClientRequestMessageContextBuilder keyRequestDataProvider(final KeyRequestDataProvider keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }
        public ClientRequestMessageContextBuilder sendEntityauthdataWithMasterToken(final boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }
        public ClientRequestMessageContextBuilder userId(final String userId) {
            this.userId = userId;
            return this;
        }
        /**
         * The array is stored by reference and handed unchanged to every context built afterwards.
         */
        public ClientRequestMessageContextBuilder payload(final byte[] payload) {
            this.payload = payload;
            return this;
        }
        
        /**
         * Each call creates a new context from the current builder state, so one builder can yield
         * several contexts, all sharing the same payload array and map references.
         */
        public ClientRequestMessageContext build() {
            return new ClientRequestMessageContext(encrypted,
                                                    integrityProtected,
                                                    nonReplayable,
                                                    userId,
                                                    debugContext,
                                                    userAuthData,
                                                    payload,
                                                    remoteEntityIdentity,
                                                    keyRequestDataProvider,
                                                    serviceTokenCryptoContexts,
                                                    sendEntityauthdataWithMasterToken,
                                                    restrictEntityauthdataWithMasterTokenToRenewal);
        }

        @Override
        public String toString() {
            // Unlike the built context, unset Boolean flags print as null here, because defaults
            // are applied only in the constructor.
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + encrypted
                    + ", integrityProtected=" + integrityProtected
                    + ", nonReplayable=" + nonReplayable
                    + ", userId=" + userId
                    + ", debugContext=" + debugContext
                    + ", userAuthData=" + userAuthData
                    + ", payload=" + Arrays.toString(payload)
                    + ", remoteEntityIdentity=" + remoteEntityIdentity
                    + ", keyRequestDataProvider=" + keyRequestDataProvider
                    + ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts
                    + ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
                    + ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal
                    + ")";
        }
    }
    
    /**
     * Construct a new ClientRequestMessageContext, defaulting
     * encrypted and integrityProtected to true if not specified.
     * The nonReplayable property defaults to false.
     * 
     * @param encrypted true if encryption is required.
     * @param integrityProtected true if integrity protection is required.
     * @param nonReplayable true if the message should be marked as non-replayable.
     * @param userId Nullable user ID.
     * @param debugContext Nullable debug context.
     * @param userAuthData Nullable user authentication data.
     * @param payload Nullable payload.
     * @param remoteEntityIdentity Nullable remote entity identity.
     * @param keyRequestDataProvider The key request data provider.
     * @param serviceTokenCryptoContexts map of all service token crypto contexts. May be {@code null}.
     * @param sendEntityauthdataWithMasterToken true if full entity authentication data should be sent along with a master token.
     * @param restrictEntityauthdataWithMasterTokenToRenewal true if full entity authentication data should be sent out with a master token only for a renewable message.
     */      
    private ClientRequestMessageContext(
            @Nullable final Boolean encrypted,
            @Nullable final Boolean integrityProtected,
            @Nullable final Boolean nonReplayable,
            final String userId,
            @Nullable final com.netflix.msl.d.equals debugContext,
            @Nullable final com.netflix.msl.i.diff userAuthData,
            final byte[] payload,
            @Nullable final String remoteEntityIdentity,
            final KeyRequestDataProvider keyRequestDataProvider,
            final Map<String, com.netflix.msl.c.isValid> serviceTokenCryptoContexts,
            final boolean sendEntityauthdataWithMasterToken,
            final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        // A null argument means no choice was made. For example, encrypted null yields true, while
        // Boolean.FALSE is unboxed to false.
        this.encrypted = (encrypted != null) ? encrypted : true;
        this.integrityProtected = (integrityProtected != null) ? integrityProtected : true;
        this.nonReplayable = (nonReplayable != null) ? nonReplayable : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // Replacing null with Collections.emptyMap() lets CompositeMetrics() and equals count on a
        // non-null map. That empty map cannot be modified.
        this.serviceTokenCryptoContexts = (serviceTokenCryptoContexts == null)
        		? Collections.<String, com.netflix.msl.c.isValid>emptyMap()
        		: serviceTokenCryptoContexts;
    }
}
