/*
 * Builds ProfilePinViewModel with a new ProfilePinRepository for ViewModelProvider, and throws
 * IllegalArgumentException for any requested class that ProfilePinViewModel cannot be assigned to.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {

    /**
     * Creates a new instance of ProfilePinViewModel
     */
    override fun <T : ViewModel> create(classParam: Class<T>): T {
        if (!classParam.isAssignableFrom(ProfilePinViewModel::class.java)) {
            throw IllegalArgumentException(ProfilePinRepository.PlQ(""))
        }


        // The unchecked cast holds because the check above passed.
        return ProfilePinViewModel(
            repository = ProfilePinRepository()
        ) as T
    }


}
