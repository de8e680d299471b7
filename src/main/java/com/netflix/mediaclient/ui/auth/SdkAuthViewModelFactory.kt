/*
 * Builds the auth screen's view model through the saved-state factory, so each instance receives a
 * SavedStateHandle tied to the owner's registry and a new SdkAuthRepository. The companion fills
 * its string fields from SdkAuthRepository.decodeString when the class loads, and create uses
 * unsupportedClassMessage as the text of the exception it throws for classes it cannot build.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

@StabilityInferred(parameters = 1)
class SdkAuthViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    companion object {
        private lateinit var classParamName: String
        private lateinit var keyParamName: String
        private lateinit var unsupportedClassMessage: String
        private lateinit var ownerParamName: String
        private lateinit var handleParamName: String

        /**
         * When active is true it first calls itself with false, so every field is assigned twice;
         * the companion init uses the false form, which fills each lateinit field before create
         * can read unsupportedClassMessage.
         */
        fun initStrings(active: kotlin.Boolean) {
            if (active) initStrings(false)
            unsupportedClassMessage = SdkAuthRepository.decodeString("")
            keyParamName = SdkAuthRepository.decodeString("")
            classParamName = SdkAuthRepository.decodeString("")
            ownerParamName = SdkAuthRepository.decodeString("")
            handleParamName = SdkAuthRepository.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom accepts SdkAuthViewModel itself or any supertype of it, so a request
        // for ViewModel::class.java also receives an SdkAuthViewModel, and that is why the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SdkAuthViewModel(
                SdkAuthRepository(),
                handle
            ) as T
        } else {
            // Any other class ends here, including a subclass of SdkAuthViewModel, because the
            // built object could not be cast to that subclass.
            throw IllegalArgumentException(unsupportedClassMessage)
        }
    }
}
