/*
 * A value of the client-logging model that events carry as data.
 */
package com.netflix.cl.model;

public interface Data extends JsonSerializer {
}
