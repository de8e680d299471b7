/*
 * Runs a birth-year gate. Each edit of the year field goes to updateBirthYear, which updates a
 * StateFlow holding the input, validation and failure count. Entries of four or more characters
 * are checked with BirthYearValidator, and each check either succeeds or counts one failure.
 * Success and dismissal both record a RenderCompletionReason, notify the optional Listener and
 * post an OnDismiss event on uiEvent. endNavigationLevel reports only what was recorded before it
 * runs.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A view model for the parental controls player gate, which asks for the user's birth year.
 */
class PlayerGateViewModel(
    private val config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val location: PlayerGateLocation? = null,
    private val listener: Listener? = null
) : ViewModel() {
    /**
     * Built once from config.playerAgeGate; updateBirthYear asks it to judge each complete entry.
     */
    val birthYearValidator = BirthYearValidator(
        config.playerAgeGate
    )

    /**
     * Written through value, which LiveData allows only on the main thread.
     */
    private val _uiEvent = MutableLiveData<Event>()
    val uiEvent: LiveData<Event>
        get() = _uiEvent

    /**
     * Starts with an empty year, zero failures, the default validation and a failure limit taken
     * from config.maximumGateFailures.
     */
    private val _viewState = MutableStateFlow(
        PlayerGateViewState(
            maximumGateFailures = config.maximumGateFailures,
            birthYear = ""
        )
    )
    val viewState: StateFlow<PlayerGateViewState> = _viewState.asStateFlow()

    /**
     * Stays Canceled unless a success or an explicit dismiss reason overwrites it.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled
    /**
     * Only onDismiss sets this, so the success path reports false.
     */
    private var dismissed: Boolean = false

    fun startNavigationLevel(activity: FragmentActivity) {
        cl.startNavigationLevel(activity, appView, location)
    }

    /**
     * If no outcome has been recorded yet, this reports Canceled and not dismissed.
     */
    fun endNavigationLevel(activity: FragmentActivity) {
        cl.endNavigationLevel(
            activity = activity,
            appView = appView,
            reason = completionReason,
            dismissable = dismissed
        )
    }

    /**
     * Success is recorded before the listener and event run, so a later endNavigationLevel reports
     * Success.
     */
    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        _uiEvent.value = Event.OnDismiss(isSuccess = true)
    }

    /**
     * Runs on a manual close and after the last failed attempt, and each call posts another
     * failure event.
     */
    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        completionReason = reason
        dismissed = true
        listener?.onDialogCanceled()
        _uiEvent.value = Event.OnDismiss(isSuccess = false)
    }

    /**
     * Empty and shorter-than-four inputs only update state, while four or more characters,
     * including strings like "20245", trigger validation and end in either success or one counted
     * failure.
     */
    fun updateBirthYear(newBirthYear: String, invalidEntryMessage: String) {
        // Clearing keeps the current validation and failure count, so an error from the previous
        // entry stays in the state.
        if (newBirthYear.isEmpty()) {
            // Input cleared, only the birth year changes
            _viewState.value = _viewState.value.copy(
                birthYear = newBirthYear
            )
            return
        } else if (newBirthYear.length < 4) {
            // Incomplete year, reset the validation
            _viewState.value = _viewState.value.copy(
                birthYear = newBirthYear,
                validation = HawkinsInputPinCodeValidation.CompositeMetrics
            )
            return
        } else if (newBirthYear.length >= 4) {
            _viewState.value = _viewState.value.copy(
                birthYear = newBirthYear
            )

            // A non-numeric or out-of-range entry such as "abcd" becomes 0 instead of throwing,
            // and the validator judges it like any other year.
            val year = newBirthYear.toIntOrNull() ?: 0
            val result = birthYearValidator.validate(year)

            when (result) {
                BirthYearValidator.Result.Invalid.TooOld,
                BirthYearValidator.Result.Invalid.TooYoung,
                BirthYearValidator.Result.Invalid.FutureYear -> {
                    _viewState.value = _viewState.value.copy(
                        validation = HawkinsInputPinCodeValidation.invalid(invalidEntryMessage),
                        failedAttempts = _viewState.value.failedAttempts + 1
                    )
                    // Logged after the increment, so attemptCount includes this failure, for
                    // example 1 on the first bad year.
                    cl.logSubmitBirthdate(
                        success = false,
                        location = location,
                        attemptCount = _viewState.value.failedAttempts
                    )
                    // With maximumGateFailures 3, the first two failures leave 2 and then 1
                    // attempt, and the third leaves 0 and dismisses with Canceled.
                    if (_viewState.value.remainingAttempts <= 0) {
                        // No attempts left, close the gate
                        onDismiss()
                    }
                    return
                }
                BirthYearValidator.Result.Valid -> {
                    // On success, attemptCount is the number of earlier failures.
                    _viewState.value = _viewState.value.copy(
                        validation = HawkinsInputPinCodeValidation.valid("")
                    )
                    cl.logSubmitBirthdate(
                        success = true,
                        location = location,
                        attemptCount = _viewState.value.failedAttempts
                    )
                    onBirthYearValidated(year)
                    return
                }
            }
        }
    }

    /**
     * Player gate related events.
     */
    interface Event {
        /**
         * Dialog is dismissed
         * @param isSuccess is true when the birth year was validated.
         */
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    /**
     * onBirthYearValidated fires only on a valid year, while onDialogCanceled fires on every
     * onDismiss.
     */
    interface Listener {
        fun onBirthYearValidated(birthYear: Int)
        fun onDialogCanceled()
    }

    class Factory(
        private val cl: PlayerGateCl,
        private val bundle: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Older API levels use the untyped call with a safe cast, so a missing key, a wrong
            // type or a null bundle yields null.
            val appView: AppView? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable(
                    "PlayerGateDialog_app_view",
                    AppView::class.java
                )
            } else {
                bundle?.getSerializable("PlayerGateDialog_app_view") as? AppView
            }

            val playerGateLocation: PlayerGateLocation? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable(
                    "PlayerGateDialog_player_gate_location",
                    PlayerGateLocation::class.java
                )
            } else {
                bundle?.getSerializable("PlayerGateDialog_player_gate_location") as?  PlayerGateLocation
            }

            // modelClass is not checked, and the unchecked cast returns PlayerGateViewModel
            // whatever class was requested.
            return PlayerGateViewModel(
                config = config,
                cl = cl,
                appView = appView,
                location = playerGateLocation,
                listener = listener
            ) as T
        }
    }
}
