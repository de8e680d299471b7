/*
 * The dialog that the menu's bottom sheet opens in: its content sits at the bottom of a
 * full-width dialog, and the properties carry the navigation bar colour and the sheet's state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

class NavigationBarProperties(val navigationBarColor: Color)

class BottomSheetDialogProperties(
    val navigationBarProperties: NavigationBarProperties,
    val behaviorProperties: BottomSheetBehaviorProperties,
)

@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    properties: BottomSheetDialogProperties,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { content() }
    }
}
