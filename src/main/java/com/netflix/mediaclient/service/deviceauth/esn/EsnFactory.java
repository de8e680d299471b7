/*
 * Builds one ESN object when constructed and hands it out on request. The constructor calls a
 * static factory method through MethodCache, passing the application context. It turns the result
 * of that object's set() into bytes and gives them, with the device info and provider, to EsnImpl.
 * getEsn initializes that same instance with the stored context on every call, logs its metrics
 * under the package name, and returns it.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflect.MethodCache;
import com.netflix.mediaclient.service.deviceauth.provider.EsnProvider;
import com.netflix.mediaclient.b.DeviceInfo;

import java.lang.reflect.Method;

public final class EsnFactory {
    private Context context;
    private BaseEsn esn;

    public EsnFactory(Context lookup, DeviceInfo deviceInfo, EsnProvider esnProvider) throws IllegalStateException {
        try {
            this.context = lookup;
            Context applicationContext = lookup.getApplicationContext();
            com.netflix.msl.b.diff esnSource;
            try {
                Object[] args = {applicationContext};
                // Use the cached factory method if present, otherwise resolve it reflectively
                Object cached = MethodCache.getCached(-2146014610);
                esnSource = (com.netflix.msl.b.diff) ((Method) (cached == null
                        ? MethodCache.resolveMethod(85 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) (View.MeasureSpec.getSize(0) + 35676), 41 - android.os.Process.getGidForName(""),
                        610301601, false, "CompositeMetrics", new Class[]{Context.class}) : cached)).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps errors thrown by the target in an exception whose cause is
                // the real error, so rethrowing the cause surfaces that error directly.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte[] bytes = esnSource.set().getBytes();
            this.esn = new EsnImpl(bytes, deviceInfo, esnProvider);
        } catch (Throwable throwable) {
            // Any failure, checked or unchecked, leaves the constructor unwrapped, even though
            // only IllegalStateException is declared.
            throw sneakyThrow(throwable);
        }
    }

    public final Esn getEsn() {
        this.esn.initialize(this.context);
        Log.print("nf_esn", "%s ESN: %s", this.context.getPackageName(), this.esn.getMetrics());
        return this.esn;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
