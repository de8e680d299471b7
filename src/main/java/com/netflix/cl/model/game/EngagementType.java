/*
 * Client-logging value EngagementType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum EngagementType {
    active,
    inactive
}
