/*
 * The client-logging tracking fields, under the name the section treatments give them.
 */
package com.netflix.depp.api

typealias TrackingInfo = com.netflix.cl.model.TrackingInfo
