/*
 * Runs the given suspending block once in the caller's coroutine and adds nothing around it.
 */
package com.netflix.nfgsdk.internal.session

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.invokeBlock(block: suspend () -> Unit) {
    block()
}
