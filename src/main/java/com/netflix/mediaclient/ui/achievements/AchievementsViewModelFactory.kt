/*
 * Lets ViewModelProvider build AchievementsViewModel with a repository supplied from outside,
 * since the view model has no no-argument constructor.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

class AchievementsViewModelFactory(
    private val repo: AchievementsRepo
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts AchievementsViewModel or any supertype of it, such as ViewModel
        // itself; any other class throws.
        if (!modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
            throw IllegalArgumentException(classMismatchMessage)
        }
        // The check above makes T a supertype of AchievementsViewModel, which the unchecked cast
        // relies on.
        @Suppress("UNCHECKED_CAST")
        return AchievementsViewModel(repo) as T
    }

    companion object {
        private val classMismatchMessage = AchievementsEpoxyController
            .decryptString("")
    }
}
