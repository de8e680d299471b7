/*
 * Supplies MSL client configuration from the device authentication agent. Device id, model, type,
 * key and token are read from the agent on every call, and the client version and saved data are
 * passed back to it. The only state built here is an MslCache over the agent's context, created
 * once and returned every time. Timeouts are fixed values. One further object comes from invoking
 * a reflectively resolved static method with the app context.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * MSL client configuration. Leverages the device authentication module to provide
 * device-specific information.
 */
public final class MslConfig implements com.netflix.msl.client.d.isValid {
    private final com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent deviceAuth;
    private final com.netflix.msl.client.d.diff cache;

    public MslConfig(com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent deviceAuth) {
        this.deviceAuth = deviceAuth;
        // The agent's context must already be available at construction, because the cache is
        // built immediately.
        this.cache = new MslCache(deviceAuth.getAgentContext().getContext());
    }

    /** {@inheritDoc} */
    @Override
    public final boolean set() {
        return com.netflix.mediaclient.util.AppUtils.isDebug();
    }

    /** {@inheritDoc} */
    @Override
    public final boolean CompositeMetricsCollector() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public final Context putMetric() {
        return deviceAuth.getAgentContext().getContext();
    }

    /** {@inheritDoc} */
    @Override
    public final String getMetric() {
        return deviceAuth.getDeviceIdentity().getDeviceId();
    }

    /** {@inheritDoc} */
    @Override
    public final String CompositeMetrics() {
        return deviceAuth.getDeviceIdentity().getDeviceModel();
    }

    /** {@inheritDoc} */
    @Override
    public final String diff() {
        return deviceAuth.getDeviceIdentity().getDeviceType();
    }

    /** {@inheritDoc} */
    @Override
    public final int getSnapshot() {
        // One second converted to milliseconds gives 1000.
        return (int)TimeUnit.SECONDS.toMillis(1);
    }

    /** {@inheritDoc} */
    @Override
    public final int createMetrics() {
        // One minute in milliseconds gives 60000, which fits in an int, so the cast loses nothing.
        return (int)TimeUnit.MINUTES.toMillis(1);
    }

    /** {@inheritDoc} */
    @Override
    public final byte[] setIsValid() {
        return deviceAuth.getDeviceIdentity().getDeviceKey();
    }

    /** {@inheritDoc} */
    @Override
    public final boolean isValid() {
        // Tells whether the device auth agent has finished initializing. The device getters above
        // read from the agent regardless of this value.
        return deviceAuth.isInitialized();
    }

    /** {@inheritDoc} */
    @Override
    public final String getMetrics() {
        return deviceAuth.getDeviceToken();
    }

    /** {@inheritDoc} */
    @Override
    public final void CompositeMetrics(String clientVersion) {
        deviceAuth.setClientVersion(clientVersion);
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.b.diff equals() {
        try {
            final Context context = deviceAuth.getAgentContext().getContext();
            try {
                Object[] objArr = {context};
                // The factory method is resolved reflectively and invoked with the context.
                Object obj = com.netflix.mediaclient.reflection.ReflectionCache.get(-2146014610);
                // Uses the cached Method when one is present and otherwise resolves it with the
                // given arguments. It is invoked as a static method (null receiver) with the
                // context as its only argument, and the result is cast to the expected type.
                return (com.netflix.msl.b.diff) ((Method) (obj == null
                        ? com.netflix.mediaclient.reflection.ReflectionCache.resolve(85
                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 35676),
                        TextUtils.lastIndexOf("", '0') + 43, 610301601, false, "CompositeMetrics",
                        new Class[]{Context.class}) : obj)).invoke(null, objArr);
            } catch (Throwable th) {
                // Reflection wraps failures of the invoked method in InvocationTargetException.
                // Unwrapping the cause rethrows the method's own exception, and a failure with no
                // cause is rethrown as is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw here only tells the compiler that the
            // method ends.
            throw rethrow(throwable);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void putMetric(String s) {
        deviceAuth.saveData(s);
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.client.d.diff CompositeMetricsCollectorBuilder() {
        return cache;
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it. The unchecked cast to the
     * inferred type T satisfies the compiler, and because the cast is erased at run time the
     * original object is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
