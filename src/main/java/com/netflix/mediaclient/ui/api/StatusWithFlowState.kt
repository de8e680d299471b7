/*
 * The outcome of one sign-up step: its status and the sign-up flow state the server answered with,
 * if any.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

data class StatusWithFlowState(val status: Status, val flowState: SignupFlowState?)
