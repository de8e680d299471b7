/*
 * Creates SocialViewModel instances for a ViewModelProvider from the repo and app view held here,
 * and rejects any other class.
 */
package com.netflix.games.social.ui.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class SocialViewModelFactory(
    private val socialRepo: SocialRepo,
    private val appView: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when a supertype such as ViewModel is requested, because that type can
        // hold a SocialViewModel.
        if (modelClass.isAssignableFrom(SocialViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SocialViewModel(socialRepo, appView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
