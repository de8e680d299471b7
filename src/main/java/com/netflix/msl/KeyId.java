/*
 * Key set identifier holding both the Base64 text and the decoded bytes; either constructor
 * derives the other form and rejects empty input.
 */
package com.netflix.msl;

import android.util.Base64;

public final class KeyId {
    private final byte[] bytes;
    private final String id;

    public KeyId(final String id) {
        if (id == null || "".equals(id.trim()))
            throw new IllegalStateException("Key Set ID can not be empty!");
        this.id = id;
        // Text that is not valid Base64 makes decode throw IllegalArgumentException, and text
        // that decodes to no bytes is rejected below.
        this.bytes = Base64.decode(id, Base64.DEFAULT);
        if (bytes == null || bytes.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
    }

    public KeyId(final byte[] bytes) {
        // The array is stored by reference, and bytes() returns that same array to callers.
        this.bytes = bytes;
        if (bytes == null || bytes.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
        this.id = Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public final String id() {
        return id;
    }

    @Override
    public final String toString() {
        return "KeyId{" +
                id +
                '}';
    }

    public final byte[] bytes() {
        return bytes;
    }
}
