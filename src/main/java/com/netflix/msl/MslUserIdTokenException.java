/*
 * Exception for user ID token problems that only subclasses or classes in this package can create,
 * since the constructor is protected; it passes null as the error to MslException.
 */
package com.netflix.msl;

/**
 * MSL user ID token exception.
 */
public class MslUserIdTokenException extends MslException {
    /**
     * Create a new MSL user ID token exception.
     */
    protected MslUserIdTokenException() {
        super(null);
    }

    /**
     * Each final override forwards to MslException and returns this, keeping chained calls on the
     * same instance.
     */
    @Override
    public final MslException putMetric(final long messageId) {
        super.putMetric(messageId);
        return this;
    }

    @Override
    public final MslException CompositeMetrics(final com.netflix.msl.e.CompositeMetrics entityAuthData) {
        super.CompositeMetrics(entityAuthData);
        return this;
    }

    @Override
    public final MslException putMetric(final com.netflix.msl.j.CompositeMetrics masterToken) {
        super.putMetric(masterToken);
        return this;
    }
}
