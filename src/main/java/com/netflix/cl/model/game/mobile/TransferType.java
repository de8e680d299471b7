/*
 * Client-logging value TransferType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum TransferType {
    guest,
    member
}
