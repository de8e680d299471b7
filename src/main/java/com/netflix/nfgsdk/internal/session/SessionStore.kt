/*
 * The access workflow's name for the game session agent (GameSession, BlobIdStoreUser): it holds
 * the forced-logout and offline-login state and runs the server's game access check.
 */
package com.netflix.nfgsdk.internal.session

typealias SessionStore = GameSession
