/*
 * Client-logging value FriendshipStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum FriendshipStatus {
    notConnected,
    inviteSent,
    inviteReceived,
    connected,
    blocked
}
