/*
 * HashMap seeded with "keyVersion" as the decimal text of version, e.g. 3 becomes "3", and keeping
 * its owner.
 */
package com.netflix.msl.client.http;

import java.util.HashMap;

final class KeyVersionMap extends HashMap<String, String> {
    final KeyRequester owner;
    final int version;

    KeyVersionMap(KeyRequester owner, int version) {
        this.owner = owner;
        this.version = version;
        put("keyVersion", Integer.toString(version));
    }
}
