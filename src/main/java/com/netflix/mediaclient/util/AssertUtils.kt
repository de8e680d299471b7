/*
 * Decides whether a broken assumption throws or is only logged: debug builds of the SDK throw so
 * the fault shows at once, release builds log and carry on.
 */
package com.netflix.mediaclient.util

object AssertUtils {
    @JvmStatic
    fun shouldThrow(): Boolean = DebugUtils.isDebugBuild()
}
