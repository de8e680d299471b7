/*
 * Exposes a constant switch for SDK notifications that always reports true.
 */
package com.netflix.nfgsdk.internal.sdknotification

object NotificationFeatureFlag
{
    private val enabled = true

    fun isEnabled(): Boolean = enabled
}
