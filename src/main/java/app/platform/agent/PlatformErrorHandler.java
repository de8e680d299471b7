/*
 * A one-argument Kotlin callback that, when invoked with a Throwable, removes its stored callback
 * from the platform's user-agent listeners. The throwable itself is ignored, and Unit is always
 * returned.
 */
package app.platform.agent;

import com.netflix.mediaclient.service.NetflixPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PlatformErrorHandler implements Function1<Throwable, Unit> {
    final NetflixPlatform platform;
    final PlatformStatusCallback callback;

    public PlatformErrorHandler(NetflixPlatform platform, PlatformStatusCallback callback) {
        this.platform = platform;
        this.callback = callback;
    }

    public final void onError(Throwable th) {
        this.platform.removeUserAgentListener(this.callback);
    }

    @Override
    public Unit invoke(Throwable obj) {
        onError(obj);
        return Unit.INSTANCE;
    }
}
