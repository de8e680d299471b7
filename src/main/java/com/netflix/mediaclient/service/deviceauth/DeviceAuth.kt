/*
 * The device's authentication as the logging and MSL code reach it: the device id, whether the ESN
 * must migrate, and the device id and SSO token the server hands back.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.deviceauth.esn.Esn

interface DeviceAuth {
    fun getDeviceId(): String?

    fun getEsnProvider(): Esn

    fun getVerificationMode(): VerificationMode

    fun isEsnMigrationNeeded(): Boolean

    fun onDeviceIdReceived(deviceIdHeader: String)

    fun onSsoTokenReceived(ssoToken: String)
}
