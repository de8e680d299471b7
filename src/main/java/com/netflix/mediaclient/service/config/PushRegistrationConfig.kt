/*
 * Whether the SDK registers this device for pushes: only once a config has been fetched for it.
 */
package com.netflix.mediaclient.service.config

data class PushRegistrationConfig(val isEnabled: Boolean)
