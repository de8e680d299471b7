/*
 * The game details page that GdpActivity hosts. It asks GdpViewModel for the game's details page
 * and shows a progress ring while it loads, the game's name and synopsis once it arrives, and the
 * error when the load fails.
 */
package com.netflix.mediaclient.ui.gdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoFactory
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory

class GdpFragment : Fragment() {
    private val viewModel: GdpViewModel by viewModels {
        GdpViewModelFactory(DiscoveryRepoFactory.create(), requireArguments().getInt(GAME_ID), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                when (val page = state) {
                    is Async.Success -> Column(Modifier.verticalScroll(rememberScrollState())) {
                        Synopsis(title = page().gameName, body = page().synopsis)
                    }
                    is Async.Fail -> Synopsis(title = "", body = page.error.toString())
                    else -> HawkinsCircularProgress()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.state.value is Async.Uninitialized) viewModel.fetchGame()
    }

    companion object {
        private const val GAME_ID = "gameId"

        // The page loads by game id alone; the source and the tile's tracking info are the
        // activity's, which logs the screen.
        fun newInstance(gameId: Int, source: String?, trackingInfo: GameTrackingInfo?): GdpFragment =
            GdpFragment().apply { arguments = bundleOf(GAME_ID to gameId) }
    }
}
