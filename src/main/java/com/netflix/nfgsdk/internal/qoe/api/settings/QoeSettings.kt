/*
 * The QoE settings of a sampled process; QoeSdk hands them out, null when navigation is not sampled.
 */
package com.netflix.nfgsdk.internal.qoe.api.settings

interface QoeSettings
