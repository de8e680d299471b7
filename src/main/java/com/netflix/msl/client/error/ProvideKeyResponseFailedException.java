/*
 * Thrown when the DRM refused the server's key response.
 */
package com.netflix.msl.client.error;

public class ProvideKeyResponseFailedException extends Exception {
}
