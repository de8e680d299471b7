/*
 * ViewModelProvider factory that builds a MetricsCollectorViewModel from the SocialRepo and
 * AppView passed in. Any other requested class gets an IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class MetricsCollectorViewModelFactory(
    private val socialRepo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so a request for ViewModel itself still
            // returns a MetricsCollectorViewModel.
            modelClass.isAssignableFrom(MetricsCollectorViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                MetricsCollectorViewModel(socialRepo, appView) as T
            }
            else -> {
                throw  IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
