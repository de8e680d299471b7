/*
 * The Pinot entity selections under the names the other selections read them by: each object hands
 * on to the selections of the fragment it names (AppIcon, BoxShot and StandardBoxshot treatments,
 * AnyAction, BasicImage). Two are written here because no file holds them:
 * PinotButton (ButtonFragment) and SubGameInfo (GameSelections).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ActionSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ArtworkFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.KeyUrlFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SocialAction

/** PinotAppIconEntityTreatment. */
typealias AppIconFragment = AppIconEntityTreatmentSelections

/** PinotBoxShotEntityTreatment: the same fields as the standard boxshot treatment. */
object BoxShotFragment {
  fun selections(): List<CompiledSelection> = ArtworkFields.selections
}

/** PinotStandardBoxshotEntityTreatment. */
object StandardBoxshotFragment {
  fun selections(): List<CompiledSelection> = ArtworkFields.selections
}

/** AnyAction. */
object PinotActionSelections {
  fun selections(): List<CompiledSelection> = ActionSelections.selections
}

/** BasicImage. */
object ImageSelections {
  fun selections(): List<CompiledSelection> = KeyUrlFragment.selections
}




/** PinotButton: a Hawkins button's fields when the button is one. */
object ButtonFragment {
  private val buttonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotHawkinsButton",
          possibleTypes = listOf("PinotHawkinsButton")
      ).selections(ActionButtonFragment.selections()).build()
  )

  fun selections(): List<CompiledSelection> = buttonSelections
}


/** SubGameInfo: the game's sub game link and subtitle. */
object GameSelections {
  private val subGameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "universalLinkUri", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "displaySubtitle", type = GraphQLString.type).build()
  )

  private val gameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "subGame", type = SocialAction.type).selections(subGameSelections).build()
  )

  fun selections(): List<CompiledSelection> = gameSelections
}
