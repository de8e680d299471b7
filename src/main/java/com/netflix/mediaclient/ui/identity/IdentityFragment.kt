/*
 * Runs the screen where a user creates or edits a public game handle. Every edit is checked
 * locally for length and allowed characters, and only then does the view model check online
 * whether the handle is available. The outcome is shown through helper or error text, the field's
 * background and whether the Done button is enabled. Saving passes the text to the view model, and
 * the set-handle result either finishes the activity with RESULT_OK or shows a dialog and logs a
 * metric. Every method depends on binding and viewModel, which are assigned in onCreateView.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.cl.ErrorReporter
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.service.deviceauth.util.ErrorCodeMapper
import com.netflix.mediaclient.util.SeparatorConstants
import com.netflix.mediaclient.util.ViewSpacing
import com.netflix.mediaclient.util.applyWindowInsets
import com.netflix.mediaclient.util.NetworkChecker
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.GetPlayerIdentityError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.endSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class IdentityFragment : NetflixFragment() {
    /**
     * Assigned in onCreateView; every UI method reads it, so none of them may run before the view
     * is created.
     */
    private lateinit var binding: IdentityFragmentBinding
    /**
     * Scoped to the host activity through ViewModelProvider, so it outlives this fragment's view
     * and keeps its data across view recreation.
     */
    private lateinit var viewModel: IdentityViewModel
    /**
     * Coroutine that switches the UI into the "checking" state after delayDuration. It is
     * cancelled on the next edit and when an availability result arrives, so a late job cannot
     * overwrite a newer status.
     */
    private var handleCheckJob: Job? = null
    /**
     * Latest value from viewModel.profile. Its fullHandle lets unchanged input count as available
     * without an online check.
     */
    private var userProfile: UserProfile? = null
    /**
     * True when the loaded profile had no handle. It is passed to setHandle and suggestHandle, and
     * it picks the analytics view logged in showInterstitial.
     */
    private var isDefaultHandle: Boolean = false
    /**
     * True only when the view is created without saved state. It gates prefilling the field with
     * the profile's handle.
     */
    private var isFirstProfileLoad = true
    /**
     * Wait before the "checking" text appears. If the result arrives within one second, the job is
     * cancelled and that text never shows.
     */
    private val delayDuration = 1.seconds
    /**
     * Set by the text watcher before each validation pass and when an availability check fails
     * with a network error; cleared when a validation pass returns.
     * onNetworkChange re-validates only while it is set.
     */
    private var handleInputChanged = false
    /**
     * Hosts the suggest-handle tooltip as an overlay on the activity.
     */
    private lateinit var overlayManager: ComposeViewOverlayManager

    private val logger: ClLogger = ClLoggerImpl()
    /**
     * Collects the error metrics for the tooltip failure and the set-handle failures below.
     */
    private val metricsCollectorBuilder = ErrorReporter(logger)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = IdentityFragmentBinding.inflate(inflater, container)

        val activity = requireActivity()
        // Uses the activity as the ViewModelStoreOwner with a custom factory, so the same instance
        // is returned each time the view is recreated.
        viewModel = ViewModelProvider(
            activity,
            IdentityViewModelFactory()
        )[IdentityViewModel::class.java]

        // The cast throws if the host is not a ComponentActivity.
        overlayManager = ComposeViewOverlayManager(activity as ComponentActivity)

        isFirstProfileLoad = savedInstanceState == null
        // Observers are bound to viewLifecycleOwner, so callbacks stop once the view is destroyed
        // and never touch a stale binding.
        viewModel.uiEvents.observe(viewLifecycleOwner, this::handleEvent)
        viewModel.profile.observe(viewLifecycleOwner, this::bindProfile)
        // The profile list arrives through the profile observer registered just above, which calls
        // bindProfile.
        viewModel.fetchProfilesList()
        viewModel.suggestedHandle.observe(viewLifecycleOwner, this::bindHandle)
        viewModel.showSuggestHandleTooltip.observe(
            viewLifecycleOwner,
            this::showTooltipIfNeeded
        )
        binding.toolbar.setNavigationOnClickListener(this::onBackPressedClicked)
        binding.doneButton.setOnClickListener(this::onSaveClicked)
        // The counter limit uses the same maxLength as the local too-long check in
        // handleInputTextChanged.
        binding.handleTextInputLayout.counterMaxLength = viewModel.maxLength
        val suggestButton = binding.suggestButton
        // Button state follows the view model: enabled, disabled, or hidden for any other value.
        viewModel.suggestHandleState.observe(
            viewLifecycleOwner,
            { state -> updateSuggestButton(suggestButton, state) }
        )
        suggestButton.setOnClickListener(this::onSuggestClicked)

        val scrollView = binding.getRoot()
        // The lambda supplies the baseline spacing, taken by applyMargins from the view's current
        // padding and margins, that the insets handling builds on.
        applyWindowInsets(scrollView, true, true, true, true, false, false, false) {
            applyMargins(scrollView)
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports a successful render once the view exists; nothing is reported if the fragment
        // has no context.
        context?.let { endSession(it, RenderCompletionReason.Success) }
    }

    // Captures the view's initial padding and margins for the insets handling.
    private fun applyMargins(scrollView: NestedScrollView): ViewSpacing {
        // The non-null assertion throws if the scroll view has no layout params; each margin falls
        // back to 0 when the params are not MarginLayoutParams.
        val layoutParams = scrollView.layoutParams!!
        val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
        return ViewSpacing(
            scrollView.paddingTop,
            scrollView.paddingBottom,
            scrollView.paddingLeft,
            scrollView.paddingRight,
            marginParams?.topMargin ?: 0,
            marginParams?.bottomMargin ?: 0,
            marginParams?.leftMargin ?: 0,
            marginParams?.rightMargin ?: 0
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current text in the activity-scoped view model before the state is saved, so
        // the text can be restored after recreation.
        viewModel.updateEditTextFieldForStateRestore(binding.handleEditText.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Validates one edit, checking in this order: empty, too short, too long, characters that fail
     * the regex, equal to the saved handle, and otherwise an online check. For example, if
     * minLength were 3 and maxLength 16, "ab" would give the too-short error, a 17-character
     * string the too-long error, and a valid new 5-character handle an availability request.
     */
    private fun handleInputTextChanged(newInput: String) {
        binding.handleCharacterCounter.text = getString(R.string.handle_character_counter, newInput.length.toString())
        // Drops any pending suggestion and availability request first, so an answer for older text
        // cannot land on the new text.
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        handleCheckJob?.cancel()
        when (newInput.length) {
            // An empty field shows a neutral status with Done disabled.
            0 -> {
                viewModel.cancelHandleAvailabilityCheck()
                clearHandleStatus()
            }
            in 1..(viewModel.minLength - 1) -> {
                // Each local validation failure is wrapped in a validation CL session opened and
                // closed around the error display, using the regex validation status code as its
                // alert error code.
                viewModel.startValidateInputCLSession()
                val alertFields = viewModel.createAlertFieldsWithErrorCodeForCL(
                    StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                )
                val result = CheckHandleAvailabilityRequest.Result(
                    GetPlayerIdentityError.ValidationError,
                    alertFields
                )
                showHandleError(result, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(result)
                // This early return skips the reset at the end of the method, so the flag is
                // cleared here as well.
                handleInputChanged = false
                return
            }
            else -> {
                // A length of maxLength + 1 or more triggers the too-long error. For example, with
                // maxLength 16, 17 characters fail and 16 pass on to the regex check.
                if (newInput.length.toLong() >= (viewModel.maxLength + 1) &&
                    newInput.length <= Int.MAX_VALUE
                ) {
                    // Validate input locally
                    val alertFields = viewModel.createAlertFieldsWithErrorCodeForCL(
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                    )
                    val result = CheckHandleAvailabilityRequest.Result(
                        GetPlayerIdentityError.ValidationError,
                        alertFields
                    )
                    viewModel.startValidateInputCLSession()
                    showHandleError(result, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
                    viewModel.endValidateInputCLSession(result)
                } else if (!viewModel.regex.matches(newInput)) {
                    // Validate input locally
                    val alertFields = viewModel.createAlertFieldsWithErrorCodeForCL(
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                    )
                    val result = CheckHandleAvailabilityRequest.Result(
                        GetPlayerIdentityError.ValidationError,
                        alertFields
                    )
                    viewModel.startValidateInputCLSession()
                    showHandleError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                    viewModel.endValidateInputCLSession(result)
                } else {
                    // Input equal to the profile's current handle, ignoring case, is shown as
                    // available without a request. A null profile or handle never matches.
                    if (userProfile?.fullHandle?.equals(newInput, ignoreCase = true) == true) {
                        showAvailableStatus()
                    } else {
                        // Cancels the previous delayed job and resets to neutral with Done
                        // disabled until a result comes in.
                        handleCheckJob?.cancel()
                        clearHandleStatus()
                        // Launched in the view's lifecycle scope, so the job is also cancelled
                        // when the view is destroyed.
                        handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(delayDuration.inWholeMilliseconds)
                            showHandleHelper(getString(R.string.handle_checking_text), false)
                            binding.handleInputDescription.setTextColor(
                                resources.getColor(
                                    R.color.primary_text_color,
                                    null
                                )
                            )
                            binding.handleInputLayout.setBackgroundResource(R.drawable.handle_input_text_background)
                            binding.progressBar?.visibility = View.VISIBLE
                            binding.doneButton.isEnabled = false
                        }
                        // The request is sent right away; only the "checking" UI waits for the
                        // delay. The answer comes back as a HandleAvailabilityResult event.
                        viewModel.checkHandleAvailability(newInput)
                    }
                }
            }
        }
        handleInputChanged = false
    }

    /**
     * Text from the result's alert body takes precedence; the string for the error kind is used
     * only when that text is absent.
     */
    private fun showHandleError(
        result: CheckHandleAvailabilityRequest.Result?,
        error: IdentityViewModel.HandleCheckError
    ) {
        val errorText = result?.alertFields?.message?.localizedStringFields?.value
            ?: when (error) {
                IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> {
                    getString(
                        R.string.handle_error_dialog_message_long,
                        viewModel.maxLength
                    )
                }

                IdentityViewModel.HandleCheckError.INVALID_CHAR -> {
                    getString(
                        R.string.handle_error_invalid_character
                    )
                }

                IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> {
                    getString(
                        R.string.handle_error_dialog_message_short,
                        viewModel.minLength
                    )
                }

                // HIDE_ERROR gives empty text and, below, leaves Done enabled, so the user can
                // still try to save.
                IdentityViewModel.HandleCheckError.HIDE_ERROR -> {
                    ""
                }

                else -> {
                    getString(R.string.handle_error_not_available)
                }
            }
        // Passing true routes the text into the layout's error slot and clears the helper text.
        showHandleHelper(errorText, true)

        // Every kind except HIDE_ERROR marks the field as an error and disables Done.
        if (error != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleInputLayout.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleInputDescription.setTextColor(
                resources.getColor(R.color.handle_input_text_border_error, null)
            )
            binding.doneButton.isEnabled = false
        } else {
            binding.doneButton.isEnabled = true
        }
        binding.progressBar?.visibility = View.GONE
    }

    /**
     * Marks the field available and enables Done; this is the only status besides HIDE_ERROR that
     * allows saving.
     */
    private fun showAvailableStatus() {
        showHandleHelper(
            getString(R.string.handle_available_text),
            false
        )
        binding.handleInputLayout.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleInputDescription.setTextColor(
            resources.getColor(R.color.handle_input_text_border_available, null)
        )
        binding.progressBar?.visibility = View.GONE
        binding.doneButton.isEnabled = true
    }

    /**
     * Neutral state with no text; Done stays disabled until a check succeeds.
     */
    private fun clearHandleStatus() {
        showHandleHelper("", false)
        binding.handleInputDescription.setTextColor(resources.getColor(R.color.primary_text_color, null))
        binding.handleInputLayout.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.progressBar?.visibility = View.GONE
        binding.doneButton.isEnabled = false
    }

    /**
     * Mirrors the text into the description view. It sets exactly one of the layout's helper and
     * error slots and clears the other.
     */
    private fun showHandleHelper(text: String, isError: Boolean) {
        binding.handleInputDescription.text = text
        if (isError) {
            binding.handleTextInputLayout.setHelperText(null)
            binding.handleTextInputLayout.error = text
        } else {
            binding.handleTextInputLayout.setHelperText(text)
            binding.handleTextInputLayout.error = null
        }
    }

    /**
     * Applies view-model results: availability outcomes update the field status, and set-handle
     * outcomes go to handleSetHandleResult.
     */
    private fun handleEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // Stops the delayed "checking" job so it cannot replace the status shown here.
                handleCheckJob?.cancel()
                val status = event.status
                // A null status changes nothing beyond the cancellation above.
                if (status != null) {
                    when (status.status) {
                        GetPlayerIdentityError.Unknown,
                        GetPlayerIdentityError.ModerationError,
                        GetPlayerIdentityError.UnavailableError -> {
                            showHandleError(status, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
                        }

                        // Network and server failures hide the error and keep Done enabled; if
                        // saving then fails, handleSetHandleResult reports it.
                        GetPlayerIdentityError.NetworkError,
                        GetPlayerIdentityError.ServerInternalError,
                        GetPlayerIdentityError.ServerUnavailableError -> {
                            showHandleError(status, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                            handleInputChanged = status.status == GetPlayerIdentityError.NetworkError
                        }

                        // A server-side validation failure uses the invalid-character text when
                        // the alert has no body text.
                        GetPlayerIdentityError.ValidationError -> {
                            showHandleError(status, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                        }

                        // Ok means the handle is free, so the field is marked available.
                        GetPlayerIdentityError.Ok -> showAvailableStatus()
                    }
                }
            }
            is IdentityViewModel.Event.SetHandleResult -> handleSetHandleResult(event.status)
            // Loading, Finish and Error change nothing on this screen.
            else -> {}
        }
    }

    /**
     * Stores the profile and, on first load, prefills the field and decides between edit and
     * create. It then sets the title, button and description text and registers the field and
     * learn-more listeners.
     */
    private fun bindProfile(profile: UserProfile?) {
        userProfile = profile

        profile?.let { profile ->
            if (isFirstProfileLoad) {
                binding.handleEditText.setText(profile.fullHandle)

                val isEmpty = profile.fullHandle.isNullOrEmpty()
                // The padding follows whether the loaded handle is empty; the field is treated as
                // unfocused.
                setInputPadding(isEmpty, false)
                // An existing handle enables the suggest button. Without one the handle is marked
                // as default and a suggestion is requested, which arrives through suggestedHandle
                // and bindHandle.
                if (!profile.fullHandle.isNullOrEmpty()) {
                    isDefaultHandle = false
                    viewModel.enableSuggestHandle()
                } else {
                    isDefaultHandle = true
                    viewModel.suggestHandle(false, true)
                }
            }

            // A non-empty handle means edit mode: save and manage labels; otherwise the create
            // labels are used.
            val isEditHandle = !profile.fullHandle.isNullOrEmpty()
            binding.doneButton.text = if (isEditHandle) {
                getText(R.string.manage_handle_save_button)
            } else {
                getText(R.string.handle_creation_button_text)
            }
            val titleText = if (isEditHandle) {
                getText(R.string.manage_game_handle_title)
            } else {
                getText(R.string.create_game_handle_title)
            }
            binding.handleFlowTitle.contentDescription = titleText
            binding.handleFlowTitle.text = titleText
        }

        // Computed outside the let, so a null profile selects the creation description with an
        // empty name.
        val isEditHandle = !userProfile?.fullHandle.isNullOrEmpty()
        val descriptionResId =
            if (isEditHandle) {
                R.string.handle_management_description_text
            } else {
                R.string.handle_creation_description_text
            }
        val profileName = userProfile?.profileName ?: ""
        // Legacy HTML mode renders markup in the string resource, with the profile name inserted
        // as the format argument.
        val description = Html.fromHtml(getString(descriptionResId, profileName), Html.FROM_HTML_MODE_LEGACY)
        binding.handleManagementDescription.text = description

        // Every text change, including programmatic setText calls such as the one in bindHandle,
        // sets the change flag and runs validation.
        binding.handleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handleInputChanged = true
                handleInputTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.handleEditText.setOnFocusChangeListener(this::onFocusChanged)

        // Avatar and name are captured now, so the learn-more dialog shows the profile as it was
        // at this call.
        val avatarUrl = userProfile?.avatarUrl
        val interstitialProfileName = userProfile?.profileName
        binding.learnMoreButton.setOnClickListener {
            showInterstitial(avatarUrl, interstitialProfileName)
        }
    }

    /**
     * The non-null assertion throws if a null suggestion is emitted. An empty suggestion is
     * ignored, and setText sends the suggestion through the text watcher for validation.
     */
    private fun bindHandle(handle: String?) {
        if (handle!!.isNotEmpty()) {
            binding.handleEditText.setText(handle)
            // handle.isEmpty() is always false inside this branch, so setInputPadding uses its
            // second padding case.
            setInputPadding(handle.isEmpty(), binding.handleEditText.hasFocus())
        }
    }

    /**
     * Acts only on true. If the button is already laid out, the tooltip shows at once; otherwise
     * it waits for the next global layout pass.
     */
    private fun showTooltipIfNeeded(show: Boolean?) {
        if (show == true) {
            try {
            val suggestHandleButton = binding.suggestButton
            if (suggestHandleButton.isLaidOut) {
                showSuggestTooltip(suggestHandleButton)
            } else {
                suggestHandleButton.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself first, so the tooltip is shown once
                            // rather than on every later layout pass.
                            suggestHandleButton.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            showSuggestTooltip(
                                suggestHandleButton,
                            )
                        }
                    }
                )
            }
            } catch (e: Exception) {
                // Any exception while showing the tooltip is logged as an identity error, with its
                // message appended to the error name.
                metricsCollectorBuilder.report(
                    ErrorType.identity,
                    "error_show_suggest_handle_tooltip ${e.message}",
                    StatusConstants.INTERNAL_ERROR,
                    false
                )
            }
        }
    }

    /**
     * Anchors a light-theme tooltip above the suggest button with zero offsets, except 4dp
     * horizontally for the navigation bar. The content lambda is empty.
     */
    private fun showSuggestTooltip(suggestHandleButton: View) {
        overlayManager.showTooltip(
            anchor = suggestHandleButton,
            style = HawkinsTooltip.Style(
                theme = Theme.Light,
                navBarHorizontalOffset = 4F.dp,
                gamepadHorizontalOffset = 0F.dp,
                gamepadVerticalOffset = 0F.dp,
                position = HawkinsTooltip.Position.Top,
                horizontalOffset = 0F.dp,
                verticalOffset = 0F.dp
            ),
            onVisible = ::onSuggestTooltipShown,
            content = { }
        )
    }

    /**
     * Tells the view model the tooltip was shown, whatever the flag passed in.
     */
    private fun onSuggestTooltipShown(@Suppress("UNUSED_PARAMETER") shown: Boolean) {
        viewModel.suggestHandleTooltipShown()
    }

    /**
     * ENABLED shows an active button and DISABLED shows an inactive one; null or any other state
     * hides it entirely.
     */
    private fun updateSuggestButton(button: AppCompatImageButton, state: IdentityViewModel.SuggestHandleState?) {
        when (state) {
            IdentityViewModel.SuggestHandleState.ENABLED -> {
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
            IdentityViewModel.SuggestHandleState.DISABLED -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
            }
            else -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }
        }
    }

    private fun onBackPressedClicked(@Suppress("UNUSED_PARAMETER") ignored: View?) {
        // Hands back navigation to the activity; nothing happens when the fragment is detached.
        this.activity?.onBackPressed()
    }

    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") ignored: View) {
        // With a connection, the text is sent along with isDefaultHandle. Done is then disabled
        // and a spinner shown; textScaleX 0 squeezes the label to no width while the button keeps
        // its size.
        if (NetworkChecker.isNetworkAvailable(requireActivity())) {
            viewModel.setHandle(
                binding.handleEditText.text.toString(),
                isDefaultHandle
            )
            binding.doneButton.isEnabled = false
            binding.doneButtonProgress.visibility = View.VISIBLE
            binding.doneButton.textScaleX = 0f
        } else {
            // Without a connection, a NetworkError result is built locally, so the offline case
            // shows the same dialog and metric as a failed request.
            handleSetHandleResult(
                SetHandleRequest.Result(
                    GetPlayerIdentityError.NetworkError,
                    null,
                    null
                )
            )
        }
    }

    private fun onSuggestClicked(@Suppress("UNUSED_PARAMETER") ignored: View) {
        // Passes true together with whether the profile started without a handle.
        viewModel.suggestHandle(true, isDefaultHandle)
    }

    private fun onFocusChanged(@Suppress("UNUSED_PARAMETER") ignored: View, hasFocus: Boolean) {
        // Counts a null text as non-empty, so padding then follows the non-empty case.
        val emptyText = binding.handleEditText.text?.length == 0
        setInputPadding(emptyText, hasFocus)
    }

    private fun showInterstitial(avatarUrl: String?, profileName: String?) {
        // Logs the learn-more selection under the create view when the profile had no handle and
        // the edit view otherwise.
        Logger.INSTANCE.logEvent(
            Selected(
                AppView.learnMoreButton,
                if (isDefaultHandle) {
                    AppView.createPublicHandle
                } else {
                    AppView.editPublicHandle
                },
                CommandValue.LearnMoreCommand,
                null
            )
        )

        // Shows the dialog only while attached, using the activity's support fragment manager and
        // a fixed tag.
        activity?.let { activity ->
            InterstitialDialogFragment.newInstance(avatarUrl, profileName)
                .show(
                    activity.supportFragmentManager,
                    "nf_InterstitialDialogFragment_TAG"
                )
        }
    }

    /**
     * Horizontal padding is 16dp in both cases. An empty, unfocused field gets 2dp on top and 8dp
     * below, and every other case the reverse. At a density of 2.0, for example, that is 32px at
     * the sides, with 4px top and 16px bottom in the first case. Values use the system display
     * metrics.
     */
    private fun setInputPadding(shouldShowHandleCounter: Boolean, hasFocus: Boolean) {
        if (shouldShowHandleCounter && !hasFocus) {
            binding.handleTextInputLayout.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        } else {
            binding.handleTextInputLayout.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f, Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        }
    }

    private fun handleSetHandleResult(result: SetHandleRequest.Result?) {
        // Restores the Done button from its saving state before any outcome, including a null
        // result.
        binding.doneButton.isEnabled = true
        binding.doneButtonProgress.visibility = View.GONE
        binding.doneButton.textScaleX = 1.0f
        if (result != null) {
            when (result.status) {
                // Success returns RESULT_OK with an empty intent to the caller and finishes the
                // activity.
                GetPlayerIdentityError.Ok -> {
                    val data = Intent()
                    activity?.apply {
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
                GetPlayerIdentityError.NetworkError -> {
                    showErrorDialog(getString(R.string.error_no_network_title), getString(R.string.error_no_network_message))

                    metricsCollectorBuilder.report(
                        ErrorType.network,
                        "error_set_handle_no_network",
                        StatusConstants.NETWORK_ERROR,
                        true
                    )
                }
                GetPlayerIdentityError.ServerInternalError,
                GetPlayerIdentityError.ServerUnavailableError -> {
                    // Server errors show the generic unknown-failure dialog and log a server
                    // metric.
                    showErrorDialog(getString(R.string.error_login_failure_unknown_title), getString(R.string.error_login_failure_unknown_message))

                    metricsCollectorBuilder.report(
                        ErrorType.network,
                        "error_set_handle_server_unavailable",
                        StatusConstants.SERVER_ERROR,
                        true
                    )
                }
                else -> {
                    val alert = result.alertFields
                    // The dialog appears only when the host activity passes this type check; the
                    // metric below is logged either way.
                    if (activity is NetflixActivity) {
                        val title = alert?.title?.localizedStringFields?.value
                            ?: getString(R.string.handle_error_dialog_title)
                        var description = alert?.message?.localizedStringFields?.value
                            ?: getString(R.string.handle_error_dialog_message_generic)
                        val errorCode = alert?.errorCode?.toInt()
                        // Only the three public-handle status codes are recognised; any other or
                        // missing code adds no suffix to the description.
                        val code = when (errorCode) {
                            StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value ->
                                StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
                            StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value ->
                                StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                            StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value ->
                                StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                            else -> {
                                null
                            }
                        }
                        if (code != null) {
                            // Appends the separator and the formatted error code to the
                            // description text.
                            description += SeparatorConstants.LIST_SEPARATOR + getString(
                                R.string.error_code,
                                ErrorCodeMapper.getErrorCode(code)
                            )
                        }
                        // The button label comes from the alert's primary action, falling back to
                        // the default OK label.
                        val okTitle = alert?.dismissAction?.label?.localizedStringFields?.value
                            ?: getString(R.string.label_ok)
                        (activity as NetflixActivity).displayServiceAgentDialog(title, description, okTitle, {}, true)
                    }
                    // Logs the alert's error code, or the unknown status code as text when the
                    // alert has none.
                    metricsCollectorBuilder.reportError(
                        ErrorType.network,
                        "error_set_handle_server_other",
                        result.alertFields?.errorCode
                            ?: StatusCode.UNKNOWN.value.toString()
                    )
                }
            }
        }
    }

    /**
     * Requires the host activity to be of the checked dialog-capable type; the unchecked cast
     * fails otherwise. A null title falls back to the default error title.
     */
    private fun showErrorDialog(title: String?, description: String) {
        val networkActivity = activity as NetflixActivity
        val title = title ?: getString(R.string.handle_error_dialog_title)
        networkActivity.displayServiceAgentDialog(
            title,
            description,
            {},
            true
        )
    }

    /**
     * Called from outside when connectivity changes. It re-runs validation on the current text
     * only while the change flag is set.
     */
    fun onNetworkChange() {
        if (handleInputChanged) {
            handleInputTextChanged(binding.handleEditText.text.toString())
        }
    }

    companion object {
        /**
         * Tag string kept alongside the fragment for the code that hosts it.
         */
        const val TAG = "nf_IdentityFragment"

        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }
}

// The layout's views under the names this screen reads them by.
private val IdentityFragmentBinding.toolbar get() = handleToolbar
private val IdentityFragmentBinding.doneButton get() = handleCreationButton
private val IdentityFragmentBinding.doneButtonProgress get() = loadingIndicator
private val IdentityFragmentBinding.progressBar get() = loadingView
private val IdentityFragmentBinding.suggestButton get() = suggestHandleButton
private val IdentityFragmentBinding.handleEditText get() = handleInputField
private val IdentityFragmentBinding.handleCharacterCounter get() = handleTextCounter
private val IdentityFragmentBinding.handleInputDescription get() = handleHelperText
private val IdentityFragmentBinding.handleInputLayout get() = handleTextInputLayout
private val IdentityFragmentBinding.handleFlowTitle get() = handleTitle
private val IdentityFragmentBinding.handleManagementDescription get() = handleDesc
private fun IdentityFragmentBinding.getRoot() = rootView
