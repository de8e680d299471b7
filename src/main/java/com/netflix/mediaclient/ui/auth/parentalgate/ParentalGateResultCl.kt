/*
 * The parental gate's outcome in the form its client-logging end event carries: whether the
 * player passed the gate.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.games.player.access.ParentalGateResult

fun ParentalGateResult.toClResult(): Boolean = passed
