/*
 * What the ESN factory builds the ESN from besides the device info: the device's DRM ids, which
 * DrmIdRetriever loads.
 */
package com.netflix.mediaclient.service.deviceauth.provider

interface EsnProvider
