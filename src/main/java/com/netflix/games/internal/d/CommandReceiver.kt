/*
 * Base of the command groups in this package: the HeadlessCommands base under this package's name.
 */
package com.netflix.games.internal.d

import com.netflix.games.internal.headless.HeadlessCommands

typealias CommandReceiver = HeadlessCommands
