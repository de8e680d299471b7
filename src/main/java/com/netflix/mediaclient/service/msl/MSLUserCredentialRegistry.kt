/*
 * The user an MSL request is sent for, as the user agent hands it to the MSL layer, with the user's
 * authentication data where the registry holds it.
 */
package com.netflix.mediaclient.service.msl

interface MSLUserCredentialRegistry {
    fun getUserId(): String?

    /**
     * The registries name the user's authentication data in two ways (the fixed ones
     * getUserAuthenticationData, the current user's getAuthData); each writes one, and either name
     * reads it.
     */
    fun getUserAuthenticationData(): com.netflix.msl.i.diff? = getAuthData()

    fun getAuthData(): com.netflix.msl.i.diff? = getUserAuthenticationData()
}
