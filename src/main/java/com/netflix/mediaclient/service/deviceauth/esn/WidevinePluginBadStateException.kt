/*
 * The device's Widevine plugin is in a state it cannot give its ids from.
 */
package com.netflix.mediaclient.service.deviceauth.esn

class WidevinePluginBadStateException(message: String?) : Exception(message)
