/*
 * Renders a paginated server section as a vertical lazy list: a header row, one row per item, an
 * empty trailing row and, when more pages can load, a loading row. PaginatedSection owns the list
 * state and passes that same state to PaginationEffect, so both work on one scroll position. The
 * row-building logic is split out as paginatedSectionItems so another lazy list can embed these
 * rows without creating its own column. Its SectionResult decides whether the loading row is
 * added.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.SectionResult
import com.netflix.depp.impl.loading.loadingIndicator
import com.netflix.depp.impl.paging.PaginationEffect
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.header.SectionHeader

@Composable
fun PaginatedSection(
    renderer: ElementRenderer,
    context: RenderContext,
    section: ServerElementSectionData.PaginatedSectionData
) {
    // Remembered across recompositions so the scroll position survives and can be handed to
    // PaginationEffect below.
    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState
    ) {
        paginatedSectionContent(renderer, context, section, this)
    }

    PaginationEffect(context, section, lazyListState)
}

private fun paginatedSectionContent(
    renderer: ElementRenderer,
    context: RenderContext,
    section: ServerElementSectionData.PaginatedSectionData,
    scope: LazyListScope
) {
    val status = scope.paginatedSectionItems(renderer, context, section)
    // Only HasMore adds the loading row; a Complete section ends at the empty trailing item.
    if (status == SectionResult.HasMore) {
        scope.item {
            LoadingItem(section)
        }
    }
}

@Composable
private fun LazyItemScope.LoadingItem(
    section: ServerElementSectionData.PaginatedSectionData
) {
    loadingIndicator().Content(section, Modifier)
}

fun LazyListScope.paginatedSectionItems(
    renderer: ElementRenderer,
    context: RenderContext,
    section: ServerElementSectionData.PaginatedSectionData
): SectionResult {
    // The header is always the first row, even when the section has no items.
    item {
        HeaderItem(renderer, context, section)
    }
    val items = section.items
    // contentType uses each item's entity fragment type, so rows of the same type can reuse each
    // other's compositions; items with no fragment all share the null type.
    items(
        count = items.size,
        contentType = {
            items[it].entityFragment?.type
        }
    ) { index ->
        Box(
            modifier = Modifier.padding(bottom = 6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            renderer.RenderElement(context, items[index])
        }
    }
    item { }
    // Any missing link in this safe-call chain makes pagination null, which falls through to
    // Complete.
    val pagination = section.source
        .sectionFragment
        ?.entityList
        ?.connectionFragment
        ?.pageInfo
    // All three checks must pass for HasMore; for example, a page with hasNextPage true still
    // returns Complete when context.isPagingDisabled is set.
    return  if (
        pagination != null &&
        pagination.hasNextPage &&
        !context.isPagingDisabled) {
        SectionResult.HasMore
    } else {
        SectionResult.Complete
    }
}

@Composable
private fun LazyItemScope.HeaderItem(
    renderer: ElementRenderer,
    context: RenderContext,
    section: ServerElementSectionData.PaginatedSectionData
) {
    // Passes an empty trailing lambda, so the header gets no extra content.
    SectionHeader(renderer, context, section) { }
}
