/*
 * Exposes a state flow that changes from null to Unit once an event result, an event completion or
 * an action result is reported as valid. Each override first passes the callback to
 * SocialViewModel and then marks the change. Invalid outcomes leave the flow untouched.
 */
package com.netflix.games.social.ui.a

import com.netflix.cl.model.AppView
import com.netflix.games.social.dependencies.DefaultViewModelDependencies
import com.netflix.games.social.dependencies.ViewModelDependencies
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LatestDiffViewModel(
    repo: SocialRepo,
    view: AppView,
    metric: ViewModelDependencies = DefaultViewModelDependencies(),
) : SocialViewModel(
    repo = repo,
    view = view,
    metric = metric
) {

    // Starts empty and is set once a handled event succeeded.
    private val changes =
        MutableStateFlow<Unit?>(value = null)

    fun changeEvents(): StateFlow<Unit?> =
        changes.asStateFlow()

    override fun onEventResult(isValid: Boolean, event: UiEvent) {
        super.onEventResult(isValid, event)
        if (isValid) {
            // StateFlow ignores an assignment equal to its current value, so collectors see only
            // the first valid outcome; later ones change nothing.
            changes.value = Unit
        }
    }

    override fun onEventCompleted(isValid: Boolean, result: UiEvent) {
        super.onEventCompleted(isValid, result)
        if (isValid) {
            changes.value = Unit
        }
    }

    override fun onActionResult(isValid: Boolean, result: com.netflix.games.social.ui.viewmodel.actions.SocialAction) {
        super.onActionResult(isValid, result)
        if (isValid) {
            changes.value = Unit
        }
    }

    /**
     * Nothing is loaded here, and refresh always reports success.
     */
    override suspend fun refresh(): Boolean = true

    companion object
}
