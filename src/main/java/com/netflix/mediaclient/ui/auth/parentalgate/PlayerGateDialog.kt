/*
 * The player gate as a dialog over another SDK screen: where the platform's player gate config
 * lists the location, the player enters a birth year before the gated action runs; elsewhere the
 * action runs at once. PlayerGateViewModel judges the entries and counts failures; the dialog
 * closes on success, on the last failed attempt or on Close, and only success runs the action.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

class PlayerGateDialog : NetflixDialogFragment() {
    /** Not kept across recreation: a recreated dialog has no action to run and closes. */
    private var onPass: (() -> Unit)? = null
    private var viewModel: PlayerGateViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.player_gate_dialog, container, false)
        val config = playerGateConfig()
        val pass = onPass
        if (config == null || pass == null) {
            dismissAllowingStateLoss()
            return view
        }
        val model = ViewModelProvider(
            this,
            PlayerGateViewModel.Factory(PlayerGateCl(), arguments, config, object : PlayerGateViewModel.Listener {
                override fun onBirthYearValidated(birthYear: Int) = pass()

                override fun onDialogCanceled() {}
            })
        )[PlayerGateViewModel::class.java]
        viewModel = model
        isCancelable = false

        bindPlayerGateViews(view, viewLifecycleOwner, model) { dismiss() }
        if (savedInstanceState == null) {
            model.startNavigationLevel(requireActivity())
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity?.let { viewModel?.endNavigationLevel(it) }
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "PlayerGateDialog"
        /** Read back by PlayerGateViewModel.Factory from the arguments. */
        private const val ARG_LOCATION = "PlayerGateDialog_player_gate_location"

        /** The platform's player gate config, or null without a platform. */
        internal fun playerGateConfig(): PlayerGateConfig? =
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
                ?.getAgent(SdkConfigAgent::class.java)?.playerGateConfig()

        /**
         * Runs onPass at once when no config gates this location; otherwise shows the gate, which
         * runs onPass once a valid birth year is entered.
         */
        fun showIfConfigured(
            parentFragmentManager: FragmentManager,
            location: PlayerGateLocation,
            onPass: () -> Unit,
        ) {
            val config = playerGateConfig()
            if (config == null || location !in config.gateLocations) {
                onPass()
                return
            }
            PlayerGateDialog().apply {
                this.onPass = onPass
                arguments = bundleOf(ARG_LOCATION to location)
            }.show(parentFragmentManager, TAG)
        }
    }
}

/**
 * Wires the gate layout's views to [model]: each typed birth year goes to it, Close asks it to
 * dismiss, [close] runs on its dismiss event, and the message shows the attempts left after an
 * invalid entry. The dialog and the activity show the same gate this way.
 */
internal fun bindPlayerGateViews(root: View, owner: LifecycleOwner, model: PlayerGateViewModel, close: () -> Unit) {
    val context = root.context
    val message = ViewCompat.requireViewById<TextView>(root, R.id.player_gate_message)
    ViewCompat.requireViewById<EditText>(root, R.id.player_gate_birth_year).doAfterTextChanged {
        model.updateBirthYear(it?.toString().orEmpty(), context.getString(R.string.player_gate_invalid_entry))
    }
    ViewCompat.requireViewById<Button>(root, R.id.player_gate_close).setOnClickListener { model.onDismiss() }
    model.uiEvent.observe(owner) { event ->
        if (event is PlayerGateViewModel.Event.OnDismiss) close()
    }
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            model.viewState.collect { state ->
                val validation = state.validation
                message.text = if (validation is HawkinsInputPinCodeValidation.Invalid) {
                    context.getString(R.string.player_gate_attempts_left, validation.message, state.remainingAttempts)
                } else {
                    ""
                }
            }
        }
    }
}
