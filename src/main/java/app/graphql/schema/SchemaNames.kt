/*
 * The names under which the Apollo 3 operations in app.graphql name schema enums that stand in
 * this package or in com.netflix.nfgsdk.internal.graphql.data.type under other class names.
 */
package app.graphql.schema

import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd

/** enum NGPFriendship_Status (friendship { status }). */
typealias FriendshipStatus2 = FriendshipStatus

/** enum NGPAccessDeniedErrorAction. */
typealias AccessDeniedAction = NGPAccessDeniedErrorAction

/** enum NGPPresence_AppType. */
typealias AppType = PresenceAppType

/** enum NGPProfileSwitchFailureReason. */
typealias ProfileSwitchFailureReason = com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason

/** enum LoginFailureCause. */
typealias LoginFailureCause = com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause

/** enum NGPLimitsExceededErrorType. */
typealias LimitsExceededReason = PushServiceInitialized

/** enum NGPFriendship_RecommendationReason. */
typealias RecommendationReason = ReverseDelta

/** enum NGPPlayerPrivacy_SettingScope. */
typealias SettingScope = SocialRemoveFriendEnd

/** enum NGPSSOLoginFailureCause. */
typealias AuthError = RequestPlayerAccessEnd

/** enum NGPFeature_Namespace (ngpFeatureEntitlements { entitlements { namespace } }). */
typealias EntitlementNamespace = SeveredForVppa

/** input NGPFriendship_SendInvitationInput { receiverId }. */
typealias FriendshipSendInvitationInput = com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported

/** input NGPPlayerPrivacy_UpdatePrivacySettingInput { setting scope }. */
typealias PrivacySettingUpdateInput = com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
