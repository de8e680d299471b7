/*
 * Tells whether a navigation-level session id that client logging gave back stands for a session:
 * NavigationLogger answers -1 when it started none (logging off, or no view).
 */
package com.netflix.nfgsdk.internal.qoe.impl.cl

internal class ClValidator {
  fun isValidSession(sessionId: Long): Boolean = sessionId >= 0
}
