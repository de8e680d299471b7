/*
 * The code of a failed profile switch: the profile-switch failure reasons, which
 * FetchPlayerAutoGenHandlesEnd holds (NGPProfileSwitchFailureReason, UNKNOWN__ for any other).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias SwitchProfileErrorCode = FetchPlayerAutoGenHandlesEnd
