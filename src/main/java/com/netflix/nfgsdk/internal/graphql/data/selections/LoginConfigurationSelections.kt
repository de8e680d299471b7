/*
 * Describes, as Apollo compiled selections, a query that fetches the login configuration and the
 * country list in one request. Each nested object of the configuration gets its own small list:
 * recaptcha settings, text-input limits for login id and password, labeled actions and the welcome
 * text. configFields combines these lists, and configFields and countryFields then feed the two
 * root fields. Kotlin initializes object properties in declaration order, so leaf lists must stay
 * above the lists that use them. Apart from flowKey, the two recaptcha values and a country's
 * code, every field is nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Country
import com.netflix.nfgsdk.internal.graphql.data.type.FormattedText
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LabeledAction
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.LoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.RecaptchaConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.TextInputConfiguration

// Compiled selection set of ngpLoginConfiguration and the country list.
object LoginConfigurationSelections {
    /**
     * Both recaptcha values are non-null whenever a recaptchaConfiguration object is present, but
     * that object itself is nullable in configFields.
     */
    private val recaptchaFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "siteKey",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "timeoutMs",
            type = GraphQLInt.type.notNull()
        )
        .build()
    )

    /**
     * The length bounds and the pattern for the login id input are each nullable, so any one of
     * them may be absent.
     */
    private val userLoginIdFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "minLength",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "maxLength",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "validationPattern",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * This list has the same three fields as userLoginIdFields but is kept separate, so changing
     * one input's selection leaves the other untouched.
     */
    private val passwordFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "minLength",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "maxLength",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "validationPattern",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * Only the label's string value is selected from the LocalizedString.
     */
    private val labelValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * The guest mode action contributes only its nullable localized label.
     */
    private val guestModeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "label",
            type = LocalizedString.type
        )
        .selections(labelValueFields)
        .build()
    )

    // The welcome description value is requested in markdown form.
    private val welcomeDescriptionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(FormattedText.valueFormat)
            .value("MARKDOWN")
            .build()
        ))
        .build()
    )

    /**
     * This list has the same shape as labelValueFields but is kept separate for the sign-in label.
     */
    private val signInValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * Like guest mode, the sign-in action selects only its localized label value.
     */
    private val signInFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "label",
            type = LocalizedString.type
        )
        .selections(signInValueFields)
        .build()
    )

    /**
     * flowKey is the only non-null field here. Every nested object is nullable and, when present,
     * is read with the list passed to its selections call. The welcomeDescription value gets a
     * fixed literal format argument rather than a variable, so callers cannot choose another
     * format.
     */
    private val configFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "flowKey",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "recaptchaConfiguration",
            type = RecaptchaConfiguration.type
        )
        .selections(recaptchaFields)
        .build(),
        CompiledField.Builder(
            name = "userLoginId",
            type = TextInputConfiguration.type
        )
        .selections(userLoginIdFields)
        .build(),
        CompiledField.Builder(
            name = "password",
            type = TextInputConfiguration.type
        )
        .selections(passwordFields)
        .build(),
        CompiledField.Builder(
            name = "supportsSignup",
            type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
            name = "startGuestMode",
            type = LabeledAction.type
        )
        .selections(guestModeFields)
        .build(),
        CompiledField.Builder(
            name = "welcomeDescription",
            type = FormattedText.type
        )
        .selections(welcomeDescriptionFields)
        .build(),
        CompiledField.Builder(
            name = "signIn",
            type = LabeledAction.type
        )
        .selections(signInFields)
        .build()
    )

    /**
     * A country's name is read as a nullable localized string value.
     */
    private val countryNameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * code is the only non-null country field; phoneCodePrefix and name may be absent.
     */
    private val countryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "phoneCodePrefix",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = LocalizedString.type
        )
        .selections(countryNameFields)
        .build()
    )

    @JvmStatic
    val loginConfigSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLoginConfiguration",
            type = LoginConfiguration.type
        )
        .selections(configFields)
        .build(),
        CompiledField.Builder(
            name = "countries",
            type = Country.type.notNull().list()
        )
        .selections(countryFields)
        .build()
    )
}
