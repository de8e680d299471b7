package com.netflix.mediaclient.ui.common.compose

sealed interface BaseUiEvent : UiEvent {
  /**
   * Event used to signal the user wants to retry getting data from the service.
   */
  object RetryConnectivity : BaseUiEvent

  /**
   * Event used to signal the user wants to refresh the data that they were viewing.
   */
  object Refresh : BaseUiEvent

  /**
   * Event used to signal a back press to navigate back.
   */
  object NavigationBack : BaseUiEvent

  /**
   * Event used to signal that user wants to close an error dialog
   */
  data class CloseErrorDialog(val uiEventOnClose: UiEvent?) : BaseUiEvent {
    override fun toString(): String {
      return "${EmptyUiEventHandler.decode("")}$uiEventOnClose)"
    }
  }

  object BackToGame : BaseUiEvent
}
