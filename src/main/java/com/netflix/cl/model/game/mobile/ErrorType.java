/*
 * Client-logging value ErrorType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum ErrorType {
    identity
}
