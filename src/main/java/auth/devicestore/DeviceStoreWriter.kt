/*
 * Takes response headers, joins each header's values into one string and saves two kinds of token
 * into the session's NGP store. A header whose name matches deviceIdKey, ignoring case, sets the
 * token on the AccountSession, clears ServiceConfig.cachedDeviceToken and writes a device-id blob.
 * A header matching ssoTokenKey is written to the SSO store only when the ServiceKey agent's
 * AndroidSdkConfig does not disable SSO and the session already holds a device id token. Headers
 * are read in the map's key order, so whether a device-id header in the same map counts for the
 * SSO check depends on that order. Header names and log text come from companion fields that
 * initStrings fills.
 */
package auth.devicestore

import app.platform.agent.AgentRegistry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import config.ServiceConfig
import app.devicecheck.AccountSession
import di.AppComponent
import app.graphql.AndroidSdkConfig
import app.logging.CrashHandlerInstaller
import provider.SessionProvider
import app.session2.AgentManager
import app.session2.ServiceKey
import session.SessionAgent

class DeviceStoreWriter(component: AppComponent) : SessionCallback, HeaderCallback {
    /**
     * The component is kept as a SessionProvider and later cast back to AppComponent, so it must
     * be an AppComponent whose session is an AccountSession, or the casts below throw
     * ClassCastException.
     */
    @JvmField
    val accountHolder: SessionProvider = component

    override fun applyAuthHeaders(headers: Map<String?, List<String>>?) {
        // A null map does nothing and writes nothing.
        if (headers == null) {
            return
        } else {
            val keySet: Iterator<*> = headers.keys.iterator()
            while (keySet.hasNext()) {
                // Keys may be null, and a null key never equals either token name, so such headers
                // are joined but never stored.
                val key = keySet.next() as String?
                val valueList = headers[key]
                // The value stays null when a key has no list, and both token checks then skip
                // that header.
                var value: String? = null
                if (valueList != null) {
                    // For the values ["a","b","c"] the result is "a", listSeparator, "b",
                    // listSeparator, "c"; an empty list gives "", which is not null and still
                    // passes the token checks.
                    val stringBuilder = StringBuilder()
                    var firstValue = true
                    val valueInterator: Iterator<*> = valueList.iterator()
                    while (valueInterator.hasNext()) {
                        var strValue = valueInterator.next() as String
                        if (firstValue) {
                            firstValue = false
                        } else {
                            stringBuilder.append(listSeparator)
                        }
                        stringBuilder.append(strValue)
                    }
                    val resultString = stringBuilder.toString()
                    value = resultString
                }
                if (deviceIdKey.equals(key, true) && value != null) {
                    val accountSession = (accountHolder as AppComponent).session as AccountSession
                    Log.d(logTag, deviceIdPrefix)
                    // The token is set on the session before any later SSO header in this call is
                    // read, which lets that header pass the device-id check.
                    accountSession.deviceIdToken = value
                    ServiceConfig.cachedDeviceToken = null
                    val context = accountSession.context
                    val store = accountSession.ngpStore.value
                    // The blob holds the token, the current time in milliseconds and this app's
                    // package name as the writer.
                    store.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply {
                        this.deviceIdToken = value
                        this.creationTimeInMs = System.currentTimeMillis()
                        this.writer = context.packageName
                    })
                }
                // This is a separate if, not an else, so a key that matched both names would run
                // both branches.
                if (ssoTokenKey.equals(key, true) && value != null) {
                    val accountSession = (accountHolder as AppComponent).session as AccountSession
                    // If no ServiceKey agent is registered, the SSO-disabled check is skipped and
                    // the token is written.
                    val serviceKey = (accountSession.agentRegistry() as AgentRegistry).getAgent(ServiceKey::class.java) as ServiceKey?
                    if (serviceKey != null) {
                        var androidSdkConfig: AndroidSdkConfig? = ((serviceKey as AgentManager).sessionState.value as SessionAgent).state().androidSdkConfig()
                        // Only an explicit true skips the write; a null config or flag lets it go
                        // ahead.
                        if (androidSdkConfig != null && androidSdkConfig.isSsoDisabled == true) {
                            Log.d(logTag, accountSession.label.toString() + suffix)
                            continue
                        }
                    }
                    // Without a device id token on the session, the SSO token is dropped.
                    if (accountSession.deviceIdToken == null) {
                        Log.log(logTag, missingDeviceIdMessage)
                        val errExceptionMsg = fallbackMessage
                        Log.critical(errorLogTag, logFormat, errExceptionMsg)
                        // The exception is reported but not thrown, so the loop goes on with the
                        // next header.
                        CrashHandlerInstaller.reportException(Throwable(errExceptionMsg))
                        continue
                    }
                    Log.d(logTag, ssoPrefix)
                    val store = accountSession.ngpStore.value
                    val context = accountSession.context
                    store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
                        this.creationTimeInMs = System.currentTimeMillis()
                        this.ssoToken = value
                        this.writer = context.packageName
                    })
                }
            }
        }
    }

    companion object {
        private lateinit var contextArgName: String
        private lateinit var deviceIdKey: String
        private lateinit var errorLogTag: String
        private lateinit var fallbackMessage: String
        private lateinit var logFormat: String
        private lateinit var listSeparator: String
        private lateinit var logTag: String
        private lateinit var missingDeviceIdMessage: String
        private lateinit var separator: String
        private lateinit var ssoPrefix: String
        private lateinit var ssoTokenKey: String
        private lateinit var storeArgName: String
        private lateinit var storeValueArgName: String
        private lateinit var suffix: String
        private lateinit var tokenArgName: String
        private lateinit var valueArgName: String
        private lateinit var deviceIdPrefix: String

        /**
         * This runs when the companion is first initialised, so the fields are set before any
         * applyAuthHeaders call reads them.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            contextArgName = StringDecoder.decode("")
            deviceIdKey = StringDecoder.decode("")
            storeArgName = StringDecoder.decode("")
            storeValueArgName = StringDecoder.decode("")
            missingDeviceIdMessage = StringDecoder.decode("")
            ssoTokenKey = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            tokenArgName = StringDecoder.decode("")
            logFormat = StringDecoder.decode("")
            separator = StringDecoder.decode("")
            listSeparator = StringDecoder.decode("")
            fallbackMessage = StringDecoder.decode("")
            valueArgName = StringDecoder.decode("")
            deviceIdPrefix = StringDecoder.decode("")
            errorLogTag = StringDecoder.decode("")
            suffix = StringDecoder.decode("")
            ssoPrefix = StringDecoder.decode("")
        }
    }
}
