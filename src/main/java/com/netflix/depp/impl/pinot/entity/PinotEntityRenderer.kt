/*
 * Sends each server entity to the composable for its variant (app icon, box shot or standard box
 * shot) and passes the host and modifier through unchanged; the render context is never read.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.DeppHost
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

internal class PinotEntityRenderer: ElementRenderer<ServerElementEntityData> {
    @Composable
    override fun Content(
        context: RenderContext,
        host: DeppHost,
        entity: ServerElementEntityData,
        modifier: Modifier
    ) {
        // Any entity type not matched by these branches renders nothing.
        when(entity) {
            is ServerElementEntityData.AppIcon -> {
                PinotAppIconEntityTreatment(host, entity, modifier)
            }
            is ServerElementEntityData.BoxShot -> {
                PinotBoxShotEntityTreatment(host, entity, modifier)
            }
            is ServerElementEntityData.StandardBoxShot-> {
                PinotStandardBoxShotEntityTreatment(host, entity, modifier)
            }
        }
    }
}
