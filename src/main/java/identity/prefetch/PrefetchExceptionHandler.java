/*
 * Coroutine context element that receives uncaught exceptions from coroutines it is installed in
 * and only logs them as errors. It does not rethrow, so the exception stops here instead of
 * reaching the default handler.
 */
package identity.prefetch;

import com.netflix.mediaclient.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class PrefetchExceptionHandler extends AbstractCoroutineContextElement 
implements CoroutineExceptionHandler {
    /**
     * The given key must be CoroutineExceptionHandler's key for coroutine machinery to find this
     * element in a context.
     */
    public PrefetchExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Log.error("nf_identity_autoHandle", "prefetchAutoHandle Failed exception: " + exception);
    }
}
