/*
 * A client-logging event that a Compose screen hands to its ClEventHandler (a screen shown, a
 * button pressed, a sheet dismissed); each screen declares its own events as implementations, as
 * it does its UiEvents.
 */
package com.netflix.mediaclient.ui.common.compose

interface ClEvent
