/*
 * Holds a process-wide Manager that is built once from platform configuration, and decodes strings
 * by XOR against a key table that is built when first needed. initialize looks up a ServiceKey
 * through the platform's AgentRegistry and reads six config values into a FeatureConfig. Only then
 * does it create an AchievementManager; otherwise manager stays null.
 */
package activitylistener

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import manager.AchievementManager
import app.platform.agent.AgentRegistry
import app.session2.AgentManager
import app.session2.ServiceKey

object ManagerHolder {
    /**
     * Only initialize assigns this. Readers must handle null, which persists while config settings
     * are missing, and a later initialize call tries again.
     */
    public var manager: Manager? = null
        private set;
    @JvmField
    var keyChars: CharArray? = null

    fun initialize(applicationContext: Context, netflixPlatform: NetflixPlatform) {
        if (manager == null) {

            val serviceKey: ServiceKey? =
                (netflixPlatform.b() as AgentRegistry).a(ServiceKey::class.java) as ServiceKey?
            if (serviceKey != null) {
                var featureConfig: FeatureConfig? = null;
                val uiPlatformInfo = (serviceKey as AgentManager?)!!.u.value
                val configSettings = uiPlatformInfo.a().b()
                if (configSettings != null) {
                    featureConfig = FeatureConfig(
                        configSettings.a(),
                        configSettings.b(),
                        configSettings.c(),
                        configSettings.d(),
                        configSettings.e(),
                        configSettings.f()
                    )
                }

                manager = featureConfig?.let {
                    AchievementManager(
                        applicationContext,
                        netflixPlatform,
                        it
                    )
                }
            }
        }
    }

    @JvmStatic
    fun decodeString(encrypted: String): String {
        if (keyChars == null) {
            // The key table holds 32767 entries, each in 0..62 because the sum before % 63 is
            // never negative; it is filled on the first call and reused afterwards.
            val keyLength = Short.MAX_VALUE
            keyChars = CharArray(keyLength.toInt())
            var rollingXorKey = 3
            for (i in 0 until keyLength) {
                rollingXorKey = (rollingXorKey + (rollingXorKey xor i) + 119) % 63
                keyChars!![i] = rollingXorKey.toChar()
            }
        }
        val resultChars = CharArray(encrypted.length)
        val encryptedChars: CharArray = encrypted.toCharArray()
        for (i in encryptedChars.indices) {
            // Each output char is the input char XOR the key at the same index, so applying this
            // twice returns the original; input must be no longer than the key table.
            resultChars[i] += (encryptedChars[i].code xor keyChars!![i].code)
        }
        return String(resultChars)
    }
}
