/*
 * Detects when a lazy list nears its end and, if the model still has a section with more to load,
 * sends a ScrollToEnd event. ScrollToEndEffect derives a value that is null until the last visible
 * index passes a threshold and equals the item count after that. It watches this value as a flow
 * and hands each new value to ScrollToEndCollector, which calls findPageableSection on the model
 * data before sending. findPageableSection searches depth-first, so a pageable child wins over its
 * parent.
 */
package com.netflix.depp.impl.c

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.api.UiModel
import com.netflix.depp.impl.pinot.pagination.hasNextPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Sends a ScrollToEnd event when the list is scrolled to within [prefetchDistance] items of its end
 * and a section of [model] can load more. Does nothing in inspection mode.
 */
@Composable
fun ScrollToEndEffect(
    eventHandler: UiEventHandler,
    model: UiModel<Fragment.Data>,
    state: LazyListState,
    prefetchDistance: Int = 2
) {
    val isInspecting = LocalInspectionMode.current
    // Preview rendering has no real scrolling, so no effect is launched.
    if (isInspecting) return

    // Keyed on model, so a new model builds a new derived state, and that restarts the effect
    // below.
    val throttled = remember(model) {
        derivedStateOf {
            val layout = state.layoutInfo
            val total = layout.totalItemsCount
            // When nothing is visible this fallback can never pass the threshold below while total
            // is positive.
            val lastVisible = layout.visibleItemsInfo.lastOrNull()?.index ?: -prefetchDistance
            // Example: with 20 items and prefetchDistance 2 the value is 20 once the last visible
            // index is 19, and null at index 18.
            if (total > 0 && lastVisible > total - prefetchDistance) total else null
        }
    }

    LaunchedEffect(throttled) {
        // drop(1) skips the value present when collection starts, so a list already showing its
        // end sends nothing until the value changes, for example when more items arrive.
        snapshotFlow { throttled.value }
            .drop(1)
            .distinctUntilChanged()
            .collect(ScrollToEndCollector(model, eventHandler))
    }
}

/**
 * Returns the first section within [data] that has more items to load, or null if there is none.
 */
 fun findPageableSection(data: Fragment.Data?): Fragment.Data? {
    return when (data) {
        is PinotPageFragment -> {
            // Child sections are searched in order, and the first pageable descendant is returned.
            val nestedSection = data.sections?.edges?.firstNotNullOfOrNull { item ->
                val itemData = item.node.section?.fragment
                findPageableSection(itemData)
            }

            // The page itself counts only when no child can page and its own pageInfo reports a
            // next page.
            nestedSection ?: if (data.sections?.pageInfo?.hasNextPage == true) data else null
        }

        is PinotSectionFragment -> {
            when (data.__typename) {
                "PinotGallerySection" -> {
                    val gallerySection = data.gallerySection?.entities
                    val edges = gallerySection?.entityConnection?.edges
                    val nestedSection = edges?.firstNotNullOfOrNull { edge ->
                        findPageableSection(edge.node?.entity)
                    }

                    // A section pages while fewer edges are loaded than totalCount, so 10 of 25
                    // pages and 25 of 25 does not; a missing count becomes 0 and never pages.
                    val edgesCount = edges?.size ?: 0
                    val totalNumResults = gallerySection?.entityConnection?.totalCount ?: 0

                    nestedSection ?: if (edgesCount < totalNumResults) data else null
                }

                "PinotListSection" -> {
                    val listSection = data.listSection?.entities
                    val edges = listSection?.entityConnection?.edges
                    val nestedSection = edges?.firstNotNullOfOrNull { edge ->
                        findPageableSection(edge.node?.entity)
                    }

                    val edgesCount = edges?.size ?: 0
                    val totalNumResults = listSection?.entityConnection?.totalCount ?: 0

                    nestedSection ?: if (edgesCount < totalNumResults) data else null
                }

                "PinotCarouselSection" -> {
                    // Carousels are judged by pageInfo alone, and their children are not searched.
                    val hasMore = hasNextPage(data.carouselSection?.pageInfo)

                    if (hasMore) data else null
                }

                else -> null
            }
        }

        else -> null
    }
}
