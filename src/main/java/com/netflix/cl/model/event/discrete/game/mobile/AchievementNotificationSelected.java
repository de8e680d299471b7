/*
 * Client-logging event game.mobile.AchievementNotificationSelected: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Differs from AchievementNotificationShown only by the extra command key; the two constructors
 * take their other arguments in the same order, so a call site can switch between them by adding
 * or dropping the command argument.
 */
public class AchievementNotificationSelected extends DiscreteEvent {
    private AppView view;
    /**
     * trackIds and source are the only payload fields typed Object, so they are the only ones
     * whose type the compiler does not check.
     */
    private Object trackIds;
    private AchievementMetadata metadata;
    private CommandValue command;
    private Object source;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * No argument is validated, and each reference is kept as given.
     */
    public AchievementNotificationSelected(AppView view, Object trackIds, AchievementMetadata metadata, CommandValue command, Object source, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed tag literal; renaming the class does not change it.
        addContextType("game.mobile.AchievementNotificationSelected");
        this.view = view;
        this.trackIds = trackIds;
        this.metadata = metadata;
        this.command = command;
        this.source = source;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // A JSONException from the base call or any helper call propagates, and no object is
        // returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "trackIds", trackIds);
        ExtCLUtils.addObjectToJson(json, "metadata", metadata);
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "source", source);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
