/*
 * Client-logging event SelectProfileCommand: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.command;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectProfileCommand extends Command {

    public SelectProfileCommand() {
        addContextType("SelectProfileCommand");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
