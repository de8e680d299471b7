/*
 * Renders a box shot entity as a BoxArtTile, reports taps to the host as click UiEvents, and adds
 * a test tag made from the element id and position.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.DeppHost
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.tile.BoxArtTile
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun PinotBoxShotEntityTreatment(
    host: DeppHost,
    entity: ServerElementEntityData.BoxShot,
    modifier: Modifier = Modifier
) {
    val fragment = entity.fragment
    val imageUrl = fragment.boxShot?.artwork?.image?.imageFragment?.url

    // Without an artwork URL the entity renders nothing, while a missing title only falls back to
    // an empty string.
    if (imageUrl != null) {
        BoxArtTile(
            fragment.boxShot?.details?.titleInfo?.titleFragment?.title ?: "",
            imageUrl,
            { host.onUiEvent(UiEvent(entity, UiEvent.Type.Click)) },
            modifier.withTestTag(
                "PinotBoxShotEntityTreatment:${entity.element.id}_r:${entity.position}"
            )
        )
    }
}
