/*
 * The user an MSL request is sent for, as the user agent hands it to the MSL layer.
 */
package com.netflix.mediaclient.service.msl

interface MSLUserCredentialRegistry {
    fun getUserId(): String?
}
