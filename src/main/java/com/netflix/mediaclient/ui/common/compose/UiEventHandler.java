/*
 * Declares the single callback through which UI events are delivered to a handler.
 */
package com.netflix.mediaclient.ui.common.compose;

import org.jetbrains.annotations.NotNull;

public interface UiEventHandler {
    void onUiEvent(@NotNull UiEvent uiEvent);
}
