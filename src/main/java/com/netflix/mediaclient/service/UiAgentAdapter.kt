/*
 * An agent that hands the screens of one feature the UI-side agent it keeps (the game features
 * agent hands out the discovery UI agent).
 */
package com.netflix.mediaclient.service

interface UiAgentAdapter<T> {
    fun uiAgent(): T
}
