/*
 * Renders a server-driven page as a lazy vertical list. Every entry point sends the page through
 * resolveState, which asks the host to append each section's items and returns Loading or
 * Complete. The composable paths add one loader item when the result is Loading, then hand the
 * remembered list state to the host. addItems runs the same logic against a scope the caller
 * supplies, adds no loader, and returns the result to the caller.
 */
package com.netflix.depp.impl.pinot.renderer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.impl.diff.pageLoadingRenderer
import com.netflix.depp.impl.pinot.model.ServerElementPageData

class ServerElementPageRenderer : ElementRenderer<ServerElementPageData> {

  override fun addItems(
    host: ElementHost,
    context: RenderContext,
    data: ServerElementPageData,
    scope: LazyListScope,
    modifier: Modifier,
  ): RenderResult = resolveState(host, context, data, scope, modifier)

  @Composable
  override fun Content(
    host: ElementHost,
    context: RenderContext,
    data: ServerElementPageData,
    modifier: Modifier,
  ) {
    PageContent(host, context, data, modifier)
  }

  /**
   * Renders the page sections as a vertical list with the given content padding.
   */
  @Composable
  fun SectionList(
    host: ElementHost,
    context: RenderContext,
    data: ServerElementPageData,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
  ) {
    val state = rememberLazyListState()
    LazyColumn(
      modifier = modifier.fillMaxWidth(),
      state = state,
      contentPadding = contentPadding,
    ) {
      // Sections are appended inside the list builder, so the loader always lands after whatever
      // was appended; with sections 1 to 3 where section 2 is loading, the items of sections 1 and
      // 2 come first, then the loader.
      if (resolveState(host, context, data, this, Modifier) == RenderResult.Loading) {
        item {
          pageLoadingRenderer().Render(data, Modifier)
        }
      }
    }
    // The host receives the same state object the LazyColumn uses, together with the page data.
    host.ObserveListState(context, data, state)
  }

  @Composable
  private fun PageContent(
    host: ElementHost,
    context: RenderContext,
    data: ServerElementPageData,
    modifier: Modifier,
  ) {
    val state = rememberLazyListState()
    // Unlike SectionList, this list sets no content padding.
    LazyColumn(
      modifier = modifier
        .fillMaxWidth(),
      state = state,
    ) {
      if (resolveState(host, context, data, this, Modifier) == RenderResult.Loading) {
        item {
          pageLoadingRenderer().Render(data, Modifier)
        }
      }
    }
    host.ObserveListState(context, data, state)
  }

  companion object {
    /**
     * Appends the items of every section to [scope], stopping at the first section that is still loading.
     * The page is also reported as loading while more sections can be fetched.
     */
    private fun resolveState(
      host: ElementHost,
      context: RenderContext,
      data: ServerElementPageData,
      scope: LazyListScope,
      modifier: Modifier,
    ): RenderResult = when (data) {
      is ServerElementPageData.PageData -> {
        // This stays null unless some section reports Loading.
        var result: RenderResult? = null
        for (section in data.sections) {
          // The break means sections after a loading one are not appended at all until it
          // finishes.
          if (host.appendItems(context, scope, section) == RenderResult.Loading) {
            result = RenderResult.Loading
            break
          }
        }
        // When all sections are complete, hasNextPage true with paging enabled still gives
        // Loading, so a loader shows at the bottom; a null or false hasNextPage, or disabled
        // paging, gives Complete.
        result ?: if (data.data.sections?.pageInfo?.hasNextPage == true && !context.isPagingDisabled) {
          RenderResult.Loading
        } else {
          RenderResult.Complete
        }
      }
    }
  }
}
