/*
 * Supplies DiscoveryViewModel to a ViewModelProvider, passing the repo, the DiscoveryCl and the
 * menu setting type through and creating a new SdkAuthRepository for each view model.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.menu.MenuSettingType

class DiscoveryViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for DiscoveryViewModel or any supertype of it pass this check, which keeps the
        // unchecked cast to T sound.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            return DiscoveryViewModel(
                discoveryRepo = discoveryRepo,
                authRepo = SdkAuthRepository(),
                discoveryCl = discoveryCl,
                menuSettingType = menuSettingType
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
