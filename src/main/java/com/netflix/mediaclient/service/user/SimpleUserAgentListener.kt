/*
 * The user agent's listener that ignores every event stands as SimpleUserStatusListener.
 */
package com.netflix.mediaclient.service.user

typealias SimpleUserAgentListener = SimpleUserStatusListener
