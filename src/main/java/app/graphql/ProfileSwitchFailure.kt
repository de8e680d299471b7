/*
 * Describes a failed profile switch by a required reason enum and an optional localized text;
 * toString prints OnNGPProfileSwitchFailure.
 */
package app.graphql

import app.graphql.schema.ProfileSwitchFailureReason

data class ProfileSwitchFailure(
    val reason: ProfileSwitchFailureReason,
    val localizedString: LocalizedText?
) {
    override fun toString(): String =
        "OnNGPProfileSwitchFailure(reason=$reason, localizedString=$localizedString)"
}
