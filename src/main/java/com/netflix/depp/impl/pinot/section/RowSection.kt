/*
 * Builds a horizontally scrolling row of server-provided entities inside the shared section
 * container. RowSection creates one list state, a coroutine scope and a visibility tracker bound
 * to that list state. It passes them through metricsRow to metricItems, which emits one lazy item
 * per entity and sends an Impression UiEvent when an item becomes visible. The same list state
 * also feeds ListScrollTracker, so scroll tracking and visibility tracking watch the same LazyRow.
 * When the section config enables it, the last entity is added once more as a plain trailing item.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.entity.defaultEntityView
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.container.SectionContainer
import com.netflix.depp.impl.scroll.ListScrollTracker
import com.netflix.depp.impl.visibility.VisibilityTracker
import com.netflix.depp.impl.visibility.rememberVisibilityTracker
import com.netflix.depp.impl.visibility.trackVisibility
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders a row section as a horizontally scrolling list of its entities.
 */
@Composable
internal fun RowSection(
    metrics: ElementRenderer,
    renderContext: UiEventHandler,
    metricsData: ServerElementSectionData.RowSectionData,
) {
    // Read once per composition and passed down so metricItems can check the section config for
    // the trailing item.
    val collectionData = metricsData.sectionFragment()
    // Remembered across recompositions; the visibility callbacks launch impression events in this
    // scope, so the event handler is always called inside a coroutine.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Built from listState, so the tracker and the LazyRow below must share this same state
    // object.
    val metricContext = rememberVisibilityTracker(listState)
    SectionContainer(
        metrics,
        renderContext,
        metricsData,
        {
            metricsRow(
                listState = listState,
                metricsData = metricsData,
                collectionData = collectionData,
                compositeMetrics = metrics,
                renderContext = renderContext,
                metricContext = metricContext,
                coroutineScope = coroutineScope,
            )
        },
    )

    // Given the same listState as the row, so scroll reporting follows the list drawn inside the
    // container.
    ListScrollTracker(
        renderContext,
        metricsData,
        listState,
    )
}

@Composable
private fun metricsRow(
    listState: LazyListState,
    metricsData: ServerElementSectionData.RowSectionData,
    collectionData: SectionFragment,
    compositeMetrics: ElementRenderer,
    renderContext: UiEventHandler,
    metricContext: VisibilityTracker,
    coroutineScope: CoroutineScope,
) {
    // Leaves 12dp before the first item, 6dp between items and 4dp below the row.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        state = listState,
        contentPadding = PaddingValues(start = 12.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        metricItems(
            metricsData = metricsData,
            collectionData = collectionData,
            compositeMetrics = compositeMetrics,
            renderContext = renderContext,
            metricContext = metricContext,
            coroutineScope = coroutineScope,
            this,
        )
    }
}

/**
 * Adds items to the caller's LazyListScope; this function is not composable itself, only the item
 * content lambdas are.
 */
private fun metricItems(
    metricsData: ServerElementSectionData.RowSectionData,
    collectionData: SectionFragment,
    compositeMetrics: ElementRenderer,
    renderContext: UiEventHandler,
    metricContext: VisibilityTracker,
    coroutineScope: CoroutineScope,
    scope: LazyListScope,
) {
    // The same index into this list sets each item's key, content type and visibility id, so all
    // three follow entity order.
    val validMetricData = metricsData.entities()
    // A key is typeName_index; for example, the entity at index 1 with type name Show gets Show_1.
    // The content type is the type name alone, so items of one type can reuse each other's
    // layouts.
    scope.items(
        count = validMetricData.size,
        key = { index -> itemKey(index, validMetricData[index]) },
        contentType = { index -> validMetricData[index].entity().typeName() },
    ) { index ->
        val data = validMetricData[index]
        // The renderer draws the entity, and the modifier tracks its visibility under the same
        // typeName_index id used as the lazy key.
        compositeMetrics.Render(
            renderContext,
            data,
            Modifier.trackVisibility(
                data.entity().typeName() + "_" + index,
                metricContext,
            ) {
                // Each visibility callback starts a new coroutine that gets the current handler
                // from renderContext.onEvent() and sends it an Impression for this entity.
                coroutineScope.launch {
                    val metric = renderContext.onEvent()
                    metric.invoke(
                        UiEvent(
                            data,
                            UiEvent.Type.Impression,
                        ),
                    )
                }
            },
        )
    }
    // Repeats the last entity at the end of the row when the section asks for it.
    if (collectionData.config()?.showTrailingItem().isEnabled()) {
        // lastOrNull adds no trailing item when the row has no entities; this extra item has no
        // explicit key and no visibility tracking, so it sends no impression.
        metricsData.entities().lastOrNull()?.let { lastMetric ->
            scope.item {
                metricItem(data = lastMetric)
            }
        }
    }
}

/**
 * The index suffix makes every key unique within one row, even when several entities share a type
 * name.
 */
private fun itemKey(index: Int, data: ServerElementEntityData): Any =
    data.entity().typeName() + "_" + index

@Composable
private fun metricItem(data: ServerElementEntityData) {
    // Drawn with the default entity view rather than the ElementRenderer used for the main items.
    defaultEntityView()
        .Content(data, Modifier)
    // Emitted in the same lazy item as the entity, adding 16dp on top of the row's 6dp spacing.
    Spacer(modifier = Modifier.size(16.dp))
}
