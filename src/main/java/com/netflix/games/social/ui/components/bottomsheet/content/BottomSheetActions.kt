/*
 * Holds the state of a sheet's primary and secondary buttons, where each button is optional and
 * can be enabled, in progress or succeeded, with a callback after success.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.hawkins.consumer.component.bottomsheet.BottomSheetPrimaryAction
import com.netflix.hawkins.consumer.component.bottomsheet.BottomSheetSecondaryAction

/**
 * With defaults, both buttons are absent but enabled and idle; only the secondary button has a
 * visibility flag, and it starts as true.
 */
internal data class BottomSheetActions(
    val primaryAction: BottomSheetPrimaryAction? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val primaryActionActionAfterSuccess: (() -> Unit)? = null,

    val secondaryAction: BottomSheetSecondaryAction? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
    val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    val secondaryActionVisible: Boolean = true,
)
