/*
 * The agent that keeps the device's keys for the platform's sessions. The realtime session sends
 * the current key with its token request and decrypts the token the service returns with it; a
 * key or decrypt failure is reported with the diagnostics session's id.
 */
package app.config

import app.keystore.KeyInfo
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

interface ConfigRepository : Agent

interface DefaultConfigRepository : ConfigRepository {
    val cryptoManager: CryptoManager

    val diagnostics: Agent

    fun reportError(status: Status, sessionId: String?, cause: Throwable)

    interface CryptoManager {
        val keyProvider: KeyProvider

        fun decrypt(data: ByteArray?): ByteArray?
    }

    interface KeyProvider {
        fun currentKey(): KeyInfo?

        fun encodeKey(key: KeyInfo): String
    }
}
