/*
 * The MSL agent as the user flows reach it through the platform's agents.
 */
package com.netflix.mediaclient.service.msl

interface MslGateway
