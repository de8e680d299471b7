/*
 * The device's ESN as EsnFactory builds it: initialize makes it and keeps it in the app's
 * preferences, so the one the app had before (the previous ESN) is known beside the current one.
 */
package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context

abstract class BaseEsn : Esn {
    private var current: String? = null
    private var previous: String? = null

    /** The ESN of this device. */
    protected abstract fun buildEsn(): String

    open fun initialize(context: Context) {
        val prefs = context.getSharedPreferences("nf_esn", Context.MODE_PRIVATE)
        previous = prefs.getString("esn", null)
        current = buildEsn().also { prefs.edit().putString("esn", it).apply() }
    }

    override fun getEsn(): String = current ?: buildEsn()

    override fun getEsnBytes(): ByteArray = getEsn().toByteArray()

    override fun getDeviceEsn(): String = getEsn()

    override fun getMetrics(): String = getEsn()

    override fun getPreviousEsn(): String? = previous

    override fun getCurrentEsn(): String? = current
}
