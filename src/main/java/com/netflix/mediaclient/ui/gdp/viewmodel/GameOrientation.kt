/*
 * The orientation a game plays in, as the game details page shows it.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.Log

enum class GameOrientation {
    PORTRAIT,
    LANDSCAPE;

    companion object {
        /** The game details classes' hidden strings, read by the SDK's own string reader. */
        @JvmStatic
        fun decodeString(encoded: String): String = Log.decryptString(encoded)
    }
}
