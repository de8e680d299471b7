/*
 * Describes one entry in the sheet's dropdown: its action, label resource, icon, and the UI event
 * plus optional CL event sent on click.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.socials.events.SocialsListClEvent
import com.netflix.games.social.ui.socials.events.SocialsListUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * By default a click leaves the sheet open and ends the flow after dismissal.
 */
internal data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialsListUiEvent,
    val socialsListClEventOnClicked: SocialsListClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false,
    val endOfFlowAfterDismiss: Boolean = true,
)
