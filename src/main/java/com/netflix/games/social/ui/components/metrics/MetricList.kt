/*
 * Adds a metrics section to a lazy list: an optional header item, then one item per metric row,
 * each wrapped in a MetricCard. metricSection decides which items exist and dispatches on the
 * MetricItem variant to a per-variant helper. Every helper looks up the metric's action flows by
 * its string id, wires impression tracking through the shared LazyListState, and reports the
 * metric and its index back through onMetricClick. The header's click callback passes the
 * section's title to onSelect.
 */
package com.netflix.games.social.ui.components.metrics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.metrics.cards.MetricCard
import com.netflix.games.social.ui.components.metrics.cards.MetricTile
import com.netflix.games.social.ui.components.metrics.rows.MetricRow
import com.netflix.games.social.ui.components.metrics.chips.MetricChip
import com.netflix.games.social.ui.components.metrics.cards.MetricLabel
import com.netflix.games.social.ui.models.MetricAction
import com.netflix.games.social.ui.models.MetricItem
import com.netflix.games.social.ui.MetricFlow
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap

/**
 * Extension on LazyListScope, so it is called inside a LazyColumn or LazyRow builder and can be
 * combined with other sections in the same list.
 */
internal fun LazyListScope.metricSection(
    diffState: DiffState,
    actions: Map<String, ImmutableMap<SocialAction, MetricFlow<Unit>>>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
    listState: LazyListState,
    onMetricClick: (MetricAction, Int) -> Unit,
    enabled: Boolean,
    onSelect: ((MetricSelection) -> Unit)?,
    modifier: Modifier,
    forceItems: Boolean,
) {
    val title = diffState.titleRes
    // Header row, shown only when a title resource is set
    if (title != null) item(key = "header: ${diffState.title}", contentType = "header row") {
        HeaderRow(
            diffState,
            onSelect,
            enabled,
            modifier,
            title,
            forceItems,
        )
    }
    // Rows are emitted only when forceItems is true or the state reports a change; otherwise the
    // section shows at most its header.
    if (forceItems || diffState.changed) {
        val rows = diffState.rows
        // Keys come from metricLabel and content types are per section title, so all four variants
        // in a section share one content type. A label that repeats anywhere in the list gives
        // duplicate lazy-list keys, which Compose rejects at runtime.
        items(
            rows.size,
            key = { metricLabel(it, rows[it]) },
            contentType = { "player row ${diffState.title}" },
        ) {
            // The when has a branch for each of the four MetricItem variants. Each branch wraps
            // its row in MetricCard(enabled) and forwards the lambda's index as the row position.
            when (val metric = rows[it]) {
                is MetricItem.Tile -> MetricCard(enabled) {
                    TileItem(
                        modifier,
                        metric,
                        listState,
                        onMetricClick,
                        it,
                        actions,
                        uiHandler,
                        clHandler,
                        appView
                    )
                }
                is MetricItem.Label -> MetricCard(enabled) {
                    LabelItem(modifier, metric, listState, onMetricClick, it, uiHandler)
                }
                is MetricItem.Row -> MetricCard(enabled) {
                    RowItem(
                        modifier,
                        metric,
                        listState,
                        onMetricClick,
                        it,
                        actions,
                        uiHandler,
                        clHandler,
                        appView
                    )
                }
                is MetricItem.Chip -> MetricCard(enabled) {
                    ChipItem(
                        modifier,
                        metric,
                        listState,
                        onMetricClick,
                        it,
                        actions,
                        uiHandler,
                        clHandler,
                        appView
                    )
                }
            }
        }
    }
}

/**
 * Draws the section header inside a MetricCard, using the outer enabled flag for both the card
 * and the header text.
 */
@Composable
private fun LazyItemScope.HeaderRow(
    diffState: DiffState,
    onSelect: ((MetricSelection) -> Unit)?,
    enabled: Boolean,
    modifier: Modifier,
    title: Int,
    forceItems: Boolean,
) {
    // The header is not clickable while diffState.changed is true. Otherwise the callback is
    // remembered against onSelect and diffState, so its identity stays stable across
    // recompositions; with a null onSelect the click does nothing.
    val onClick =
        if (diffState.changed) null
        else remember(onSelect, diffState) { { if (onSelect != null) onSelect(diffState.title) } }
    MetricCard(enabled) {
        // HeaderText's own enabled flag comes from the same enabled parameter that MetricCard
        // receives.
        HeaderText(
            title = stringResource(id = title),
            modifier = animateItem(modifier),
            onClick = onClick,
            enabled = enabled,
        )
    }
}

/**
 * The index is ignored, so the key depends only on metric.label(); the same metric keeps its key
 * when rows are inserted or reordered.
 */
private fun metricLabel(index: Int, metric: MetricItem): Any = metric.label()

@Composable
private fun LazyItemScope.TileItem(
    modifier: Modifier,
    metric: MetricItem.Tile,
    listState: LazyListState,
    onMetricClick: (MetricAction, Int) -> Unit,
    index: Int,
    actions: Map<String, ImmutableMap<SocialAction, MetricFlow<Unit>>>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
) {
    // A missing entry in actions passes null to MetricTile. The impression callback ignores its
    // String argument and calls onMetricClick with the metric id and this row's index; it is
    // remembered on those three values.
    MetricTile(
        metric.id,
        actions[metric.id.id],
        uiHandler,
        clHandler,
        appView,
        animateItem(modifier)
            .impression(
                metric.label(),
                listState,
                remember(onMetricClick, metric, index) {
                    { _: String ->
                        onMetricClick(
                            metric.id,
                            index
                        )
                    }
                }
            )
    )
}

@Composable
private fun LazyItemScope.LabelItem(
    modifier: Modifier,
    metric: MetricItem.Label,
    listState: LazyListState,
    onMetricClick: (MetricAction, Int) -> Unit,
    index: Int,
    uiHandler: UiEventHandler,
) {
    // Labels get no action flows, ClEventHandler or AppView, only the UiEventHandler and the same
    // impression-driven callback as the other variants.
    MetricLabel(
        metric.id, uiHandler, animateItem(modifier).impression(
            metric.label(),
            listState,
            remember(onMetricClick, metric, index) { { _: String -> onMetricClick(metric.id, index) } }
        )
    )
}

@Composable
private fun LazyItemScope.RowItem(
    modifier: Modifier,
    metric: MetricItem.Row,
    listState: LazyListState,
    onMetricClick: (MetricAction, Int) -> Unit,
    index: Int,
    actions: Map<String, ImmutableMap<SocialAction, MetricFlow<Unit>>>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
) {
    // Same wiring as TileItem: actions are looked up by metric.id.id, and the impression callback
    // reports the metric id and its index.
    MetricRow(
        metric.id,
        actions[metric.id.id],
        uiHandler,
        clHandler,
        appView,
        animateItem(modifier)
            .impression(
                metric.label(),
                listState,
                remember(onMetricClick, metric, index) {
                    { _: String ->
                        onMetricClick(
                            metric.id,
                            index
                        )
                    }
                }
            ),
    )
}

@Composable
private fun LazyItemScope.ChipItem(
    modifier: Modifier,
    metric: MetricItem.Chip,
    listState: LazyListState,
    onMetricClick: (MetricAction, Int) -> Unit,
    index: Int,
    actions: Map<String, ImmutableMap<SocialAction, MetricFlow<Unit>>>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
) {
    // Same wiring as TileItem: actions are looked up by metric.id.id, and the impression callback
    // reports the metric id and its index.
    MetricChip(
        metric.id, actions[metric.id.id],
        uiHandler,
        clHandler,
        appView,
        animateItem(modifier)
            .impression(
                metric.label(),
                listState,
                remember(onMetricClick, metric, index) {
                    { _: String ->
                        onMetricClick(
                            metric.id,
                            index
                        )
                    }
                }
            ),
    )
}
