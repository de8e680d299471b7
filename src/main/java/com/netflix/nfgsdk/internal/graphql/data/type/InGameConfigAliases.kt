/*
 * Other names under which the ngpInGameConfig selections (selections/InGameConfigSelections) type
 * their fields: the NGPInGameConfig object, described by ExceptionOccurred, and its
 * overriddenInGameConfig value, the JSON scalar described by DataAccessEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias InGameConfig = ExceptionOccurred
typealias InGameConfigOverride = DataAccessEvent
