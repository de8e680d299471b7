/*
 * Builds SocialWebViewModel instances from the given WebViewConfig for the lifecycle ViewModel
 * provider.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SnapshotViewModelFactory(
    private val builder: com.netflix.games.social.ui.webview.WebViewConfig,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SocialWebViewModel or any of its supertypes. Every other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SocialWebViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SocialWebViewModel(builder) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
