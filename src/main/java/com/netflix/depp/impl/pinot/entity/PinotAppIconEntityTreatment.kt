/*
 * Renders an app icon entity as an AppIconTile built from the fragment's nested icon content,
 * reports taps to the host as click UiEvents, and adds a test tag made from the element id and
 * position.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.DeppHost
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.tile.AppIconTile
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun PinotAppIconEntityTreatment(
    host: DeppHost,
    entity: ServerElementEntityData.AppIcon,
    modifier: Modifier = Modifier
) {
    val fragment = entity.fragment
    // Nothing is drawn when the icon or its content is null; a missing title becomes an empty
    // string, other missing fields pass on as null, and only the first tag's name is used.
    fragment.appIcon?.content?.run {
        AppIconTile(
            details?.title ?: "",
            metadata?.summary?.text,
            fragment.appIcon.iconArtwork?.image?.imageFragment?.url,
            details?.tags?.firstOrNull()?.displayName,
            { host.onUiEvent(UiEvent(entity, UiEvent.Type.Click)) },
            modifier.withTestTag("PinotAppIconEntityTreatment_s:${entity.element.id}_r:${entity.position}")
        )
    }
}
