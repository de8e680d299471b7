/*
 * Client-logging value SourceCodeReference: the file, class and method that a logged run comes
 * from, written under these names into its JSON (a null value is left out).
 */
package com.netflix.cl.model.pft;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SourceCodeReference implements Data {
    private Object fileName;
    private Object className;
    private Object methodName;

    public SourceCodeReference(Object fileName, Object className, Object methodName) {
        this.fileName = fileName;
        this.className = className;
        this.methodName = methodName;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "fileName", fileName);
        ExtCLUtils.addObjectToJson(json, "className", className);
        ExtCLUtils.addObjectToJson(json, "methodName", methodName);
        return json;
    }
}
