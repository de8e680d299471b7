/*
 * An event that a Compose screen hands to its UiEventHandler (a tap, a retry, a navigation); each
 * screen declares its own events as implementations.
 */
package com.netflix.mediaclient.ui.common.compose

interface UiEvent
