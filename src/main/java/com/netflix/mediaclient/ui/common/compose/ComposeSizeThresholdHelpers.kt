package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

const val THRESHOLD_SCROLL_TO_COLLAPSED = 20

/** The size above which an alternate ui layout is used. */
val max_threshold_for_alternate_layout = 600.dp

/** The width above which an alternate bottom sheet layout is used. */
val max_threshold_for_alternate_bottom_sheet_layout = 440.dp

val width_narrowed_content = 540.dp

@Composable
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean = maxWidth > max_threshold_for_alternate_layout

@Composable
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean = maxHeight > max_threshold_for_alternate_layout

@Composable
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean = maxWidth > max_threshold_for_alternate_bottom_sheet_layout
