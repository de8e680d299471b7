/*
 * Thrown when the DRM refused to make a key request.
 */
package com.netflix.msl.client.error;

public class KeyRequestFailedException extends Exception {
}
