/*
 * Where the offline token of the signed-in player is kept between runs; PrefsOfflineTokenStore
 * keeps it in the SDK's preferences.
 */
package com.netflix.nfgsdk.internal.session

internal interface OfflineTokenStore {
    fun getOfflineToken(): String

    fun setOfflineToken(token: String?)

    fun clearOfflineToken()
}
