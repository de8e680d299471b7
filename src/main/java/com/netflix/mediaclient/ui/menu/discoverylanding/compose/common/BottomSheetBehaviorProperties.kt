/*
 * Describes how a bottom sheet should behave; by default the sheet is expanded, draggable and
 * hideable, fits its contents and skips the collapsed state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

data class BottomSheetBehaviorProperties(
    val state: State = State.Expanded,
    val isDraggable: Boolean = true,
    val expandedOffset: Int = 0,
    val halfExpandedRatio: Float = .5f,
    val isHideable: Boolean = true,
    val peekHeight: PeekHeight = PeekHeight.Auto,
    val isFitToContents: Boolean = true,
    val skipCollapsed: Boolean = true,
    val isGestureInsetBottomIgnored: Boolean = false,
) {

    @JvmInline
    value class PeekHeight(val value: Int) {
        companion object {
            /**
             * Auto is represented by -1, so an explicit PeekHeight of -1 cannot be told apart from
             * it.
             */
            val Auto = PeekHeight(-1)
        }
    }

    @JvmInline
    value class Size(val value: Int)

    enum class State {
        Expanded,
        HalfExpanded,
        Collapsed,
    }
}
