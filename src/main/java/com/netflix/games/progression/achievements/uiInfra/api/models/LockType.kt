/*
 * Kinds of lock for a locked achievement. Default is the only one.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface LockType {

    object Default : LockType
}
