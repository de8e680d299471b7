/*
 * Holds the current game's title and the buttons derived from its optional top section.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton

data class CurrentGame(
    val title: String,
    private val topSection: ServerElementSectionData.SingleItemSectionData? = null,
) {

    /**
     * A null anywhere in the chain gives the three default buttons; null items are dropped, but an
     * empty list stays empty.
     */
    val buttons: List<PinotHawkinsButton> =
        topSection?.data?.pinotSingleItemSection?.entity?.pinotUIEntity?.pinotPlayGameBillboardEntityTreatment?.buttons?.mapNotNull {
            it?.pinotButton?.pinotHawkinsButton
        } ?: getDefaultButtonList()
}
