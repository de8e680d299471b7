/*
 * Handles uncaught coroutine exceptions by logging only the exception's message under the social
 * UI tag, neither rethrowing it nor logging a stack trace.
 */
package app.social;

import com.netflix.mediaclient.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class SocialExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SocialExceptionHandler(final CoroutineExceptionHandler.Key key) {
        // The coroutine context finds this element by the key passed here.
        super(key);
    }

    @Override
    public void handleException(@NotNull final CoroutineContext coroutineContext, @NotNull final Throwable exception) {
        Log.errorFormat("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception.getMessage());
    }
}
