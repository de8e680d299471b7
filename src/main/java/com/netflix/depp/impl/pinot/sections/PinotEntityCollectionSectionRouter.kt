/*
 * Dispatches each kind of server section to its own composable, for both standalone rendering and
 * insertion into an outer lazy list. Render chooses the composable by subtype and skips
 * entity-list, inline-list and paginated sections whose item collections are empty. addItems lets
 * inline-list and paginated sections add their own rows and report their own SectionResult. The
 * other kinds are wrapped in one lazy item that calls back into Render.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.SectionRenderer
import com.netflix.depp.api.SectionResult
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

class PinotEntityCollectionSectionRouter: SectionRenderer<ServerElementSectionData> {

    @Composable
    override fun Render(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData,
        modifier: Modifier
    ) {
        // Single-item and custom sections always render, because they have no collection to check
        // for emptiness.
        when (section) {
            is ServerElementSectionData.EntityListSectionData -> {
                if (section.items.isNotEmpty()) {
                    EntityListSection(renderer, context, section)
                }
            }
            is ServerElementSectionData.InlineListSectionData -> {
                if (section.entities.isNotEmpty()) {
                    InlineListSection(renderer, context, section)
                }
            }
            is ServerElementSectionData.PaginatedSectionData -> {
                if (section.items.isNotEmpty()) {
                    PaginatedSection(renderer, context, section)
                }
            }
            is ServerElementSectionData.SingleItemSectionData -> {
                SingleItemSection(renderer, context, section)
            }
            is ServerElementSectionData.CustomSectionData -> {
                CustomSection(renderer, context, section)
            }
        }
    }

    override fun addItems(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData,
        scope: LazyListScope,
        modifier: Modifier
    ): SectionResult {
        // As an expression, this when must cover every subtype, so adding a new section kind fails
        // to compile until it is routed here.
        return when (section) {
            is ServerElementSectionData.InlineListSectionData -> {
                scope.inlineListSectionItems(renderer, context, section)
            }
            is ServerElementSectionData.PaginatedSectionData -> {
                // Unlike Render, this path does not check for empty items, so a paginated section
                // with no items still adds its header row.
                scope.paginatedSectionItems(renderer, context, section)
            }
            is ServerElementSectionData.EntityListSectionData,
            is ServerElementSectionData.CustomSectionData,
            is ServerElementSectionData.SingleItemSectionData -> {
                // A fixed contentType string lets every wrapped section share compositions with
                // the others, whatever their subtype.
                scope.item(contentType = "PinotEntityCollectionSectionRouter") {
                    SectionItem(renderer, context, section)
                }
                // A wrapped section never asks for another page, so it always reports Complete.
                SectionResult.Complete
            }
        }
    }

    @Composable
    private fun LazyItemScope.SectionItem(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData
    ) {
        // Goes back through Render, so an empty entity list here becomes an item with no content.
        Render(renderer, context, section, Modifier)
    }

}
