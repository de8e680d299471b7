/*
 * Client-logging value LoggingSource, written into event JSON by its name.
 */
package com.netflix.cl.model;

public enum LoggingSource {
    androidGame
}
