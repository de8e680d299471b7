/*
 * The websocket's reconnect backoff is the platform's growing, jittered retry delay within a
 * window (RetryBackoff), under the names the websocket classes give it.
 */
package com.netflix.mediaclient.util.network

typealias BackoffPolicy = app.network.RetryBackoff
typealias ExponentialBackoffPolicy = app.network.RetryBackoff
