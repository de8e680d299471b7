/*
 * Minimal string contract: get reads a value by key, put writes one.
 */
package com.netflix.mediaclient.store;

public interface Store {
    String get(String key);

    void put(String key, String value);
}
