/*
 * Builds GdpViewModel instances for a ViewModelProvider, giving each one a freshly generated
 * random UUID along with the fixed repository, game id and metadata UUID.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Subclasses or other types fail this check and fall through to the exception. The
            // cast to T is unchecked because T is erased at runtime.
            modelClass.isAssignableFrom(GdpViewModel::class.java) -> {
                GdpViewModel(
                    discoveryRepo,
                    gameId,
                    UUID.randomUUID().toString(),
                    sharedMetadataUUID
                ) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
