/*
 * Shows a dialog that asks the user to accept trial terms. It fills its header, legal text,
 * subtitle, bullets and button label from the order held by the shared view model, and hides each
 * view whose text is missing. Each consent in the order becomes a checkbox row, and its checked
 * state is kept in consentStates by consent key. Every checkbox change calls refreshButtonState,
 * which enables the accept button only when the gating consents are true. Accepting sends all
 * stored states with the flow key and then dismisses the dialog, and onCreateView must run first
 * because it sets binding and viewModel.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.SeparatorConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AgreementBinding
import com.netflix.nfgsdk.databinding.ConsentViewBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk

class ConfirmTrialDialogFragment() : NetflixDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every `binding!!` below assumes the
     * view still exists.
     */
    private var binding: AgreementBinding? = null
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Maps each consent key to its checked state. It is seeded from the order's initial values and
     * updated by the checkbox listeners, a duplicate key overwrites the earlier entry, and the
     * whole map is what confirm sends.
     */
    private val consentStates = mutableMapOf<String, Boolean>()
    /**
     * Non-null only when the order has a primary consent. Once its stored state is true,
     * refreshButtonState marks every other consent as accepted too.
     */
    private var primaryConsent: ModeFields.PrimaryConsent? = null
    /**
     * Consents that must all be true before the button is enabled. Null or empty means nothing is
     * gated here.
     */
    private var consentItems: List<ModeFields.Consent1>? = null

    companion object {
        val TAG = "ConfirmTrialDialogFragment_TAG"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logs the view only when the QoE manager and its metrics exist. The cast requires the
        // host activity to be a NetflixActivity.
        QoeSdk.getInstance()?.navigationTracker?.startNavigation(
            this.activity as NetflixActivity,
            AppView.agreeTrialTermsOfUse,
            null
        )
        // Ends the session kept in NextButtonSessionIdHolder, then clears the holder.
        Logger.endSession(NextButtonSessionIdHolder.getSessionId())
        NextButtonSessionIdHolder.setSessionId(null)
        binding = AgreementBinding.bind(
            inflater.inflate(R.layout.confirm_trial_layout, container, false)
        )
        // Transparent window background behind the dialog layout
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val activity = requireActivity()
        val factory = SdkAuthViewModelFactory(activity)
        // The view model is scoped to the activity, so this returns the instance stored there,
        // together with the order and flow key it holds.
        viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order may be null. Every field below is null-checked, so a null order hides all the
        // optional views.
        val order = viewModel.getOrderConfirm()
        setWidthPercent(90, 740)

        binding!!.primaryButton.setOnClickListener { confirm() }

        // A blank header counts as absent, so "  " hides the header view.
        val headerText = order?.title?.locValue?.value
            ?.takeIf { it.isNotBlank() }

        if (headerText != null) {
            binding!!.header.text = headerText
            binding!!.header.visibility = View.VISIBLE
        } else {
            binding!!.header.visibility = View.GONE
        }
        binding!!.agree.visibility =
            if (order?.description?.locFormattedValue?.value != null) View.VISIBLE else View.GONE
        order?.description?.locFormattedValue?.value?.let {
            // The legal text arrives as HTML and is rendered in compact mode.
            val html = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            binding!!.agree.text = html
        }

        binding!!.subHeader.visibility =
            if (order?.disclaimer?.locValue?.value != null) View.VISIBLE else View.GONE
        order?.disclaimer?.locValue?.value?.let {
            binding!!.subHeader.text = it
        }

        binding!!.primaryButton.visibility =
            if (order?.accept?.label?.locValue?.value != null) View.VISIBLE else View.GONE
        order?.accept?.label?.locValue?.value?.let {
            binding!!.primaryButton.text = it
        }

        binding!!.footer.visibility =
            if (order?.footerLines?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // Joins all bullet texts into one view using the shared list separator.
        order?.footerLines?.let {
            binding!!.footer.text = it.map {
                it.locValue.value
            }.joinToString(SeparatorConstants.LIST_SEPARATOR)
            binding!!.footer.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding!!.privacy.setOnClickListener { viewModel.handlePrivacy(order?.privacyStatementURL) }
        binding!!.terms.setOnClickListener { viewModel.handleTerms(order?.termsOfUseURL) }
        binding!!.signOut.setOnClickListener { viewModel.handleSignOut() }

        // Builds the primary consent row from its own layout and binding.
        order?.primaryConsent?.let { primary ->
            primaryConsent = primary

            val binding = ConsentViewBinding.bind(
                layoutInflater.inflate(R.layout.primary_consent_view, null, false)
            )
            val row = binding.rootView
            binding.consentCheckbox.isChecked = primary.consentFields.isPreChecked
            binding.consentCheckbox.tag = primary.consentFields.consentKey
            // The listener is attached after isChecked is set, so the initial value does not fire
            // it; that is why the state is seeded by hand below.
            binding.consentCheckbox.setOnCheckedChangeListener { cb, isChecked ->
                consentStates[cb.tag as String] = isChecked
                refreshButtonState()
            }
            consentStates[primary.consentFields.consentKey] = primary.consentFields.isPreChecked

            binding.consentText.text = primary.consentFields.label?.locValue?.value

            this.binding!!.consents.addView(row)

            // An empty consents list makes the primary consent the only gating item, even when it
            // is not marked required. A null list leaves consentItems null instead.
            if (order?.consents?.isEmpty() == true) {
                consentItems = listOf(
                    ModeFields.Consent1(
                        "", ConsentFields(
                            primary.consentFields.consentKey, primary.consentFields
                                .required, primary.consentFields.label, primary.consentFields
                                .isPreChecked
                        )
                    )
                )
            }
            // Sets the button's initial enabled state from the seeded values.
            refreshButtonState()
        }

        order?.consents?.takeIf { it.isNotEmpty() }?.let {
            // Only required consents gate the button. Optional ones still get rows, and their
            // states are still sent.
            consentItems = it.filter { consent ->
                consent.consentFields.required
            }

            it.forEach { consent ->
                val binding = ConsentViewBinding.inflate(layoutInflater)
                val row = binding.rootView

                binding.consentCheckbox.isChecked = consent.consentFields.isPreChecked
                binding.consentCheckbox.tag = consent.consentFields.consentKey
                binding.consentCheckbox.setOnCheckedChangeListener { cb, isChecked ->
                    consentStates[cb.tag as String] = isChecked
                    refreshButtonState()
                }
                consentStates[consent.consentFields.consentKey] = consent.consentFields.isPreChecked

                binding.consentText.text = consent.consentFields.label?.locValue?.value
                this.binding!!.consents.addView(row)
            }

            refreshButtonState()
        }
    }

    private fun refreshButtonState() {
        // Setting a row checked fires its listener, which calls this method again. That recursion
        // stops because re-checking a box that is already checked does not fire the listener.
        primaryConsent?.let { primary ->
            if (consentStates.containsKey(primary.consentFields.consentKey) && consentStates[primary.consentFields.consentKey] == true) {
                for (child in binding!!.consents.children) {
                    // Any child that the row binding cannot bind to is skipped, and the exception
                    // is ignored.
                    try {
                        ConsentViewBinding.bind(child).consentCheckbox.isChecked = true
                    } catch (e: Exception) {
                    }
                }

                // Also mark every stored consent as accepted
                consentStates.keys.forEach { key ->
                    consentStates[key] = true
                }
            }
        }

        // Example: consentItems [a, b] with a=true and b=false gives false, so the button stays
        // disabled until b is checked.
        val allRequiredAccepted = consentItems.isNullOrEmpty() ||
                consentItems?.all {
                    consentStates.containsKey(it.consentFields.consentKey) &&
                            consentStates[it.consentFields.consentKey] == true
                } == true

        // The primary consent passes when it is absent, when it is not required, or when its
        // stored state is true.
        val primaryOk =
            primaryConsent == null ||
                    !primaryConsent!!.consentFields.required ||
                    consentStates[primaryConsent!!.consentFields.consentKey] == true

        binding!!.primaryButton.isEnabled = allRequiredAccepted && primaryOk
    }


    override fun onResume() {
        super.onResume()
        // The transparent window background is applied again on every resume.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Ends the QoE view logged in onCreateView. The cast again requires a NetflixActivity.
        QoeSdk.getInstance()?.navigationTracker?.endNavigation(
            this.activity as NetflixActivity,
            AppView.agreeTrialTermsOfUse
        )
    }

    /**
     * With a null flow key nothing is sent, but the dialog is still dismissed because `also` runs
     * on the null result. The Navigate session is started and ended at once to log the click, and
     * every stored consent is sent, including optional ones and ones forced true by the primary.
     */
    private fun confirm() = viewModel.getFlowKey()?.let { flowKey ->
        val session = Logger.startSession(
            Navigate(
                AppView.acceptButton,
                AppView.agreeTrialTermsOfUse,
                null,
                null
            )
        )
        Logger.endSession(session)
        viewModel.handleConfirmTrial(
            flowKey,
            NGPSignupAccountConfirmInputFields(
                Optional.presentIfNotNull(consentStates.entries.map {
                    ConsentInput(it.key, it.value)
                })
            )
        )
    }
        .also { dismiss() }
}
