/*
 * Drives a public-handle screen: it loads the current profile's handle rules, fetches handle
 * suggestions, checks whether a typed handle is free, and saves a handle, publishing results
 * through LiveData. Each network action runs as a coroutine in viewModelScope and is stored in its
 * own Job field, so a newer request cancels the older one. Results from a cancelled job are
 * dropped by the isActive checks. Availability checks and handle saves are each wrapped in a
 * Logger session, with the session id and event kept in fields until the result ends, cancels or
 * rejects that session. fetchProfilesList should run first, because the handle rules and the
 * profile needed for edit sessions come from it.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.ResultStatus
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdentityViewModel(
    private val repository: IdentityRepository,
) : ViewModel() {
    /**
     * One-shot outcomes for the screen; the result variants carry the handle they were made for,
     * so the UI can match a reply to the text it checked.
     */
    sealed class Event {
        data class SetHandleResult(
            val handle: String,
            val status: SetHandleRequest.Result?
        ): Event()

        data class HandleAvailabilityResult(
            val handle: String,
            val status: CheckHandleAvailabilityRequest.Result?
        ): Event()

        object Loading: Event()

        object Finish: Event()

        object Error: Event()
    }

    /**
     * Only this class writes events; observers get the read-only view below.
     */
    private val _uiEvents = MutableLiveData<Event>()
    val uiEvents: LiveData<Event> = _uiEvents

    /**
     * These start from the defaults and are overwritten by handleResponse once the current profile
     * is known.
     */
    var regex = Regex(FALLBACK_REGEX)

    var minLength = MIN_LENGTH
    var maxLength = MAX_LENGTH

    /**
     * Each slot holds at most one running coroutine of its kind; starting a new one of the same
     * kind cancels or replaces the old.
     */
    private var suggestJob: Job? = null
    private var followUpJob: Job? = null
    private var checkAvailabilityJob: Job? = null
    private var setHandleJob: Job? = null
    private var tooltipJob: Job? = null

    /**
     * Each id is paired with the event it was started from, so a later rejection or failure can be
     * logged against that same event.
     */
    private var validateInput: ValidateInput? = null // remember current validate input
    private var editProfileSessionId: Long? = null
    private var pendingEditProfile: EditProfile? = null // remember current edit profile
    private var validateInputSessionId: Long? = null
    /**
     * Three seconds, used as 3000 ms in showSuggestHandleTooltipIfNeeded.
     */
    private val tooltipDelay = 3.toDuration(DurationUnit.SECONDS)

    private val _profile = MutableLiveData<UserProfile>()
    val profile : LiveData<UserProfile> = _profile

    /**
     * Starts as NOT_AVAILABLE, so the suggest button stays off until a suggestion succeeds or
     * enableSuggestHandle is called.
     */
    private val _suggestHandleState = MutableLiveData(SuggestHandleState.NOT_AVAILABLE)
    val suggestHandleState: LiveData<SuggestHandleState> = _suggestHandleState

    private val _showSuggestHandleTooltip = MutableLiveData<Boolean>(false)
    val showSuggestHandleTooltip: LiveData<Boolean> = _showSuggestHandleTooltip

    private val _suggestedHandle = MutableLiveData<String>("")
    val suggestedHandle: LiveData<String> = _suggestedHandle

    /**
     * The repository's callback hands its result to handleResponse.
     */
    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, currentProfile ->
            handleResponse(status, profiles, currentProfile)
        }
    }

    private fun handleResponse(status: Status, profiles: List<UserProfile>?, currentProfile: UserProfile?) {
        // INTERNAL_ERROR ends here with an Error event; the profile and handle rules are left as
        // they were.
        if (CommonStatus.INTERNAL_ERROR == status) {
            _uiEvents.value = Event.Error
            return
        }
        if (currentProfile != null) {
            // apply the handle rules configured for this profile, falling back to the defaults
            val handleConfiguration = currentProfile.handleConfiguration
            // Each limit falls back on its own, so a configuration with only minLength set keeps a
            // maxLength of 16.
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            // If the configured pattern does not compile, the previous regex is kept while the new
            // length limits still apply.
            try {
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            // Posting the profile last means observers see it only after the rules above are
            // updated.
            _profile.value = currentProfile
        }
    }

    /**
     * A call with fromUserAction false uses the prefetched suggestion; true logs a Selected event
     * and fetches a new one, holding the button back until the server's delay has passed.
     */
    fun suggestHandle(fromUserAction: Boolean, isCreation: Boolean) {
        cancelSuggestHandleJob()
        // Once the user has pressed the button, any pending tooltip is dropped and the repository
        // is told it was shown.
        if (fromUserAction) {
            tooltipJob?.cancel()
            repository.suggestHandleTooltipShown()
        }
        suggestJob = viewModelScope.launch {
            // The button is disabled while a request runs, which also serves as the loading state.
            _suggestHandleState.value = SuggestHandleState.DISABLED
            val suggestionResult = if (!fromUserAction) {
                Log.d(TAG, "use prefetched suggested handle")
                repository.usePrefetchedSuggestedHandle()
            } else {
                Log.d(TAG, "user initiated suggest handle")
                val appView = if (isCreation) {
                    AppView.createPublicHandle
                } else {
                    AppView.editPublicHandle
                }
                Logger.logEvent(
                    Selected(
                        AppView.requestAutoGenHandleButton,
                        appView,
                        CommandValue.RefreshCommand,
                        null
                    )
                )
                repository.fetchSuggestedHandle()
            }

            // Guards against a cancelled job overwriting state that a newer call has already set.
            if (isActive) {
                when (val status = suggestionResult.status) {
                    SuggestHandleStatus.Ok -> {
                        Log.d(TAG, "suggest handle success with handle: ${suggestionResult.handle}")
                        // Runs as its own coroutine, apart from suggestJob, so the cooldown and
                        // tooltip continue after this job finishes.
                        followUpJob = viewModelScope.launch {
                            if (fromUserAction) {
                                delay(suggestionResult.delayMillis)
                            }
                            _suggestHandleState.value = SuggestHandleState.ENABLED
                            showSuggestHandleTooltipIfNeeded()
                        }
                        // The suggested text is published right away, before the button is
                        // re-enabled; a null handle becomes an empty string.
                        _suggestedHandle.value = suggestionResult.handle ?: ""
                    }
                    SuggestHandleStatus.Unknown,
                    SuggestHandleStatus.NetworkError,
                    SuggestHandleStatus.ServerInternalError,
                    SuggestHandleStatus.NoMoreSuggestHandlesError,
                    SuggestHandleStatus.ThrottledError -> {
                        Log.d(TAG, "suggest handle failed, with status: $status")
                        // A failed press keeps the button disabled for 3000 ms and then enables it
                        // again, while a failed prefetch hides the feature.
                        if (fromUserAction) {
                            Log.d(TAG, "user initiated suggest handle failed, with status: $status")
                            followUpJob = viewModelScope.launch {
                                // re-enable the btn after the cooldown
                                delay(3000)
                                _suggestHandleState.value = SuggestHandleState.ENABLED
                            }
                        } else {
                            // failed to retrieve an initial handle suggestion.
                            // mark suggest handle as not available
                            Log.d(TAG, "initial suggest handle failed, with status: $status")
                            _suggestHandleState.value = SuggestHandleState.NOT_AVAILABLE
                        }
                    }
                }
            }
        }
    }

    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        // The 300 ms debounce cancels a check for input that changes quickly: typing abc and then
        // abcd within 300 ms leaves only abcd checked.
        checkAvailabilityJob = viewModelScope.launch {
            // debounce
            delay(300L)

            // The session is opened after the debounce, so checks that are cancelled early never
            // start one.
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result)

            // Only the newest surviving check reaches the UI, tagged with the handle it checked.
            if (isActive) {
                _uiEvents.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    fun setHandle(handle: String, isCreate: Boolean) {
        // Any edit session left open by an earlier save is cancelled before this one starts.
        endEditProfileCLSession(cancelled = true) // End any in-progress edit session w/o info
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            // debounce
            delay(300L)
            // Opens no session if no profile has been loaded, and the end call below then does
            // nothing.
            startEditProfileCLSession(handle, isCreate)
            val result = repository.setHandle(handle)
            endEditProfileCLSession(result)
            if (isActive) {
                _uiEvents.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    // Cancellation of Check Handle Availability and Suggest Handle jobs are independent of one another.
    fun cancelSuggestHandleJob() {
        suggestJob?.cancel()
    }

    fun cancelHandleAvailabilityCheck() {
        endValidateInputCLSession(cancelled = true) // End any in-progress validate session w/o info
        checkAvailabilityJob?.cancel()
    }

    /**
     * An open session is cancelled first, so at most one validate session is ever active.
     */
    fun startValidateInputCLSession() {
        // End any in-progress validate session w/o info
        if (validateInputSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }

        val input = ValidateInput(
            null,
            InputKind.publicHandle,
            null,
            null,
            null
        )
        validateInput = input
        validateInputSessionId = Logger.startSession(input)
        Log.d(TAG, "startValidateInputCLSession ${validateInputSessionId}")
    }

    /**
     * With no open session the call only clears the fields; cancelled takes precedence over any
     * result.
     */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result? = null, cancelled: Boolean = false) {
        validateInputSessionId?.let { sessionId ->
            if (cancelled) {
                Logger.cancelSession(sessionId)
                Log.d(TAG, "endValidateInputCLSession: cancelled")
            } else {
                // A null result, or any status other than Ok, is logged as a rejection.
                if (result?.status == ResultStatus.Ok) {
                    Logger.endSession(sessionId)
                    Log.d(TAG, "endValidateInputCLSession: OK")
                } else {
                    // When there is no alert error code, the fallback is the numeric
                    // PUBLIC_HANDLE_UNAVAILABLE_ERROR value as a string.
                    validateInput?.let { input ->
                        val errorCode = result?.alertFields?.errorCode ?: run {
                            // if the status isn't ok and there are no message details use the default PUBLIC_HANDLE_UNAVAILABLE_ERROR
                            StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value.toString()
                        }
                        Logger.endSession(ValidateInputRejected(input, errorCode))

                        Log.d(TAG, "endValidateInputCLSession: rejected ${errorCode}")
                    }
                }
            }
        }
        // Cleared on every path, so the next start always begins from a clean state.
        validateInputSessionId = null
        validateInput = null
    }

    /**
     * Works like endValidateInputCLSession, except that a failure logs ActionFailed and the error
     * code may be null.
     */
    private fun endEditProfileCLSession(result: SetHandleRequest.Result? = null, cancelled: Boolean = false) {
        editProfileSessionId?.let { sessionId ->
            if (cancelled) {
                Logger.cancelSession(sessionId)
                Log.d(TAG, "endEditProfileCLSession: cancelled")
            } else {
                if (result?.status == ResultStatus.Ok) {
                    Logger.endSession(sessionId)
                    Log.d(TAG, "endEditProfileCLSession: OK")
                } else {
                    pendingEditProfile?.let { action ->
                        Logger.endSession(
                            ActionFailed(
                                action,
                                result?.alertFields?.errorCode
                            )
                        )
                        Log.d(TAG, "endEditProfileCLSession: action failed ${result?.alertFields?.errorCode}")
                    }
                }
            }
            // These fields are reset only when a session was open.
            editProfileSessionId = null
            pendingEditProfile = null
        }
    }

    /**
     * Sessions still open when the screen goes away are cancelled, not ended.
     */
    override fun onCleared() {
        super.onCleared()
        endValidateInputCLSession(null, cancelled = true)
        endEditProfileCLSession(null, cancelled = true)
    }

    /**
     * Builds AlertFields with only the third constructor argument set to errorCode, leaving all
     * the others null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
        AlertFields(
            null,
            null,
            errorCode,
            null,
            null
        )

    /**
     * Hides the tooltip; the repository's shown flag is set elsewhere, when the tooltip is posted
     * or the button is pressed.
     */
    fun suggestHandleTooltipShown() {
        _showSuggestHandleTooltip.value = false
    }

    /**
     * Puts saved text back into the suggested-handle LiveData so the edit field can be restored.
     */
    fun updateEditTextFieldForStateRestore(handleText: String) {
        _suggestedHandle.value = handleText
    }

    /**
     * Turns the suggest button on directly, bypassing any fetch, and then runs the same tooltip
     * logic as a successful suggestion.
     */
    fun enableSuggestHandle() {
        _suggestHandleState.value = SuggestHandleState.ENABLED
        showSuggestHandleTooltipIfNeeded()
    }

    /**
     * Any earlier tooltip timer is cancelled so only one can be pending; the repository decides
     * whether the tooltip is still due.
     */
    private fun showSuggestHandleTooltipIfNeeded() {
        tooltipJob?.cancel()
        if (repository.shouldShowSuggestHandleTooltip()) {
            // Marking it shown only after the delay means a timer cancelled within the 3 seconds
            // leaves it due for a later try.
            tooltipJob = viewModelScope.launch {
                delay(tooltipDelay.inWholeMilliseconds)
                _showSuggestHandleTooltip.value = true
                repository.suggestHandleTooltipShown()
            }
        }
    }

    private fun startEditProfileCLSession(handle: String, isCreate: Boolean) {
        // End any in-progress edit session w/o info
        if (editProfileSessionId != null) {
            endEditProfileCLSession(cancelled = true)
        }

        // Without a loaded profile there is no profile guid for the event, so no session is
        // opened.
        val profile = profile.value ?: return
        // Only the handle slot is filled in these settings.
        val settings = ProfileSettings(null, null, handle, null, null, null, null, null)
        val appView = if (isCreate) {
            AppView.createPublicHandle
        } else {
            AppView.editPublicHandle
        }
        val editProfile = EditProfile(
            AppView.submitButton,
            profile.profileGuid,
            appView,
            settings,
            null,
            null
        )
        pendingEditProfile = editProfile
        editProfileSessionId = Logger.startSession(editProfile)
        Log.d(TAG, "startEditProfileCLSession: $editProfileSessionId")
    }

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR
    }

    // Handle suggestion related states

    enum class SuggestHandleState {
        ENABLED,  // Suggestion ready for use
        DISABLED,  // Used to initiate loading state or to disable the suggestion button while the cooldown is in progress
        NOT_AVAILABLE  // No suggestion available
    }

    companion object {
        const val TAG = "nf_IdentityViewModel_TAG"
        /**
         * Letters of the Latin script and digits, 3 to 16 characters, the same as MIN_LENGTH and
         * MAX_LENGTH.
         */
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}\$"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
    }
}
