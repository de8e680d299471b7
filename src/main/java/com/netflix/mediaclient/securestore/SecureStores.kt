/*
 * The device's stores for secrets such as database keys. Default keeps them through
 * SecureStoreCrypto in the app's encrypted preferences, opened on first use.
 */
package com.netflix.mediaclient.securestore

import com.netflix.games.ApplicationHolder
import com.netflix.mediaclient.util.SecureStoreCrypto

enum class SecureStores {
    Default;

    private val crypto by lazy { SecureStoreCrypto(ApplicationHolder.application) }

    fun store(): SecureStoreCrypto = crypto
}
