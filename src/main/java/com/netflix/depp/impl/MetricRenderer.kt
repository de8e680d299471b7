/*
 * Draws a server element by matching its concrete data type. A page recurses into its last
 * element, and a multi-item section recurses into its last item inside a padded, horizontally
 * scrolling row. Entity data becomes a card or tile, and the other section kinds show a
 * placeholder. The recursion lets one method handle every level of the hierarchy. Anything left
 * unmatched, including null, draws nothing.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.entity.EntityCard
import com.netflix.depp.impl.entity.EntityTile
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Renders a server element according to whether it is a page, a section or an entity.
 */
internal class MetricRenderer : ServerElementRenderer {
    @Composable
    override fun <T : Fragment.Data> Render(metric: ServerElement<T>?, modifier: Modifier) {
        // Entity branches pass only the modifier to EntityCard or EntityTile, so none of the
        // entity's data reaches them. Compact tiles and tiles are drawn by the same call.
        when (metric) {
            // A page shows only its last element.
            is ServerElementPageData -> when (metric) {
                is ServerElementPageData.PageData -> Render(metric.elements().lastOrNull(), modifier)
            }
            is ServerElementSectionData -> when (metric) {
                is ServerElementSectionData.HeaderSectionData,
                is ServerElementSectionData.BannerSectionData,
                is ServerElementSectionData.GridSectionData,
                is ServerElementSectionData.SingleItemSectionData -> SectionLayout.Placeholder()
                is ServerElementSectionData.MultiItemSectionData -> {
                    // An empty item list yields null here, so the whole container is skipped
                    // instead of being drawn empty.
                    metric.items().lastOrNull()?.let {
                        // The container takes a fixed 12 dp start padding and ignores the incoming
                        // modifier, which is handed to each repeated item instead.
                        SectionLayout.Container(
                            modifier = Modifier.padding(start = 12.dp)
                        ) {
                            // The last entity is repeated six times in a horizontally scrolling row.
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState())
                            ) {
                                // The row has a 12 dp lead spacer and then 8 dp before each later
                                // item. Across six items that is 12 + 5 × 8 = 52 dp of spacing in
                                // total.
                                Spacer(Modifier.size(12.dp))
                                // Each call recurses, so an item that is itself a section or page
                                // is drawn by the same rules.
                                Render(it, modifier)

                                Spacer(Modifier.size(8.dp))
                                Render(it, modifier)

                                Spacer(Modifier.size(8.dp))
                                Render(it, modifier)

                                Spacer(Modifier.size(8.dp))
                                Render(it, modifier)

                                Spacer(Modifier.size(8.dp))
                                Render(it, modifier)

                                Spacer(Modifier.size(8.dp))
                                // The sixth render ends the row, with no trailing spacer after it.
                                Render(it, modifier)
                            }
                        }
                    }
                }
            }
            is ServerElementEntityData -> when (metric) {
                is ServerElementEntityData.CardEntityData -> EntityCard.Card(
                    modifier = modifier
                )
                is ServerElementEntityData.TileEntityData -> EntityTile.Tile(
                    modifier = modifier
                )
                is ServerElementEntityData.CompactTileEntityData -> EntityTile.Tile(
                    modifier = modifier
                )
            }
            else -> {}
        }
    }
}
