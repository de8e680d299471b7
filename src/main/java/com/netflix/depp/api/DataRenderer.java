/*
 * Declares four ways to show a DataSource of Apollo fragment data in Jetpack Compose: a whole lazy
 * list tied to a LazyListState, a single render, items added into an existing LazyListScope that
 * return a ListResult, or a render laid out with a Modifier.
 */
package com.netflix.depp.api;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo.api.Fragment;

public interface DataRenderer {
    <T extends Fragment.Data> void renderList(RenderContext context, DataSource<T> dataSource, LazyListState lazyListState, Composer composer, int i);

    <T extends Fragment.Data> void render(RenderContext context, DataSource<T> dataSource, Composer composer, int i);

    <T extends Fragment.Data> ListResult addItems(RenderContext context, LazyListScope lazyListScope, DataSource<T> dataSource);

    <T extends Fragment.Data> void renderWithModifier(RenderContext context, DataSource<T> dataSource, Modifier modifier, Composer composer, int i);
}
