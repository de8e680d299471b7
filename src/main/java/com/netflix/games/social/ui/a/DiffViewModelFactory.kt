/*
 * Builds BlockedPlayersViewModel from the held repository and view, leaving its metric
 * dependencies at their default.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class DiffViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches BlockedPlayersViewModel or any of its supertypes, which makes the unchecked cast
        // hold. Every other requested class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(BlockedPlayersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlockedPlayersViewModel(
                repo = repo,
                view = view,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
