/*
 * A request the SDK sends to its server through the data request queue (over HTTPS or MSL).
 */
package com.netflix.mediaclient.servicemgr

interface NetflixDataRequest
