/*
 * The kind of an alert button the social web app asks for, and how an alert was closed.
 */
package com.netflix.games.social.ui.webview

enum class AlertType {
    CONFIRM,
    CANCEL,
}
