/*
 * When the device's authentication is verified; the device-auth agent verifies it later, on the
 * first MSL exchange.
 */
package com.netflix.mediaclient.service.deviceauth

enum class VerificationMode {
    DELAYED_VERIFY,
}
