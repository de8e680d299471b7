/*
 * The ESN that EsnFactory makes from the device's DRM id: a prefix, the device model and the id in
 * hex.
 */
package com.netflix.mediaclient.service.deviceauth.esn

import android.os.Build
import com.netflix.mediaclient.b.DeviceInfo
import com.netflix.mediaclient.service.deviceauth.provider.EsnProvider as DrmIdProvider

class EsnImpl(
    private val deviceId: ByteArray,
    private val deviceInfo: DeviceInfo,
    private val drmIds: DrmIdProvider,
) : BaseEsn() {
    override fun getEsnPrefix(): String = "ESN-"

    override fun buildEsn(): String =
        getEsnPrefix() + Build.MODEL.uppercase().replace(' ', '_') + "-" + deviceId.joinToString("") { "%02X".format(it) }
}
