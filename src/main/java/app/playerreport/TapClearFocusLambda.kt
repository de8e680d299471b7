/*
 * Clears focus from whichever element holds it on every tap in the pointer input scope, suspending
 * while tap detection runs.
 */
package app.playerreport

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class TapClearFocusLambda(private val focusManager: FocusManager) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
