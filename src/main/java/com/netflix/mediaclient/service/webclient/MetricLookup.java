/*
 * Extends BaseLookup with one method mapping a string key to a string.
 */
package com.netflix.mediaclient.service.webclient;

public interface MetricLookup extends BaseLookup {
    String lookup(String key);
}
