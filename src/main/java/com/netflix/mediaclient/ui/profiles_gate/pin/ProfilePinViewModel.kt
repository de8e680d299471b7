/*
 * Drives the profile PIN prompt: selectProfile sends the profile id and PIN to the repository on
 * the IO dispatcher, then switches to the main dispatcher to turn the returned status and profile
 * into one Event set on navigateTo. The screen observes navigateTo to close, show an error or open
 * the handle creation flow. cancelPinSelection sets Cancelled directly without calling the
 * repository.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfiles
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.api.SelectProfileResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {


    /**
     * These are the outcomes the screen observes; ShowError carries the failing Status so the
     * screen can report it.
     */
    sealed class Event {
        object Loading : Event()
        object Close : Event()
        object Cancelled : Event()

        data class ShowError(val status: Status) : Event()

        object NavigateToHandleCreationFlow : Event()
    }

    val navigateTo = SingleLiveEvent<Event>()

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    fun selectProfile(profileId: String, pin: String) {
        viewModelScope.launch(ioDispatcher) {
            val selectProfileResult: SelectProfileResult = repository.selectProfile(profileId, pin)
            // navigateTo is set on the main dispatcher rather than the IO one. The launch is tied
            // to viewModelScope, so clearing the ViewModel cancels a pending selection.
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(selectProfileResult.status, selectProfileResult.profile)
            }
        }
    }

    // On success, profiles that still need a handle go to the handle creation flow; others close
    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        if (status.succeeded()) {
            // A successful result with a null profile falls through to Close.
            if (profile != null && UserProfiles.isHandleMissing(profile)) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
            } else {
                navigateTo.value = Event.Close
            }
        } else {
            navigateTo.value = Event.ShowError(status)
        }
    }
}
