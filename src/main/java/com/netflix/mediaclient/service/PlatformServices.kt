/*
 * The platform's services that the profiles API is built from: the SDK's preference store, where
 * language changes made offline wait to be sent.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.util.PreferenceStore

interface PlatformServices {
    fun getPreferenceStore(): PreferenceStore
}
