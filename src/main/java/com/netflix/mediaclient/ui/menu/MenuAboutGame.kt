/*
 * Holds five strings about the game and its SDK: esn, SDK version, messaging onboarding text, game
 * version and an optional build version. toString writes esn, sdkVersion, gameVersion and
 * gameBuildVersion with separators but leaves out messagingOnboardingInfo, while equals and
 * hashCode still compare all five. The text pieces come from MenuSettingsRepository.decodeString
 * in the companion's init.
 */
package com.netflix.mediaclient.ui.menu

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MenuAboutGame(
    val esn: String,
    val sdkVersion: String,
    // The messaging onboarding settings, shown for diagnosis.
    val messagingOnboardingInfo: String,
    val gameVersion: String,
    val gameBuildVersion: String? = null
) {
    companion object {
        private lateinit var esnParamName: String
        private lateinit var gameBuildVersionSeparator: String
        private lateinit var sdkVersionParamName: String
        private lateinit var sdkVersionSeparator: String
        private lateinit var gameVersionParamName: String
        private lateinit var gameVersionSeparator: String
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        // Loads the label strings of this class; when rerun is set, loads them twice.
        @JvmStatic
        fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false)
            }
            toStringPrefix = MenuSettingsRepository.decodeString("")
            sdkVersionSeparator = MenuSettingsRepository.decodeString("")
            gameVersionSeparator = MenuSettingsRepository.decodeString("")
            gameBuildVersionSeparator = MenuSettingsRepository.decodeString("")
            gameVersionParamName = MenuSettingsRepository.decodeString("")
            sdkVersionParamName = MenuSettingsRepository.decodeString("")
            esnParamName = MenuSettingsRepository.decodeString("")
        }
    }

    /**
     * For example, esn "e", sdkVersion "1", gameVersion "2" and no build version give the prefix,
     * e, a separator, 1, a separator, 2, a separator, null and then ')'.
     */
    public override fun toString(): String {
        val sb = StringBuilder(toStringPrefix)
        sb.append(esn)
        sb.append(sdkVersionSeparator)
        sb.append(sdkVersion)
        sb.append(gameVersionSeparator)
        sb.append(gameVersion)
        sb.append(gameBuildVersionSeparator)
        sb.append(gameBuildVersion)
        sb.append(')')
        return sb.toString()
    }
}
