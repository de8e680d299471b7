/*
 * Supplies ProfilesGateViewModel to ViewModelProvider, building it with a new
 * ProfilesGateRepositoryImpl and the default dispatchers.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(clazz: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel; any other class throws
        // IllegalArgumentException.
        if (clazz.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
        }
        throw IllegalArgumentException(factoryErrorMessage)
    }

    companion object {
        private val factoryErrorMessage = ProfilesGateFragment.deF("")
    }
}
