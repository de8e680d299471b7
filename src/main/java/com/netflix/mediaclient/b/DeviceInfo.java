/*
 * Defines a device information store that sets and reads string values by item name.
 */
package com.netflix.mediaclient.b;

public interface DeviceInfo {
    public void setInfo(String item, String value);

    public String getInfo(String item);
}
