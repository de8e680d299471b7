/*
 * Other names under which the Pinot page model names schema types: the GameDetailsPageType enum,
 * the members of the PinotButton union, and the types of the entity selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/** Game.detailsPageType (the schema enum GameDetailsPageType). */
typealias DetailsPageType = GameDetailsPageType

/*
 * Members of the PinotButton union (type/GameSdkType.kt) named there by other names, placed the
 * same way by the PinotButton fragment's possible types.
 */
/** PinotPrePostPlayCountdownWithProgressBarButton. */
typealias ButtonVariant = PinotPrePostPlayCountdownWithProgressBarButton
/** PinotHawkinsButton. */
typealias ButtonOption = PinotHawkinsButton
/** PinotCountdownHawkinsButton. */
object ButtonStyle {
    val type get() = PinotCountdownHawkinsButtonType.typeDefinition()
}
/** AB74220_PinotHawkinsIconButton. */
object ButtonTreatment {
    val type get() = HawkinsIconButtonType.getType()
}

/** Schema types of the Pinot entity selections under the names those selections use. */
typealias PinotAction = RenderNavigationLevel
typealias Tag = EntityTag
/** The billboard treatment's loggingData (PinotEntityLoggingData). */
typealias LoggingData = PinotEntityLoggingData

/** PinotContextualArtwork and its artwork(params:) argument. */
object ContextualArtwork {
    val type get() = PinotContextualArtworkType.type
    val artworkArgument get() = PinotContextualArtworkType.argument
}

/** The PinotButton union (type/GameSdkType.kt). */
typealias PinotButton = GameSdkType


typealias GameTag = EntityTag
