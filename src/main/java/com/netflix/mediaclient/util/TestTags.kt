/*
 * Tags a composable for UI tests (Compose's testTag), under the names the screens give their
 * sheets, menus and rows.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
