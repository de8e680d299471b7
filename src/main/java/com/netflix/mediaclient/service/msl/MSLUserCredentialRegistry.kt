/*
 * The user an MSL request is sent for, as the user agent hands it to the MSL layer, with the user's
 * authentication data where the registry holds it.
 */
package com.netflix.mediaclient.service.msl

interface MSLUserCredentialRegistry {
    fun getUserId(): String?

    fun getUserAuthenticationData(): com.netflix.msl.i.diff? = null

    fun getAuthData(): com.netflix.msl.i.diff? = getUserAuthenticationData()
}
