/*
 * The visitor device id (the nfvdid cookie) that the service set in the app's cookie store, which
 * the websocket handshake sends back; null when there is none.
 */
package com.netflix.mediaclient.util.network

import app.network.CookieHelper

object VisitorDeviceId {
    @JvmStatic
    fun getValue(): String? = CookieHelper.findValue("nfvdid", CookieHelper.getCookieValue())
}
