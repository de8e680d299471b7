/*
 * Sets up a web view's settings for the SDK's web pages, which run script and keep DOM storage.
 */
package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.webkit.WebSettings

object AchievementState {
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun applySettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
