/*
 * A group of headless broadcast commands that HeadlessCommandsInitializer registers: the
 * HeadlessCommands base under the name the registry uses.
 */
package com.netflix.games.internal.commands

import com.netflix.games.internal.headless.HeadlessCommands

typealias HeadlessCommand = HeadlessCommands
