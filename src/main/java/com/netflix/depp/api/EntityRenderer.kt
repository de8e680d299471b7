/*
 * Draws one entity of a section.
 */
package com.netflix.depp.api

import androidx.compose.runtime.Composable

interface EntityRenderer {
    @Composable
    fun RenderEntity(context: RenderContext, entity: ElementData<*>)
}
