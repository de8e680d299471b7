/*
 * Declares a callback receiving a Url and an InputStream to write.
 */
package com.netflix.msl.client.http;

import com.netflix.msl.io.Url;

import java.io.InputStream;

public interface RequestWriter {
    public void write(Url ctx, InputStream inputStream);
}
