/*
 * Helpers that read a map from SocialAction to OperationOutcome and treat a null map like an empty
 * one.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * Returns true for a null or empty map, or when no value is Unset. For example, {A: Pending, B:
 * Success} gives true and {A: Unset} gives false.
 */
fun ImmutableMap<SocialAction, OperationOutcome<Unit>>?.allNotSet(): Boolean =
    this.isNullOrEmpty() || this.values.all { it != OperationOutcome.Unset }

fun ImmutableMap<SocialAction, OperationOutcome<Unit>>?.noneSuccess(): Boolean =
    this.isNullOrEmpty() || this.values.none { it is OperationOutcome.Success }

/**
 * A null map or an absent action yields Pending, not Unset.
 */
fun ImmutableMap<SocialAction, OperationOutcome<Unit>>?.outcomeFor(action: SocialAction): OperationOutcome<Unit> =
    this?.get(action) ?: OperationOutcome.Pending
