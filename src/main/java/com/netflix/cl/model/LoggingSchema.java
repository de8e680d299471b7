/*
 * Client-logging value LoggingSchema, written into event JSON by its name.
 */
package com.netflix.cl.model;

public enum LoggingSchema {
    netflixApp
}
