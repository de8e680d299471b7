/*
 * Builds the privacy-setting query's compiled selection tree from the leaves up. Each private list
 * is handed to the level above it through selections(), and root wraps the outermost level. Object
 * properties initialise top to bottom, so each level is declared before the level that nests it.
 */
package app.graphql.ngp

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the NpgPrivacySetting query:
 * ngpCurrentPlayer { privacySettings { settings { id scope } } }
 */
object PrivacySettingSelections {
  /**
   * Both leaf fields are non-null, and scope accepts only the enum values YOU and FRIENDS.
   */
  private val setting: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CustomScalarType("ID", "kotlin.String").notNull()).build(),
    CompiledField.Builder("scope", EnumType("NGPPlayerPrivacy_SettingScope", listOf("YOU", "FRIENDS")).notNull()).build()
  )

  /**
   * settings has no notNull on the list or on its object type, so the response may carry a null
   * list or null entries in it.
   */
  private val privacySettings: List<CompiledSelection> = listOf(
    CompiledField.Builder("settings", ObjectType.Builder("NGPPlayerPrivacy_PrivacySetting").build().list()).selections(setting).build()
  )

  /**
   * privacySettings is non-null, so a current player in the response must carry it.
   */
  private val currentPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder("privacySettings", ObjectType.Builder("NGPPlayerPrivacy_PrivacySettings").build().notNull())
      .selections(privacySettings).build()
  )

  /**
   * The top field has no notNull, so the whole player may come back null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpCurrentPlayer", ObjectType.Builder("NGPCurrentPlayer").build()).selections(currentPlayer).build()
  )
}
