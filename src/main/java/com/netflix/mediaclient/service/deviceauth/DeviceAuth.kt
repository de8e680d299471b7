/*
 * The device's authentication as the logging and MSL code reach it: the device id, whether the ESN
 * must migrate, and the device id and SSO token the server hands back.
 */
package com.netflix.mediaclient.service.deviceauth

interface DeviceAuth {
    fun getDeviceId(): String?

    fun isEsnMigrationNeeded(): Boolean

    fun onDeviceIdReceived(deviceIdHeader: String)

    fun onSsoTokenReceived(ssoToken: String)
}
