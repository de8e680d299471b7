/*
 * The outcome of a registration configuration fetch, as GameUserManagerImpl hands it on: the
 * status, the game trial status at that moment and the configuration data (null on failure).
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

data class RegistrationConfigResult(
    val status: Status,
    val gameTrialStatus: NGP_GameTrialStatus?,
    val response: NgpRegistrationConfigurationMutation.Data?,
)
