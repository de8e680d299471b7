/*
 * Suspending extension that takes the moderation message from a ModerationResult and passes it to
 * the SDK UI API to finish the moderation activity. It first gets this scope's
 * PlatformClientContext from a static method. That method comes from ReflectionResolver's cache,
 * or is resolved from computed arguments when not cached, and is invoked with the scope as its
 * only argument.
 */
package com.netflix.nfgsdk.internal.session

import android.view.View
import android.view.ViewConfiguration
import com.netflix.mediaclient.reflection.ReflectionResolver
import com.netflix.mediaclient.service.webclient.model.leafs.game.moderation.ModerationResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.completeModeration(userResult: ModerationResult) {
    // resolves this scope's PlatformClientContext through a reflectively looked-up static method
    val sdkUiProvider = try {
        val args = arrayOf<Any?>(this)
        val cached = ReflectionResolver.getCached(-884172052)
        ((cached ?: ReflectionResolver.resolveMethod(
            316 - (ViewConfiguration.getTapTimeout() shr 16),
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            (android.os.Process.myTid() shr 22) + 41,
            1866106403, false, "set",
            arrayOf(ReflectionResolver.resolveClass(
                316 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                41 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ) as Class<*>)
        )) as Method).invoke(null, *args) as PlatformClientContext
    } catch (e: Throwable) {
        // A reflective invoke wraps failures in InvocationTargetException, so this rethrows the
        // underlying cause when there is one and otherwise the original throwable.
        throw e.cause ?: e
    }
    sdkUiProvider
        .getSdkUiApi()
        .completeModerationActivity(userResult.getModeration().getMessage())
}
