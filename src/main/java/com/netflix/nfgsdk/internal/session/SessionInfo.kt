/*
 * The player identity code's name for the game session agent (GameSession, BlobIdStoreUser): the
 * agent that gives the current game play session's id, which the identity events carry.
 */
package com.netflix.nfgsdk.internal.session

typealias SessionInfo = GameSession
