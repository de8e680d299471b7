/*
 * The CL logger that callers create when none is handed in: ClLoggerImpl under the name they use.
 */
package com.netflix.games.cl

internal typealias DefaultClLogger = ClLoggerImpl
