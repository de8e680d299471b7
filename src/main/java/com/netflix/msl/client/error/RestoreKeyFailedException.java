/*
 * Thrown when the DRM could not restore stored keys.
 */
package com.netflix.msl.client.error;

public class RestoreKeyFailedException extends Exception {
}
