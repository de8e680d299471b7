/*
 * Client-logging value ProfileSettings: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds eight profile settings for a client-logging event, from avatar and name to maturity, kids
 * and autoplay, and writes each under its own key on request; the constructor sets them all and
 * nothing else changes them.
 */
public class ProfileSettings implements Data {
    private Object avatar;
    private Object name;
    private Object handle;
    private Object language;
    private Object maturity;
    private Object kids;
    private Object autoplay;
    private Object settings;

    /**
     * All eight parameters have the type Object, so the compiler cannot catch arguments passed in
     * the wrong order; avatar comes first and settings last.
     */
    public ProfileSettings(Object avatar, Object name, Object handle, Object language, Object maturity, Object kids, Object autoplay, Object settings) {
        this.avatar = avatar;
        this.name = name;
        this.handle = handle;
        this.language = language;
        this.maturity = maturity;
        this.kids = kids;
        this.autoplay = autoplay;
        this.settings = settings;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "avatar", avatar);
        ExtCLUtils.addObjectToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "handle", handle);
        ExtCLUtils.addObjectToJson(json, "language", language);
        ExtCLUtils.addObjectToJson(json, "maturity", maturity);
        ExtCLUtils.addObjectToJson(json, "kids", kids);
        ExtCLUtils.addObjectToJson(json, "autoplay", autoplay);
        ExtCLUtils.addObjectToJson(json, "settings", settings);
        return json;
    }
}
