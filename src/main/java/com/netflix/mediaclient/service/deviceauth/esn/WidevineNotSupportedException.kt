/*
 * The device has no Widevine DRM, and never had, so no ESN can be built from it.
 */
package com.netflix.mediaclient.service.deviceauth.esn

class WidevineNotSupportedException(message: String?) : Exception(message)
