/*
 * The string reader this package's state classes call, handed on to the tree's reader.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import app.platform.agent.ConnectionListener

internal fun decodeString(encoded: String): String = ConnectionListener.decrypt(encoded)
