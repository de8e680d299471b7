/*
 * Backs the profile gate screen: each public action runs a repository call on the IO dispatcher,
 * then switches to the main dispatcher to turn the result into either a profile list in profiles
 * or a one-shot Event on navigateTo. Refreshing chains into fetching, so a successful refresh ends
 * by republishing the list. Selection checks the PIN lock first and calls the repository only for
 * unlocked profiles. Both dispatchers are constructor parameters, defaulting to IO and Main.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import util.ToStringHelper

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfiles
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.lifecycle.StatusConstants

class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {
    /**
     * One-shot navigation and error events for the UI; every handler outcome that is not a profile
     * list is posted here.
     */
    val navigateTo = SingleLiveEvent<Event>()
    /**
     * Read-only view of _profiles, which only handleResponse updates.
     */
    val profiles: LiveData<List<UserProfile>>
        get() = _profiles
    private val _profiles = MutableLiveData<List<UserProfile>>()

    override fun onCleared() {
        super.onCleared()
    }

    @MainThread
    fun fetchProfilesList() {
        // The repository call runs off the main thread; only the result handling switches back to
        // mainDispatcher.
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) {
                handleResponse(result.status, result.profileList)
            }
        }
    }

    @MainThread
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.refreshProfiles()
            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(result)
            }
        }
    }

    @MainThread
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.logout()
            withContext(mainDispatcher) {
                handleLogoutResponse(result.status, result.message)
            }
        }
    }

    @MainThread
    fun selectProfile(profile: UserProfile) {
        // A PIN-locked profile is not sent to the repository here; the UI is asked to show the PIN
        // dialog instead.
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            viewModelScope.launch(ioDispatcher) {
                val result = repository.selectProfile(profile.profileGuid, "")
                //launch and switch context
                withContext(mainDispatcher) {
                    handleProfileSelectionResponse(result.status, result.profile, result.localizedMessage)
                }
            }
            // Posted right after the launch, so the loading state is requested while the selection
            // call is still running.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    private fun handleLogoutResponse(status: Status, localizedMessage: String?) {
        // Only a status equal to StatusConstants.ERROR shows an error; any other status closes the
        // gate.
        if (StatusConstants.ERROR == status) {
            navigateTo.postValue(Event.ShowError(status, localizedMessage))
        } else {
            navigateTo.postValue(Event.Close)
        }
    }

    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?, localizedMessage: String?) {
        if (status.succeeded()) {
            // A successful selection with a null profile falls through to Close.
            if (profile != null && UserProfiles.isHandleMissing(profile)) {
                navigateTo.postValue(Event.NavigateToHandleFlow)
            } else {
                navigateTo.postValue(Event.Close)
            }
        } else {
            navigateTo.postValue(Event.ShowError(status, localizedMessage))
        }
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        // A failed refresh posts nothing; on success the list is fetched again, and that result
        // reaches handleResponse.
        if (status.succeeded()) {
            fetchProfilesList()
        }
    }

    private fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        // A null status counts as success. Example: three profiles, one of them a kids profile,
        // publish a two-item list.
        if (status != null && StatusConstants.ERROR == status) {
            navigateTo.postValue(Event.ShowError(status, null))
            return
        }
        // leave out kids profiles
        _profiles.postValue(profiles.filter { !it.isKidsProfile })
    }

    companion object {}

    /**
     * Events the fragment reacts to through navigateTo; ShowError and ShowPinDialog carry data,
     * the rest are singletons.
     */
    sealed class Event {
        object Close : Event()
        data class ShowError(val status: Status, val localizedMessage: String?) : Event() {
            private companion object {
                private val toStringPrefix = ProfilesGateFragment.deF("")

                private val toStringSuffix = ProfilesGateFragment.deF("")
            }

            override fun toString(): String {
                val sb = StringBuilder(toStringPrefix)

                return ToStringHelper.appendOrNull(
                    sb.append(status)
                        .append(toStringSuffix),
                    localizedMessage,
                    ')'
                )
            }
        }
        data class ShowPinDialog(val profile: UserProfile) : Event() {
            private companion object {
                private val toStringPrefix = ProfilesGateFragment.deF("")
            }

            override fun toString(): String {
                val sb = StringBuilder(toStringPrefix)

                return sb.append(profile)
                    .append(')')
                    .toString()
            }
        }
        object ShowLoading : Event()
        object NavigateToHandleFlow : Event()
    }
}
