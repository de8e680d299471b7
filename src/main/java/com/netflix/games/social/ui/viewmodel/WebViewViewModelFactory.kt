/*
 * Builds the social web view screen's WebViewViewModel around its web view controller.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.webview.WebViewController

class WebViewViewModelFactory(private val controller: WebViewController) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class that WebViewViewModel can't be assigned
        // to, so the unchecked cast below only happens for WebViewViewModel or one of its
        // supertypes such as ViewModel.
        require(modelClass.isAssignableFrom(WebViewViewModel::class.java)) { "Unknown ViewModel class ${modelClass.name}" }
        return WebViewViewModel(controller) as T
    }
}
