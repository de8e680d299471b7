/*
 * The debug overrides that the test parameters leave in the SDK's settings are read through PreferenceUtils.
 */
package com.netflix.mediaclient.util

typealias ConfigOverrideHelper = PreferenceUtils
