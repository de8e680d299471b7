/*
 * Renders a standard box shot entity as a BoxArtTile using the standard box shot artwork, reports
 * taps to the host as click UiEvents, and adds a test tag made from the element id and position.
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
internal fun PinotStandardBoxShotEntityTreatment(
    host: DeppHost,
    entity: ServerElementEntityData.StandardBoxShot,
    modifier: Modifier = Modifier
) {
    val fragment = entity.fragment
    // Nothing is drawn when any step of the artwork URL chain is null; the title falls back to an
    // empty string.
    fragment.standardBoxShot?.artwork?.image?.imageFragment?.url?.let { imageUrl ->
        BoxArtTile(
            fragment.standardBoxShot?.details?.titleInfo?.titleFragment?.title ?: "",
            imageUrl,
            { host.onUiEvent(UiEvent(entity, UiEvent.Type.Click)) },
            modifier.withTestTag(
                "PinotStandardBoxshotEntityTreatment:${entity.element.id}_r:${entity.position}"
            )
        )
    }
}
