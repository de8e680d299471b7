/*
 * The default host of a server-driven page: each section adds its title and one row per entity to
 * the page's list (a tap sends Click, a first showing sends Impression), and the page's list
 * state sends ScrollToEnd for the page when its last item shows.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.Section
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiTarget
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

object DeppDefaults {

    /**
     * Every call returns the same DefaultHost object, which keeps no state of its own; the
     * per-item flags and list observers live in the composition.
     */
    fun config(): ElementHost = DefaultHost

    /**
     * The casts check at run time only that target is a UiTarget and that the result is a UiEvent.
     * The type arguments are erased and go unchecked, which the annotation silences.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R : Enum<*>> event(target: ElementData<*>, type: R) =
        UiEvent(target as UiTarget<com.apollographql.apollo.api.Fragment.Data>, type) as UiEvent<*, UiTarget<*>, R>

    /**
     * Only gallery, list and carousel sections list entities. A zero-item or single-item section,
     * or any other Section, gives an empty list, so appendItems adds at most its header for it.
     */
    private fun entities(section: Section<*>): List<ServerElementEntityData> = when (section) {
        is ServerElementSectionData.GalleryItemSectionData -> section.allItems
        is ServerElementSectionData.ListItemSectionData -> section.allItems
        is ServerElementSectionData.CarouselSectionData -> section.allItems
        else -> emptyList()
    }

    /**
     * Takes the first title present: the app-icon game, then the box shot, then the standard box
     * shot. An entity with none of them still gets a row that takes taps and reports its
     * impression, showing an empty string.
     */
    private fun title(entity: ServerElementEntityData): String = entity.data.let {
        it.pinotAppIconEntityTreatment?.unifiedEntity?.onGame?.title
            ?: it.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.title
            ?: it.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.title
            ?: ""
    }

    private object DefaultHost : ElementHost {
        /**
         * The header item is added only when the section is a ServerElementSectionData with a
         * non-null displayString. Items are only registered here, and their content composes later
         * as the list shows them.
         */
        override fun appendItems(context: RenderContext, scope: LazyListScope, section: Section<*>): RenderResult {
            (section as? ServerElementSectionData)?.data?.displayString?.let { header ->
                scope.item { Text(header, Modifier.padding(top = 12.dp, bottom = 6.dp)) }
            }
            // Items carry no key, so each one is identified by its position in the list.
            entities(section).forEach { entity ->
                scope.item {
                    // Keying by entity resets the flag to false when a different entity lands in
                    // this slot. The saved flag lets an item that is composed again, with its
                    // saved state restored, skip a second Impression.
                    val shown = rememberSaveable(entity) { mutableStateOf(false) }
                    // The effect starts when the item first enters composition, which is its first
                    // showing, and again whenever the entity changes.
                    LaunchedEffect(entity) {
                        if (!shown.value) {
                            shown.value = true
                            context.onSystemEvent(event(entity, UiEvent.SystemEvent.Impression))
                        }
                    }
                    // clickable comes before padding, so the padded area is inside the tap target
                    // and the whole full-width row responds.
                    Text(
                        title(entity),
                        Modifier.fillMaxWidth()
                            .clickable { context.onUserInteraction(event(entity, UiEvent.UserInteraction.Click)) }
                            .padding(vertical = 6.dp)
                    )
                }
            }
            // Returns Complete whatever the number of items, because nothing has composed yet.
            return RenderResult.Complete
        }

        @Composable
        override fun ObserveListState(context: RenderContext, data: ElementData<*>, state: LazyListState) {
            // The derived state is rebuilt only when a different list state is passed in.
            val atEnd = remember(state) {
                derivedStateOf {
                    val total = state.layoutInfo.totalItemsCount
                    // With 20 items and last visible index 19, 19 >= 19 gives true; with last
                    // visible index 17 it gives false. An empty list (total 0), or no visible
                    // items (index -1), gives false.
                    total > 0 && (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= total - 1
                }
            }
            // The collection restarts only when data or context changes.
            LaunchedEffect(data, context) {
                // The flow emits the current value first, so a list already at its end fires at
                // once. After that, only a false-to-true change fires. For example, at item 19 of
                // 20 one event is sent; after paging raises the total to 40 the value drops to
                // false, and reaching index 39 sends the next event.
                snapshotFlow { atEnd.value }.distinctUntilChanged().filter { it }.collect {
                    // While paging is disabled the change is used up without an event. If paging
                    // is re-enabled on the same context, nothing is sent until the list leaves its
                    // end and reaches it again.
                    if (!context.isPagingDisabled) context.onSystemEvent(event(data, UiEvent.SystemEvent.ScrollToEnd))
                }
            }
        }
    }
}
