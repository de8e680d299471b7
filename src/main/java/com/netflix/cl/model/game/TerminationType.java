/*
 * Client-logging value TerminationType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum TerminationType {
    crash,
    oom
}
