/*
 * Builds PlayerListViewModel from the held repository and view when the lifecycle provider asks
 * for it.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class IsValidViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when the requested class is PlayerListViewModel or one of its
        // supertypes, so the cast holds for the created instance. Any other class throws.
        if (modelClass.isAssignableFrom(PlayerListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PlayerListViewModel(
                repo,
                view,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
