/*
 * The kinds of performance data the QoE captures sample, one per tracking switch of the SDK's QoE
 * config (CPU, memory, frame rate, battery, network).
 */
package com.netflix.nfgsdk.internal.qoe.api.performance

enum class CaptureType {
    CPU,
    MEMORY,
    FPS,
    BATTERY,
    NETWORK,
}
