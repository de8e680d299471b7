/*
 * Marks the SDK's own activities (NetflixActivity and its subclasses).
 */
package com.netflix.mediaclient.contract

interface NetflixActivityContract
