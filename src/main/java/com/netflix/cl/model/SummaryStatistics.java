/*
 * Client-logging value SummaryStatistics: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryStatistics implements Data {
    private Object min;
    private Object max;
    private Object sumOfSquares;
    private Object count;
    private Object sum;

    public SummaryStatistics(Object min, Object max, Object sumOfSquares, Object count, Object sum) {
        this.min = min;
        this.max = max;
        this.sumOfSquares = sumOfSquares;
        this.count = count;
        this.sum = sum;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "min", min);
        ExtCLUtils.addObjectToJson(json, "max", max);
        ExtCLUtils.addObjectToJson(json, "sumOfSquares", sumOfSquares);
        ExtCLUtils.addObjectToJson(json, "count", count);
        ExtCLUtils.addObjectToJson(json, "sum", sum);
        return json;
    }
}
