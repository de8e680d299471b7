/*
 * Other names under which the profile fields selections (fragment/b/ProfileSelections) type their
 * fields: the profile icon and its image, the public identity and its handle, the identity and
 * handle configuration unions, and the NGPPlayer object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias IconType = ProfileIconType
typealias ImageType = Image
typealias PublicIdentityType = PublicIdentity
typealias HandleType = UPIHandle
typealias PublicIdentityConfigurationType = UpiConfigurationOutcome
typealias HandleConfigurationType = UPIHandleConfigurationOutcome
typealias NgpPlayerType = PreferredLanguageReset
