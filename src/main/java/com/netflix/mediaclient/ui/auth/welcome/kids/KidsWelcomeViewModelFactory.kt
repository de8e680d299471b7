/*
 * Creates the kids welcome view model over the discovery repository of the platform's game
 * features agent.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl

/**
 * Makes only KidsWelcomeViewModel. activity serves only to name the caller in the error message.
 */
class KidsWelcomeViewModelFactory(private val activity: FragmentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails with IllegalArgumentException naming it.
        require(modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) { "Unknown ViewModel class ${modelClass.name}" }
        // Fails with IllegalArgumentException when there is no platform, no registry or no game
        // features agent.
        val gameFeatures = requireNotNull(
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(GameFeaturesAgent::class.java)
        ) { "No platform for ${activity.localClassName}" }
        // The cast holds because the check above accepted only supertypes of KidsWelcomeViewModel.
        // defaultBillboardUrl is left at null.
        @Suppress("UNCHECKED_CAST")
        return KidsWelcomeViewModel(WelcomeRepositoryImpl(gameFeatures.discoveryUiManager)) as T
    }
}
