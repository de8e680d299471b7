/*
 * Client-logging value GamePlayerList, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum GamePlayerList {
    incomingFriendRequestsList,
    friendsList,
    suggestedFriendsList,
    blockedPlayerList
}
