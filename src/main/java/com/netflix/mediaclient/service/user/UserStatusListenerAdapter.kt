/*
 * The name the user-status listeners extend: SimpleUserStatusListener, which ignores every event so
 * a listener overrides only the ones it needs.
 */
package com.netflix.mediaclient.service.user

typealias UserStatusListenerAdapter = SimpleUserStatusListener
