/*
 * Suspending extension that finishes the SDK's error activity for a Status by passing it to the UI
 * API's status-flow completion. It gets the PlatformClientContext the same way completeModeration
 * does: the same cache key, resolution through ReflectionResolver when nothing is cached, then a
 * static invoke with the scope as the argument.
 */
package com.netflix.nfgsdk.internal.session

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.reflection.ReflectionResolver
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.completeErrorActivity(status: Status) {
    // resolves this scope's PlatformClientContext through a reflectively looked-up static method
    val sdkUiProvider = try {
        val args = arrayOf<Any?>(this)
        val cached = ReflectionResolver.getCached(-884172052)
        ((cached ?: ReflectionResolver.resolveMethod(
            316 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            TextUtils.getCapsMode("", 0, 0).toChar(),
            41 - TextUtils.getCapsMode("", 0, 0),
            1866106403, false, "set",
            arrayOf(ReflectionResolver.resolveClass(
                ExpandableListView.getPackedPositionChild(0L) + 317,
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                41 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            ) as Class<*>)
        )) as Method).invoke(null, *args) as PlatformClientContext
    } catch (e: Throwable) {
        // Unwrapping the cause surfaces the exception the resolved method threw instead of the
        // reflective wrapper.
        throw e.cause ?: e
    }
    sdkUiProvider
        .getSdkUi()
        .completeErrorActivityForStatusFlow(status)
}
