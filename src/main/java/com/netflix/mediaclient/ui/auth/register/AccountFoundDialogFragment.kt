/*
 * Shows a dialog that either offers a choice after a server error or asks a returning account
 * holder to confirm and continue. The lazy uiModel picks its source: a parcelable error event in
 * the arguments if present, otherwise the view model's returning account. Reading uiModel also
 * assigns the click callbacks, so it must first be read after onCreateView has set viewModel and
 * before any button can be clicked; onViewCreated does both. A button click runs its callback and
 * dismisses the dialog when the callback returns true. Navigation tracking starts in onCreateView
 * and stops in onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AccountFoundBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk

class AccountFoundDialogFragment : NetflixDialogFragment() {
    private var _binding: AccountFoundBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * NullPointerException.
     */
    private val binding: AccountFoundBinding get() = _binding!!

    // Built from the server error passed in the arguments, or else from the returning account
    private val uiModel: UiModel by lazy(LazyThreadSafetyMode.NONE) {
        // The key read here must match the one written in newInstance.
        arguments
            ?.run { getParcelable<SdkAuthViewModel.Event.ShowServerErrorWithChoice>("fragment:key:model") }
            ?.let { model ->
                primaryCallback = { launchLogin(model) }
                // The secondary button only closes the dialog.
                secondaryCallback = { true }
                // The event's secondary action labels the primary button, and its dismiss action
                // labels the secondary button.
                UiModel(
                    title = model.title,
                    description = model.message,
                    primaryAction = model.secondaryAction,
                    secondaryAction = model.dismissAction,
                )
            }
            ?: viewModel.getReturningAccount()
                .also { primaryCallback = { confirmAccountFound() } }
                .let { account ->
                    UiModel(
                        title = account?.title?.locValue?.value,
                        description = account?.description?.locFormattedValue?.value,
                        primaryAction = account?.`continue`?.label?.locValue?.value,
                        secondaryAction = null
                    )
                }
    }

    /**
     * Stays null in the returning-account case, where the secondary button is hidden because
     * secondaryAction is null.
     */
    private var secondaryCallback: (() -> Boolean)? = null

    /**
     * Assigned only as a side effect of the first uiModel read; a click before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var primaryCallback: () -> Boolean
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        QoeSdk.getInstance()?.navigationTracker
            ?.startNavigation(activity as NetflixActivity, AppView.returningAccount, null)
        _binding = AccountFoundBinding.bind(
            inflater.inflate(R.layout.account_found_layout, container, false)
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val activity = requireActivity()
        // Scoped to the activity, so the dialog shares the activity's SdkAuthViewModel instance
        // and its returning account and flow key.
        viewModel = ViewModelProvider(
            activity,
            SdkAuthViewModelFactory(activity)
        )[SdkAuthViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            primaryButton.setOnClickListener(::onPrimaryClick)
            secondaryButton.setOnClickListener(::onSecondaryClick)
            signOutButton.setOnClickListener(::onSignOutClick)

            titleText.text = uiModel.title
            // The description may carry HTML formatting.
            descriptionText.text = Html.fromHtml(uiModel.description.orEmpty(), Html.FROM_HTML_MODE_COMPACT)

            // A null label leaves the layout's own button text.
            uiModel.primaryAction
                ?.let(primaryButton::setText)

            secondaryButton.apply {
                text = uiModel.secondaryAction
                isVisible = uiModel.secondaryAction != null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the dialog window keeps its transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no view after it is destroyed.
        _binding = null
        QoeSdk.getInstance()?.navigationTracker
            ?.endNavigation(activity as NetflixActivity, AppView.returningAccount)
    }

    private fun onPrimaryClick(view: View) {
        if (primaryCallback()) {
            dismiss()
        }
    }

    private fun onSecondaryClick(view: View) {
        if (secondaryCallback?.invoke() == true) {
            dismiss()
        }
    }

    private fun onSignOutClick(view: View) {
        viewModel.handleSignOut()
    }

    /**
     * Always returns true, so the dialog closes. The Navigate session is opened and closed at once
     * just to log the continue tap; confirmation only runs when flowKey is non-null.
     */
    private fun confirmAccountFound() = true.also {
        val sessionId = Logger.INSTANCE.startSession(
            Navigate(AppView.continueButton, AppView.returningAccount, null, null)
        )
        Logger.INSTANCE.endSession(sessionId)
        viewModel.getFlowKey()?.let(viewModel::handleConfirmAccountFound)
    }

    /**
     * Hands the event's email and password to the login screen, then returns true so this dialog
     * closes.
     */
    private fun launchLogin(
        model: SdkAuthViewModel.Event.ShowServerErrorWithChoice
    ) = true.also {
        (requireActivity() as SdkAuthActivity).launchLoginScreen(
            model.emailToPass,
            model.pwdToPass,
            backPressFlow = LoginBackPressFlow.BACK_TO_DISMISS
        )
    }

    private data class UiModel(
        val title: String?,
        val description: String?,
        val primaryAction: String?,
        val secondaryAction: String?,
    )

    companion object {
        const val TAG = "AccountFoundDialogFragment_TAG"

        fun newInstance(event: SdkAuthViewModel.Event.ShowServerErrorWithChoice) =
            AccountFoundDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("fragment:key:model", event) }
            }
    }
}
