/*
 * Client-logging value SocialDbRecord: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One friend entry of the social data. The two status fields are enums written by name, so
 * FriendshipStatus.inviteSent appears as "inviteSent" and PresenceStatus.online as "online".
 */
public class SocialDbRecord implements Data {
    private Object friendUcid;
    private FriendshipStatus friendshipStatus;
    private Object playerId;
    private PresenceStatus presenceStatus;
    private Object gameTitle;

    public SocialDbRecord(Object friendUcid, FriendshipStatus friendshipStatus, Object playerId, PresenceStatus presenceStatus, Object gameTitle) {
        this.friendUcid = friendUcid;
        this.friendshipStatus = friendshipStatus;
        this.playerId = playerId;
        this.presenceStatus = presenceStatus;
        this.gameTitle = gameTitle;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The Object fields pass through toJsonValue: a Number, String or Boolean is kept as is,
        // and any other plain object becomes its String.valueOf text. A record whose values are
        // all null serializes as {}.
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "friendUcid", friendUcid);
        ExtCLUtils.addObjectToJson(json, "friendshipStatus", friendshipStatus);
        ExtCLUtils.addObjectToJson(json, "playerId", playerId);
        ExtCLUtils.addObjectToJson(json, "presenceStatus", presenceStatus);
        ExtCLUtils.addObjectToJson(json, "gameTitle", gameTitle);
        return json;
    }
}
