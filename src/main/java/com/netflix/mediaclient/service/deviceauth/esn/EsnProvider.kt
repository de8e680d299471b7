/*
 * The device's ESN now and the one it had before, which tell whether the ESN must migrate.
 */
package com.netflix.mediaclient.service.deviceauth.esn

interface EsnProvider {
    fun getPreviousEsn(): String?

    fun getCurrentEsn(): String?
}
