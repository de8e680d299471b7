/*
 * Builds a MetricsCollectorBuilderViewModel from the stored SocialRepo and AppView; any other
 * requested class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class MetricsCollectorBuilderViewModelFactory(
    private val socialRepo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This matches the builder class or any of its supertypes, so the unchecked cast to T
            // holds whenever this branch runs.
            modelClass.isAssignableFrom(MetricsCollectorBuilderViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                MetricsCollectorBuilderViewModel(socialRepo, appView) as T
            }
            else -> {
                throw  IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
