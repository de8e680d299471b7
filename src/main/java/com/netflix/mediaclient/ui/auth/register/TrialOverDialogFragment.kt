/*
 * Shows the end-of-trial dialog, whose only action is the confirm button. Pressing it logs a
 * navigation from the confirm button to the limited-access-end view, passes the continue action to
 * the shared auth view model and dismisses the dialog. The view model comes from the
 * activity-scoped ViewModelProvider, so this dialog shares one instance with the other fragments
 * of that activity.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.TrialOverLayoutBinding

class TrialOverDialogFragment() : NetflixDialogFragment() {

    companion object {
        val TAG = "AccountFoundDialogFragment_TAG"
    }
    /**
     * Assigned in onCreateView, so it is set before any click handler can read it.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` reads depend on that window.
     */
    private var binding: TrialOverLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.trial_over_layout, container, false)
        binding = TrialOverLayoutBinding.bind(view)
        // The same transparent background is set again in onResume, so it is applied again each
        // time the dialog resumes.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val activity = requireActivity()
        val factory = SdkAuthViewModelFactory(activity)
        viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.confirmButton.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onConfirmClick(fragment: TrialOverDialogFragment, view: View) {
        // A session is started and ended at once, which records the navigation as a single event
        // with no duration.
        val sessionId = Logger.startSession(Navigate(AppView.confirmButton, AppView.limitedAccessEnd, null, null))
        Logger.endSession(sessionId)
        // requireContext is read before dismiss, while the fragment is still attached; it throws
        // once the fragment is detached.
        fragment.viewModel.handleTrialOverContinue(fragment.requireContext())
        fragment.dismiss()
    }

}
