/*
 * Client-logging value InputKind, written into event JSON by its name.
 */
package com.netflix.cl.model;

public enum InputKind {
    publicHandle
}
