/*
 * Shows a sign-in dialog that collects an email or phone number and a password, checks them
 * locally, passes through an optional player gate, fetches a recaptcha token and then hands the
 * credentials to the activity-scoped SdkAuthViewModel. Login failures come back as ShowError
 * events from that view model and are turned into inline field errors with matching accessibility
 * text. The arguments written by newInstance prefill the fields and pick the back-press flow.
 * onCreateView reads those arguments and wires the view model, and onViewCreated caches the views
 * and attaches every listener, so all later handlers rely on both having run. The view model's
 * country code and phone-like input together drive the flag picker and selectedCountryCode.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.keyboard.KeyboardUtils
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.InputValidator
import com.netflix.mediaclient.util.TouchTargetUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk
import com.netflix.nfgsdk.internal.qoe.b.c.NavigationLoggerImpl
import kotlinx.coroutines.launch

/**
 * Dialog that shows the sign in page.
 */
class LoginDialogFragment : NetflixDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access below assumes the
     * view currently exists.
     */
    private var binding: LoginBinding? = null

    private var emailInput: EditText? = null
    var passwordInput: EditText? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var helpButton: NetflixTextButton? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var helpButtonContainer: View? = null
    private var recaptchaManager: RecaptchaManager? = null
    /**
     * Tracks the show/hide toggle; it starts false to match the masked state the password field
     * has on creation.
     */
    private var passwordShown: Boolean = false
    /**
     * Read from the arguments; NONE hides the back button and lets the system back press fall
     * through to the dialog's default handling.
     */
    private var backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Both prefill values are read from arguments in onCreateView and applied to the inputs later
     * in onViewCreated, once the views are cached.
     */
    private var fillInEmailValue: String? = null
    private var fillInPwdValue: String? = null

    var togglePasswordButton: NetflixTextButton? = null
    var emailContainer: View? = null
    var passwordContainer: View? = null
    var emailError: TextView? = null
    var passwordError: TextView? = null
    var countryFlagPicker: CountryFlagPicker? = null
    private var createAccountButtonHolder: NetflixTextButton? = null
    /**
     * Holds the raw country id last passed to updateCountryCode; selectedCountryCode holds the
     * formatted dialling code, or null when the country list has not loaded.
     */
    var selectedCountryIsoCode: String? = null
    var selectedCountryCode: String? = null
    /**
     * Captured in validateAndSignIn and read later by the recaptcha callback, so login sends the
     * text as it was at submit time, not the live field.
     */
    var emailSavedValue: String? = null


    /**
     * Flipped by onPause and onResume; in this class it is only written and logged.
     */
    private var pageHidden = false

    /**
     * Assigned only inside the activity?.let block in onCreateView, so every later use requires
     * the fragment to have been attached to an activity at that point.
     */
    lateinit var sharedViewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Navigation tracking for the login view starts here and is ended in onDestroyView,
        // pairing the two with the view's lifetime.
        QoeSdk.getInstance()?.navigationTracker?.startNavigation(activity as NetflixActivity, AppView.login, null)
        NavigationLoggerImpl().stopNavigateAction()
        binding = LoginBinding.bind(inflater.inflate(R.layout.login_layout, container, false))

        // The !! requires non-null arguments, as newInstance always supplies; keys missing from
        // the bundle give null prefills and the NONE flow.
        fillInEmailValue = getEmailArg(arguments!!)
        fillInPwdValue = getPasswordArg(arguments!!)
        backPressFlow = getBackPressFlowArg(arguments!!)

        // A transparent window background lets the layout's own shapes and margins show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Scoping the view model to the activity shares one instance with any other screen that
        // asks the same activity for it.
        activity?.let { activity ->
            sharedViewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(
                SdkAuthViewModel::class.java
            )

            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED, and it is cancelled
                // and relaunched on each stop and start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only ShowError events are acted on here; every other event type passes
                    // through this collector unhandled.
                    sharedViewModel.navigateTo.collect { event ->
                        if (event is SdkAuthViewModel.Event.ShowError) {
                            handleInlineErrors(event)
                        }
                    }
                }
            }

            // Null country values are ignored; each non-null value refreshes the flag and the
            // formatted code through updateCountryCode.
            sharedViewModel.currentCountryCode.observe(this, Observer { lastCountyCode ->
                lastCountyCode?.let { code ->
                    updateCountryCode(code.id)
                }
            })

        }

        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWidthPercent(this, 90, 740)

        // The on-screen back button exists only when a back flow was requested, and it routes to
        // the same onBackPressedFlow as the system back press.
        binding!!.backButton.let { backButton ->
            if (backPressFlow != LoginBackPressFlow.NONE) {
                backButton.visibility = View.VISIBLE
                backButton.setOnClickListener { onBackPressedFlow() }
            } else {
                backButton.visibility = View.GONE
            }
        }

        emailInput = binding!!.loginEmail
        passwordInput = binding!!.loginPassword

        // The cast requires the layout's inputs to be TextInputEditText; prefills are applied only
        // when an argument was given.
        fillInEmailValue?.let { fillInEmail ->
            (emailInput as TextInputEditText).setText(fillInEmail)
        }

        fillInPwdValue?.let { fillInPwd ->
            (passwordInput as TextInputEditText).setText(fillInPwd)
        }

        emailContainer = binding!!.emailHolder
        passwordContainer = binding!!.passwordHolder

        // Both inputs get their touch area widened to the accessibility minimum size taken from
        // resources.
        val minTouchTarget =
            resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)

        TouchTargetUtils.expand(
            binding!!.usernameTextInputLayout,
            binding!!.loginEmail,
            minTouchTarget
        )

        TouchTargetUtils.expand(
            binding!!.passwordTextInputLayout,
            binding!!.loginPassword,
            minTouchTarget
        )

        helpButton = binding!!.loginForgotPassButton
        helpButtonContainer = binding!!.statusGroup
        // The progress bar is found by id on the root view rather than through a binding field.
        progressBar = binding!!.rootView.findViewById(R.id.loading_view)

        progressText = binding!!.statusMessage

        togglePasswordButton = binding!!.showPasswordButton

        passwordError = binding!!.passwordInlineError
        emailError = binding!!.emailInlineError

        recaptchaDisclaimer = binding!!.recaptchaDisclaimer

        createAccountButtonHolder = binding!!.recaptchaDisclaimerCta

        // The picker is nullable in the binding, so the click listener is attached only when the
        // layout includes it.
        countryFlagPicker = binding!!.countryPicker.also { picker ->
            picker?.setOnClickListener { onCountryPickerClicked() }
        }

        // The email field gets initial focus, and the container's selected state is set once here
        // because the focus listeners only fire on later changes.
        emailInput?.requestFocus()

        emailContainer?.let {
            it.isSelected = emailInput?.hasFocus() ?: false
        }

        emailInput?.setOnFocusChangeListener { _, hasFocus ->
            onEmailFocusChanged(hasFocus)
        }
        passwordContainer?.let {
            it.isSelected = passwordInput?.hasFocus() == true
        }

        passwordInput?.setOnFocusChangeListener { _, hasFocus ->
            onPasswordFocusChanged(hasFocus)
        }

        // After every edit the email error is hidden and the UI is picked by isValidPhoneInput;
        // for example "+44 20" shows the country picker, while "a@b" hides it.
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                emailError?.visibility = View.GONE
                if (isValidPhoneInput(s.toString())) {
                    switchToPhoneNumberUI()
                } else {
                    switchToEmailUI()
                }
            }
        })

        // Any editor action, such as the keyboard's done key, submits the form; returning true
        // marks the action as consumed.
        passwordInput?.setOnEditorActionListener { _, _, _ ->
            onPasswordAction()
            true
        }

        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                passwordError?.visibility = View.GONE
            }
        })

        togglePasswordButton?.setOnClickListener {
            onTogglePassword()
        }

        binding!!.loginActionButton.setOnClickListener { onSignInClicked() }
        binding!!.loginForgotPassButton.setOnClickListener { onResetPasswordClicked() }
        binding!!.loginHelpButton.setOnClickListener { onLoginHelpClicked() }

        // RecaptchaManager needs an activity; the disclaimer is shown only when a manager exists
        // and reports it can run recaptcha.
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        recaptchaDisclaimer?.let { disclaimer ->
            disclaimer.visibility = recaptchaManager?.let {
                if (it.canDoRecaptcha()) View.VISIBLE else View.GONE
            } ?: View.GONE

            // When the disclaimer's listener fires, onRecaptchaNeeded switches the form through
            // showSignInUi.
            disclaimer.onExpandListener = { onRecaptchaNeeded() }
        }

        createAccountButtonHolder?.setOnClickListener {
            onCreateAccountClicked()
        }

        // The registration flag decides whether the register row is shown; the guideline sits at
        // 0.54 beside the row and at 1.00 when the row is hidden.
        if (sharedViewModel.enableRegistrationInLoginFlow) {
            binding!!.loginTrialDivider.visibility = View.VISIBLE
            binding!!.loginTrialDescription.visibility = View.VISIBLE
            binding!!.registerActionButton.visibility = View.VISIBLE
            binding!!.trialSidebar?.let { it.visibility = View.VISIBLE }
            binding!!.loginTrialDivider.visibility = View.VISIBLE

            binding!!.guideline?.let { it.setGuidelinePercent(0.54f) }

        } else {
            binding!!.loginTrialDivider.visibility = View.GONE
            binding!!.loginTrialDescription.visibility = View.GONE
            binding!!.registerActionButton.visibility = View.GONE
            binding!!.trialSidebar?.let { it.visibility = View.GONE }

            binding!!.guideline?.let { it.setGuidelinePercent(1.00f) }
        }

        // The listener is attached even when the register button is hidden, so it takes effect
        // whenever the button becomes visible.
        binding!!.registerActionButton.setOnClickListener {
            onRegisterClicked()
        }

        (requireDialog() as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true){
            // With a back flow, the press goes to onBackPressedFlow. Otherwise the callback
            // disables itself and re-dispatches the press, so the dialog's next handler receives
            // it instead of this callback looping into itself. Once disabled, this callback
            // handles no later presses.
            override fun handleOnBackPressed() {
                if (backPressFlow != LoginBackPressFlow.NONE) {
                    onBackPressedFlow()
                } else {
                    isEnabled = false
                    (requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
                }
            }

        })
    }

    /**
     * The container's selected state follows email focus so the layout can style the focused
     * field.
     */
    private fun onEmailFocusChanged(hasFocus: Boolean) {
        emailContainer?.let {
            it.isSelected = hasFocus
        }
    }

    /**
     * The password container's selected state is read from passwordInput.hasFocus() rather than
     * from the hasFocus parameter.
     */
    private fun onPasswordFocusChanged(hasFocus: Boolean) {
        passwordContainer?.let {
            it.isSelected = passwordInput?.hasFocus() == true
        }
    }

    /**
     * The recaptcha disclaimer's callback hides the credential form through showSignInUi and
     * leaves only the create-account button visible.
     */
    private fun onRecaptchaNeeded() {
        showSignInUi()
    }

    /**
     * Each press flips between masked and plain text and swaps the button label; the cursor is put
     * back at the end of the text after the transformation changes.
     */
    private fun onTogglePassword() {
        if (passwordShown) {
            passwordInput?.let { input ->
                input.transformationMethod = PasswordTransformationMethod()
                input.text?.let { text -> input.setSelection(text.length) }
            }

            togglePasswordButton?.text = getString(R.string.login_password_show_label)
            passwordShown = false
        } else {
            passwordInput?.let { input ->
                input.transformationMethod = null
                input.text?.let { text -> input.setSelection(text.length) }
            }

            togglePasswordButton?.text = getString(R.string.login_password_hide_label)
            passwordShown = true
        }
    }

    private fun onPasswordAction(): Boolean {
        onSignInClicked()
        return true
    }

    /**
     * A navigate session for the sign-in button is started and ended at once. A password under
     * MIN_PASSWORD_CHARS (for example "abc", length 3) gets the inline error, the error
     * background, focus and an overridden accessibility text, but validateAndSignIn still runs
     * afterwards and performs its own checks.
     */
    private fun onSignInClicked() {
        Logger.endSession(Logger.startSession(Navigate(AppView.signInButton, AppView.login, null, null)))
        var passwordValue = passwordInput?.let { input ->
            input.text?.let { text ->
                text.toString()
            }
        } ?: "null"

        if (passwordValue.length < MIN_PASSWORD_CHARS) {
            passwordError?.visibility = View.VISIBLE
            passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
            passwordContainer?.requestFocus()

            // Screen readers announce the no-password error text in place of the field's content.
            passwordInput?.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.text = getString(R.string.label_no_password_inline_error)
                }
            })
        }

        validateAndSignIn()
    }

    /**
     * The reset-password path opens the login help page only after the player gate for this
     * location passes.
     */
    private fun onResetPasswordClicked() {
        PlayerGateDialog.showIfConfigured(
            parentFragmentManager = parentFragmentManager,
            location = PlayerGateLocation.RESET_PASSWORD,
            onPass = { openLoginHelp() },
        )
    }

    /**
     * The help link is gated in the same way and opens the general help page on pass.
     */
    private fun onLoginHelpClicked() {
        PlayerGateDialog.showIfConfigured(
            parentFragmentManager = parentFragmentManager,
            location = PlayerGateLocation.SDK_HELP_PAGE,
            onPass = { openHelp() },
        )
    }

    /**
     * Opens the help URL in ExternalLinkActivity with a freshly generated session key and the help
     * app view.
     */
    private fun openLoginHelp() {
        ExternalLinkActivity.startActivity(
            requireActivity(),
            LOGIN_HELP_URL,
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
        )
    }

    private fun openHelp() {
        ExternalLinkActivity.startActivity(
            requireActivity(),
            "https://www.netflix.com/help?netflixsource=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }

    /**
     * The dialog is dismissed before handing the current email text, which may be null, to the
     * view model's trial flow.
     */
    private fun onRegisterClicked() {
        Logger.endSession(Logger.startSession(Navigate(AppView.getStartedButton, AppView.login, null, null)))
        dismiss()
        sharedViewModel.handleTrial(binding!!.loginEmail.text?.toString())
    }

    /**
     * Restores the credential form that showSignInUi hid: the inputs, the sign-in button and the
     * help button return, and the register views follow the registration flag again. The
     * learn-more callback is then set to hide the form once more.
     */
    private fun onCreateAccountClicked() {
        emailContainer?.let { it.visibility = View.VISIBLE }
        passwordContainer?.let { it.visibility = View.VISIBLE }
        binding!!.loginActionButton.visibility = View.VISIBLE
        binding!!.loginTrialDivider.visibility =
            if (sharedViewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        binding!!.loginTrialDescription.visibility =
            if (sharedViewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        binding!!.registerActionButton.visibility =
            if (sharedViewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        helpButton?.let { it.visibility = View.VISIBLE }
        binding!!.trialSidebar?.let { it.visibility = View.VISIBLE }
        if (sharedViewModel.enableRegistrationInLoginFlow) {
            binding!!.guideline?.let { it.setGuidelinePercent(0.54f) }
        }
        createAccountButtonHolder?.let { it.visibility = View.GONE }
        recaptchaDisclaimer?.let { disclaimer ->
            disclaimer.setupClickableLearnMore()
            disclaimer.onExpandListener = { showSignInUi() }
        }
    }

    /**
     * Hides the inputs, errors, sign-in, help and register views, shows the create-account button
     * and widens the guideline to 1.00. It then hides the keyboard using the focused view, or a
     * new View when nothing has focus.
     */
    private fun showSignInUi() {
        emailContainer?.let { it.visibility = View.GONE }
        passwordContainer?.let { it.visibility = View.GONE }
        binding!!.loginActionButton.visibility = View.GONE
        binding!!.loginTrialDivider.visibility = View.GONE
        binding!!.loginTrialDescription.visibility = View.GONE
        binding!!.registerActionButton.visibility = View.GONE
        helpButton?.let { it.visibility = View.GONE }
        emailError?.let { it.visibility = View.GONE }
        passwordError?.let { it.visibility = View.GONE }
        createAccountButtonHolder?.let { it.visibility = View.VISIBLE }
        binding!!.trialSidebar?.let { it.visibility = View.GONE }
        binding!!.guideline?.setGuidelinePercent(1.00f)

        // hide the soft keyboard
        val imm = getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity?.currentFocus ?: View(getContext())
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The tag lookup stops repeated taps from stacking several country selectors. The selector
     * starts on the view model's current code, or on the app locale's country when none is set.
     */
    private fun onCountryPickerClicked() {
        activity?.let { activity ->
            if (activity.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") == null) {
                CountrySelectorTakeoverDialogFragment.newInstance(
                    sharedViewModel.currentCountryCode.value?.id
                        ?: sharedViewModel.getCurrentAppLocale(activity).country).show(
                        activity.supportFragmentManager, "CountrySelectorTakeoverDialogFragment"
                )
            }
        }
    }

    /**
     * Old field errors are cleared first. The password is checked before the email, so when both
     * fail errorInput ends on the email field and focus goes there. For example, an empty email
     * with the password "ab" shows the password dialog and then focuses the email field.
     */
    private fun validateAndSignIn() {
        emailInput?.error = null
        passwordInput?.error = null

        var errorInput: EditText? = null
        emailSavedValue = emailInput?.text?.toString() ?: "null"
        val emailValue: String = emailSavedValue!!
        var passwordValue: String = passwordInput?.text?.toString() ?: "null"

        var ngpError = false

        // A blank, invalid or short password also opens a service agent dialog. Its primary action
        // opens login help, and its try-again action has no runnable, so it only closes the
        // dialog.
        if (InputValidator.isBlankOrInvalid(passwordValue) || passwordValue.length < MIN_PASSWORD_CHARS) {
            passwordError?.text = getString(R.string.label_password_inline_error)
            errorInput = passwordInput
            passwordInput?.let { KeyboardUtils.hideKeyboard(it) }
            (requireActivity() as SdkBaseActivity).displayServiceAgentDialog(
                getString(R.string.label_password_required),
                getString(R.string.description_password_required_to_play),
                getString(R.string.error_cta_create_password),
                Runnable { openLoginHelp() },
                getString(R.string.error_cta_try_again),
                null,
                false
            )
            ngpError = true
        }

        if (InputValidator.isBlankOrInvalid(emailValue)) {
            emailError?.text = getString(R.string.invalid_email)
            emailError?.visibility = View.VISIBLE
            ngpError = true
            errorInput = emailInput
        }

        // Any local error stops here, before the player gate and before any network login.
        if (ngpError) {
            Log.d(TAG, "There was an error - skipping login and showing error msg")
            errorInput?.requestFocus()
            return
        }

        // The sign-in itself runs only from the gate's onPass callback, with the password captured
        // at validation time.
        PlayerGateDialog.showIfConfigured(
            parentFragmentManager = parentFragmentManager,
            location = PlayerGateLocation.SIGN_IN,
            onPass = { signInWithParentalGateIfNeeded(passwordValue) },
        )
    }

    /**
     * Shows the signing-in text, hides the keyboard and disables the buttons before asking for a
     * recaptcha token; login is called only from inside that callback, and the token it passes may
     * be null.
     */
    private fun signInWithParentalGateIfNeeded(passwordValue: String) {
        progressText?.setText(R.string.login_progress_signing_in)

        passwordInput?.let { KeyboardUtils.hideKeyboard(it) }

        setLoading(isLoading = true)

        Log.d(
            TAG,
            "can we do recaptcha:" + recaptchaManager?.canDoRecaptcha().toString()
        )

        recaptchaManager?.getRecaptcha { recaptchaResponse ->
            sharedViewModel.login(
                LoginParams.NativeLoginParams(
                    id = emailSavedValue.orEmpty(),
                    password = passwordValue,
                    countryCode = selectedCountryCode,
                    countryIsoCode = selectedCountryIsoCode,
                    recaptchaResponseTime = recaptchaResponse.responseTime,
                    recaptchaResponseToken = recaptchaResponse.token,
                    recaptchaError = recaptchaResponse.error
                )
            )
        }
    }

    /**
     * One flag drives both the enabled state of the actions and the visibility of the loading
     * container and spinner; reset() is the public way to clear it after a failed attempt.
     */
    private fun setLoading(isLoading: Boolean) {
        binding!!.loginActionButton.isEnabled = !isLoading
        binding!!.registerActionButton.isEnabled = !isLoading
        helpButton?.isEnabled = !isLoading

        helpButtonContainer?.visibility = if (isLoading) View.VISIBLE else View.GONE
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Each handled status targets one field: it shows the error text, sets the error background,
     * installs a delegate that announces the error together with the field label, and moves focus
     * there. Statuses with no branch are only logged.
     */
    private fun showInlineError(status: StatusCode) {
        when (status) {
            StatusCode.ERROR_UNRECOGNIZED_PHONE, StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.setText(R.string.error_account_not_found_phone_inline)

                emailInput?.setAccessibilityDelegate(
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_phone_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                )

                emailInput?.requestFocus()
            }
            StatusCode.ERROR_UNRECOGNIZED_EMAIL, StatusCode.ERROR_UNRECOGNIZED_REDIRECT, StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.setText(R.string.error_account_not_found_email_inline)

                emailInput?.setAccessibilityDelegate(
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_email_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                )

                emailInput?.requestFocus()
            }
            StatusCode.ERROR_INCORRECT_PASSWORD -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.setText(R.string.error_incorrect_password_inline)
                passwordInput?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(resources.getString(R.string.error_incorrect_password_inline), resources.getString(R.string.login_password_label)))
                passwordInput?.requestFocus()
            }
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.setText(R.string.label_no_password_inline_error)

                passwordInput?.setAccessibilityDelegate(
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.label_no_password_inline_error),
                        resources.getString(R.string.login_password_label)
                    )
                )

                passwordInput?.requestFocus()
            }
            else -> Log.i(TAG, "Unhandled Status code: ${status.name}")
        }
    }

    /**
     * Maps CommonStatus values to StatusCode cases, so any other status shows no inline error.
     * Every ShowError is still logged as a password sign-in failure with the status name and its
     * numeric value.
     */
    private fun handleInlineErrors(event: SdkAuthViewModel.Event.ShowError) {
        val status = event.status
        if (CommonStatus.UNRECOGNIZED_EMAIL == status) {
            showInlineError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
        } else if (CommonStatus.INCORRECT_PASSWORD == status) {
            showInlineError(StatusCode.ERROR_INCORRECT_PASSWORD)
        } else if (CommonStatus.INCORRECT_PHONE_NUMBER == status) {
            showInlineError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
        }
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    true,
                    null,
                    null
                ),
                AuthType.password
            )
        )
    }

    /**
     * Accepts digits, plus, parentheses, dot, hyphen and space, with at least two characters: "5"
     * fails on length, "55" and "+1 (2)" pass, and "5a" fails.
     */
    private fun isValidPhoneInput(input: String): Boolean {
        return Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1
    }

    /**
     * Each phone-like edit keeps the view model's current country, falling back to the app
     * locale's country when none is set, and then shows the picker.
     */
    private fun switchToPhoneNumberUI() {
        context?.let { context ->
            (sharedViewModel.currentCountryCode.value?.id
                ?: sharedViewModel.getCurrentAppLocale(context).country)?.let { country ->
                updateCountryCode(country)
            }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    /**
     * Only the picker is hidden; selectedCountryIsoCode and selectedCountryCode keep their last
     * values.
     */
    private fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }


    override fun onPause() {
        super.onPause()
        pageHidden = true
        Log.i(TAG, "Login is paused" + pageHidden.toString())
    }

    /**
     * Each resume clears pageHidden and puts focus back on the email field.
     */
    override fun onResume() {
        super.onResume()
        pageHidden = false
        emailInput?.requestFocus()
    }


    /**
     * Releasing the binding here ends binding!! access; navigation tracking is closed to mirror
     * its start in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        QoeSdk.getInstance()?.navigationTracker?.endNavigation(activity as NetflixActivity, AppView.login)
    }

    /**
     * The country is matched by its code ignoring case, so "us" finds "US". firstOrNull gives null
     * when no country matches. A missing dialling code or name becomes an empty string before
     * formattedCountryCode is read, and the result is null when the list is null.
     */
    private fun updateCountryCode(countryCode: String) {
        selectedCountryIsoCode = countryCode
        selectedCountryCode = sharedViewModel.countries.value?.firstOrNull { countryCode.equals(it.code, ignoreCase = true) }
                ?.let { phoneCode -> PhoneCode(phoneCode.code, phoneCode.phoneCodePrefix ?: "", phoneCode.name?.value ?: "") }
                ?.let { selectedCountry -> selectedCountry.getFormattedCountryCode() }
        countryFlagPicker?.updateFlag(countryCode)
    }

    /**
     * Logs a back-button navigation, passes the flow to the view model, then dismisses the dialog.
     */
    private fun onBackPressedFlow() {
        Logger.endSession(Logger.startSession(
            Navigate(
                AppView.backButton,
                AppView.login,
                null,
                null
            )
        ))

        sharedViewModel.handleLoginBack(backPressFlow)
        dismiss()
    }

    fun reset() {
        setLoading(isLoading = false)
    }

    /**
     * Overrides the node's text and hint so assistive services read the error message together
     * with the field label instead of the typed content.
     */
    class LoginErrorAccessibilityDelegate(private val errorText: String, private val hintText: String) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    companion object {
        const val TAG = "LoginFragment_TAG"
        /**
         * Argument keys are prefixed with TAG so they stay distinct from other keys in the same
         * bundle.
         */
        private const val ARG_KEY_FILL_IN_EMAIL = "${TAG}ARG_KEY_FILL_IN_EMAIL"
        private const val ARG_KEY_FILL_IN_PWD = "${TAG}ARG_KEY_FILL_IN_PWD"
        private const val ARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"
        const val LOGIN_HELP_URL = "https://www.netflix.com/loginhelp?netflixsource=android"
        /**
         * The same minimum is applied both by the click handler and by validateAndSignIn.
         */
        const val MIN_PASSWORD_CHARS = 4

        private fun getEmailArg(bundle: Bundle): String? {
            return bundle.getString(ARG_KEY_FILL_IN_EMAIL)
        }

        private fun getPasswordArg(bundle: Bundle): String? {
            return bundle.getString(ARG_KEY_FILL_IN_PWD)
        }

        /**
         * A missing key falls back to NONE's name; a stored name that is not an enum constant
         * makes valueOf throw IllegalArgumentException.
         */
        private fun getBackPressFlowArg(bundle: Bundle): LoginBackPressFlow {
            return LoginBackPressFlow.valueOf(bundle.getString(ARG_KEY_BACK_PRESS_FLOW, LoginBackPressFlow.NONE.name))
        }

        /**
         * All three keys are always written, including null strings, so the getters above see
         * either the value or null.
         */
        fun newInstance(
            fillInEmail: String? = null,
            fillInPwd: String? = null,
            backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
        ): LoginDialogFragment {
            return LoginDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_FILL_IN_EMAIL, fillInEmail)
                    putString(ARG_KEY_FILL_IN_PWD, fillInPwd)
                    putString(ARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
                }
            }
        }

    }
}
