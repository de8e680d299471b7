/*
 * Shows a dialog that collects a PIN for the profile whose id arrives in the fragment arguments,
 * and hands the PIN to a view model scoped to the host activity. Typing and the editor action
 * drive submission, while the public handlePinError and showProgress let outside code switch the
 * dialog between waiting, error and retry states. Two flags track whether the spinner and error
 * icon are visible so that later edits can react. Dismissing the dialog hides the keyboard and
 * cancels the pending selection in the view model.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

class ProfilePinDialogFragment : AppCompatDialogFragment() {
    private var binding: PinDialogBinding? = null
    private var profileId: String? = null
    private var viewModel: ProfilePinViewModel? = null
    private var errorMessage: NetflixTextView? = null
    private var errorIcon: ImageView? = null
    private var pinInput: EditText? = null
    private var progressBar: ProgressBar? = null
    private val logger: ErrorReporter = ErrorReporter(DefaultClLogger())
    /**
     * Set only through showProgress; true while the spinner replaces the input.
     */
    private var isProgressShown: Boolean = false
    /**
     * Set by handlePinError and showErrorIcon, and read by the text watcher so that the icon is
     * hidden on the first edit after an error.
     */
    private var isErrorShown: Boolean = false

    companion object {
        const val TAG: String = "ProfilePinDialogFragment_TAG"
        /**
         * The profile id is appended directly to this base, so id "abc" yields the base followed
         * by "abc".
         */
        private const val PROFILE_LOCK_URL: String = "http://www.streaming.example/profiles/lock/"
        private const val PROFILE_ID_KEY: String = "profileId"

        /**
         * The id travels in the arguments bundle rather than a constructor, so the framework can
         * restore it when it recreates the fragment.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            return ProfilePinDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PROFILE_ID_KEY, profileId)
                }
            }
        }

        private fun openProfileLock(
            @Suppress("UNUSED_PARAMETER") view: View,
            dialogFragment: ProfilePinDialogFragment,
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PROFILE_LOCK_URL + dialogFragment.profileId))
            dialogFragment.activity?.let {
                // Starts nothing when no installed app can handle the view intent, which avoids an
                // ActivityNotFoundException.
                if (intent.resolveActivity(it.packageManager) != null) {
                    dialogFragment.startActivity(intent)
                }
            }
        }

        private fun onPinFocusChanged(dialogFragment: ProfilePinDialogFragment, input: EditText) {
            // The 100 ms delay lets the window settle its focus before the keyboard is requested,
            // and hasFocus is captured when focus changes, so losing focus never shows the
            // keyboard.
            input.setOnFocusChangeListener { _, hasFocus ->
                input.postDelayed({
                    if (hasFocus) {
                        dialogFragment.showKeyboard(input)
                    }
                }, 100)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pinDialogBinding = PinDialogBinding.bind(inflater.inflate(R.layout.pin_dialog, container, false))
        this.binding = pinDialogBinding
        profileId = arguments?.getString(PROFILE_ID_KEY)
        activity?.let {
            // Scoped to the activity, so the host shares this instance; without an activity the
            // view model stays null and submissions do nothing.
            viewModel = ViewModelProvider(it, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        }

        pinInput = pinDialogBinding.pinInput
        progressBar = pinDialogBinding.dialogPinProgressSpinner
        errorIcon = pinDialogBinding.pinIcInputError
        errorMessage = pinDialogBinding.pinMessage
        pinDialogBinding.pinForgot.setOnClickListener { openProfileLock(it, this) }
        initEditTextListeners()
        focusPinInput()
        return pinDialogBinding.root
    }

    private fun initEditTextListeners() {
        pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Null text becomes an empty string, so its length is 0 and nothing is submitted.
                val pin = v.text?.toString().orEmpty()
                // "123" returns false and leaves the editor action to default handling; "1234" or
                // longer submits and consumes the action.
                if (longEnoughToManuallySubmit(pin.length)) {
                    processUserInputPin(pin)
                    return true
                }
                return false
            }
        })
        pinInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Hide the error icon as soon as the user edits the PIN again
                if (isErrorShown) {
                    showErrorIcon(false)
                }
            }
        })
    }

    private fun processUserInputPin(pin: String) {
        // Without a profile id from the arguments, nothing is sent.
        profileId?.let { viewModel?.selectProfile(it, pin) }
    }

    private fun showErrorIcon(show: Boolean) {
        isErrorShown = show
        errorIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun longEnoughToManuallySubmit(length: Int): Boolean {
        return length >= 4
    }

    /**
     * Clears and re-enables the input, shows the error text and icon, removes the spinner,
     * refocuses, then reports the status. Because isErrorShown becomes true, the next edit hides
     * the icon.
     */
    fun handlePinError(status: Status) {
        pinInput?.text?.clear()
        pinInput?.isEnabled = true
        errorMessage?.setText(R.string.label_pin_error)
        isErrorShown = true
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusPinInput()
        logger.reportStatus(ErrorType.identity, status)
    }

    fun showProgress(show: Boolean) {
        isProgressShown = show
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the input's space in the layout, so the dialog keeps
        // its size while the spinner shows.
        pinInput?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    private fun inputMethodManager(): InputMethodManager? {
        // Returns null once the fragment is detached from its activity.
        return activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    }

    private fun showKeyboard(input: EditText) {
        inputMethodManager()?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun focusPinInput() {
        val input = pinInput ?: return
        // An already focused field fires no focus change, so the keyboard is shown directly.
        // Otherwise the listener is installed before requestFocus so that it sees the change.
        if (input.isFocused) {
            showKeyboard(input)
        } else {
            onPinFocusChanged(this, input)
            input.requestFocus()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard while the view's window token still exists, before the dialog is torn
        // down.
        pinInput?.let { inputMethodManager()?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
        // Tells the shared view model the PIN attempt is abandoned.
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; the other view fields keep their references.
        binding = null
    }
}
