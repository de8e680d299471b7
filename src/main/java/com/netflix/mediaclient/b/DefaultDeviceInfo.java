/*
 * The device information EsnManager keeps: named items in memory, the device's current ESN (from
 * its ESN provider) under the DeviceConstants key once loaded.
 */
package com.netflix.mediaclient.b;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

final class DefaultDeviceInfo extends BaseDeviceInfo {
    // Set in initialize, which the base constructor calls before this class's field initializers.
    private Map<String, String> items;

    DefaultDeviceInfo(Context context, EsnProvider esnProvider) throws JSONException {
        super(context, esnProvider);
    }

    @Override
    protected void initialize() {
        items = new HashMap<>();
    }

    @Override
    protected void loadInfo() {
        setInfo(DeviceConstants.getKey(), computeValue(context));
    }

    @Override
    protected String computeValue(Context context) {
        return esnProvider.getCurrentEsn();
    }

    @Override
    public synchronized void setInfo(String item, String value) {
        items.put(item, value);
    }

    @Override
    public synchronized String getInfo(String item) {
        return items.get(item);
    }
}
