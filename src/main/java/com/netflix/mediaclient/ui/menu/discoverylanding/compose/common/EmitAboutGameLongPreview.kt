/*
 * Emits one MenuAboutGame into a LiveData scope. Each of its two long fields repeats the same text
 * three times, giving values far longer than one line.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame

suspend fun LiveDataScope<MenuAboutGame>.emitAboutGameLongPreview() {
    // emit suspends until the value is set on the LiveData, so this must be called from within its
    // builder scope.
    emit(
        value = MenuAboutGame(
            "123456789",
            "ngp-8.0.0.1.1234.main.debug" + "ngp-8.0.0.1.1234.main.debug" + "ngp-8.0.0.1.1234.main.debug",
            "messaging_easy_mode:true",
            "ngp-8.0.0.1.1234.main.debug" + "ngp-8.0.0.1.1234.main.debug" + "ngp-8.0.0.1.1234.main.debug",
            "32003200 3200 3200320032003200320032003200320032003200320032003200320032003200"
        )
    )
}
