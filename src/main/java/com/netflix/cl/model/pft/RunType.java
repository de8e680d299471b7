/*
 * Client-logging value RunType, written into event JSON by its name.
 */
package com.netflix.cl.model.pft;

public enum RunType {
    development
}
