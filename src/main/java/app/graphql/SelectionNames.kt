/*
 * The names under which the Apollo 3 operation data in this package names selections that stand
 * in this package, or in com.netflix.nfgsdk.internal.graphql.data, under other class names.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery

/** ngpPlayerPrivacy_addPlayerBlock { __typename ... }. */
typealias NgpPlayerPrivacyAddPlayerBlock = PlayerPrivacyAddPlayerBlock

/** ngpPlayerPrivacy_removePlayerBlock { __typename ... }. */
typealias RemovePlayerBlock2 = RemovePlayerBlockData2

/** ngpPlayerPrivacy_updatePrivacySetting { __typename ... }. */
typealias PrivacySetting = PrivacySettingResult

/** ... on NGPFriendship_RejectInvitationSuccess { senderId }. */
typealias RejectInvitationSuccess = OnNGPFriendshipRejectInvitationSuccess

/** ... on NGPFriendship_InvitationNotFoundError. */
typealias InvitationNotFoundError = OnNgpFriendshipInvitationNotFoundError

/** ... on NGPFriendship_RejectInvitationError. */
typealias RejectInvitationError = OnNGPFriendshipRejectInvitationError

/** ... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame }. */
typealias OnNGPPlayerPreferredLanguageSuccess = SavePreferredLanguageSuccess

/** slot { slotClientId currentSnapshot { ...snapshotLite } }. */
typealias Slot = Slot2

/** currentSnapshot { id } of a progress slot. */
typealias SlotSnapshot2 = CurrentSnapshot2

/** localizedString { value }. */
typealias LocalizedText = LocalizedString

/** infos { success } of ngpRevokePushConsent. */
typealias RevokePushConsentInfo = Info2

/** blocks { createdAt player { ...playerFields } } of the current player. */
typealias BlockEntry = NgpPlayerPrivacyBlocksQuery.Block

/** renewSSOToken { __typename ... }. */
typealias RenewSSOToken = RenewSsoToken

/** ... on SSOTokenNotRenewed { reason }. */
typealias SsoTokenNotRenewed = NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed

/** ngpFriendship_removeFriend { __typename ... }. */
typealias RemoveFriendPayload = NgpFriendshipRemoveFriendMutation.NgpFriendship_removeFriend

/** account { __typename ...accountFields } of a login success. */
typealias LoginAccount = Account2

/** Data of the NgpCurrentPlatformGame query: ngpCurrentPlatformGame { ... }. */
typealias NgpCurrentPlatformGameData = CurrentPlatformGameData

/** ... on LoginFailure { cause message { value } } of ngpLogin. */
typealias LoginFailure = NgpLoginMutation.OnLoginFailure

/** ngpSdkConfig { ... } of the NgpSdkConfig query. */
typealias ProfileData = SdkConfigQuery.NgpSdkConfig

/** player { __typename ...playerFields ...presenceFields } of a friendship. */
typealias PlayerDetails = NgpFriendshipFriendsQuery.Player

/** Data of the NgpFriendshipSendInvitation mutation: ngpFriendship_sendInvitation { __typename ... }. */
typealias FriendshipSendInvitationData = NgpFriendshipSendInvitationData

/** ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipReceivedInvitations { ... } } }. */
typealias NgpFriendshipInvitationsReceived = NgpCurrentPlayer

/** Data of the NpgPrivacySetting query: ngpCurrentPlayer { privacySettings { settings { id scope } } }. */
typealias NpgPrivacySettingData = CurrentPlayerData2

/** Data of the NpgPrivacySettingUpdate mutation: ngpPlayerPrivacy_updatePrivacySetting { __typename ... }. */
typealias NpgPrivacySettingUpdateData = PrivacySettingMutationData
