/*
 * Starts a lifecycle-scoped coroutine that hands each view-model navigation event to a collector
 * bound to this fragment.
 */
package com.netflix.mediaclient.ui.auth.login

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun LoginDialogFragment.collectNavigation() {
    lifecycleScope.launch {
        viewModel.navigateTo.collect(NavigationEventCollector(this@collectNavigation))
    }
}
