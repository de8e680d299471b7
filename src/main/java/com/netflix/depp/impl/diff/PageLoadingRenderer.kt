/*
 * Draws the loader row that a page renderer adds below its sections while more are loading.
 */
package com.netflix.depp.impl.diff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementData
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress

class PageLoadingRenderer {
    @Composable
    fun Render(data: ElementData<*>, modifier: Modifier) {
        Box(modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
            HawkinsCircularProgress()
        }
    }
}

fun pageLoadingRenderer(): PageLoadingRenderer = PageLoadingRenderer()
