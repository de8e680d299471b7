/*
 * Collects the near-end values from ScrollToEndEffect but ignores the value itself, checking the
 * model's current data on each emission so an event is sent only while some section can still
 * page.
 */
package com.netflix.depp.impl.c

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.api.UiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a ScrollToEnd event for [model] whenever a section of it can still load more.
 */
internal class ScrollToEndCollector(
    private val model: UiModel<Fragment.Data>,
    private val eventHandler: UiEventHandler
): FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (findPageableSection(model.data) != null) {
            eventHandler.onEvent.invoke(UiEvent(model, UiEvent.Type.ScrollToEnd))
        }
    }
}
