/*
 * Renders a gallery section as a full-width lazy column with a header, the entities three per row
 * and an optional footer. GallerySection owns the list state and passes it to ScrollObserver after
 * the column. galleryColumnContent fills the column through gallerySectionItems, whose returned
 * outcome decides whether a footer item is appended after the rows.
 */
package com.netflix.depp.impl.pinot.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.SectionOutcome
import com.netflix.depp.impl.footer.SectionFooter
import com.netflix.depp.impl.pinot.gallery.header.SectionHeader
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.scroll.ScrollObserver

@Composable
fun GallerySection(renderer: EntityRenderer, context: RenderContext, section: ServerElementSectionData.Gallery) {
    // The remembered state is shared by the column and the scroll observer, so both see the same
    // scroll position.
    val listState = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
        galleryColumnContent(renderer, context, section, this)
    }
    ScrollObserver.Observe(context, section, listState)
}

private fun galleryColumnContent(renderer: EntityRenderer, context: RenderContext, section: ServerElementSectionData.Gallery, scope: LazyListScope) {
    // The footer item is added after the header and all rows, so it is always the last item.
    if (gallerySectionItems(scope, renderer, context, section) == SectionOutcome.ShowFooter) {
        scope.item {
            GalleryFooterItem(section, this)
        }
    }
}

/**
 * Adds the section header and the entities in rows of three to [scope].
 * The result tells the caller whether a footer item should follow.
 */
fun gallerySectionItems(
    scope: LazyListScope,
    renderer: EntityRenderer,
    context: RenderContext,
    sectionData: ServerElementSectionData.Gallery,
): SectionOutcome {
    scope.item {
        GalleryHeaderItem(renderer, context, sectionData, this)
    }

    // Seven entities give rows of sizes 3, 3 and 1; no entities give no rows, leaving only the
    // header.
    val rowList = sectionData.entities.chunked(3)

    scope.items(
        count = rowList.size,
        contentType = {
            galleryRowContentType(rowList[it])
        },
        itemContent = { index ->
            val row = rowList[index]

            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                row.forEach {
                    // Equal weight gives each cell a third of the row width whatever the row
                    // holds, and propagateMinConstraints passes the cell's minimum size on to the
                    // rendered entity.
                    Box(modifier = Modifier.padding(bottom = 6.dp).weight(1f), propagateMinConstraints = true) {
                        renderer.RenderEntity(context, it)
                    }
                }
                // Empty cells keep the last row aligned to three columns
                repeat(3 - row.size) {
                    Box(modifier = Modifier.padding(bottom = 6.dp).weight(1f))
                }
            }
        }
    )

    // A null anywhere in this chain counts as no footer; a footer is shown only when the options
    // ask for one and the context has not suppressed footers.
    return if(sectionData.source().snapshot?.payload()?.section()?.options()?.hasFooter() == true) {
        if (!context.isFooterSuppressed()) SectionOutcome.ShowFooter else SectionOutcome.Default
    } else {
        SectionOutcome.Default
    }
}

@Composable
private fun GalleryHeaderItem(
    renderer: EntityRenderer,
    context: RenderContext,
    section: ServerElementSectionData.Gallery,
    scope: LazyItemScope
) {
    // The shared empty composable from GalleryLambdas is passed as the last argument.
    SectionHeader.Header(
        renderer,
        context,
        section,
        GalleryLambdas.emptyContent
    )
}

/**
 * Every row reports the same content type, so the lazy list may reuse one row's composition for
 * another.
 */
private fun galleryRowContentType(row: List<ServerElementEntityData>): Any = "GalleryRow"

@Composable
private fun GalleryFooterItem(
    section: ServerElementSectionData.Gallery,
    scope: LazyItemScope
) {
    SectionFooter.create().Content(section, Modifier)
}
