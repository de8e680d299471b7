/*
 * Builds a session key by joining the prefix and a platform-generated id with a hyphen.
 */
package com.netflix.mediaclient.ui

import com.netflix.games.internal.InternalServices
import kotlin.jvm.JvmStatic

object NetflixActivitySessionKeyGenerator {
    @JvmStatic
    fun generate(prefix: String): String = "$prefix-${InternalServices.platform.generateId()}"
}
