/*
 * Holds everything a game detail page shows, from images, names and text to media, related games,
 * advisory, extra details, package, orientation and shared identifiers. The companion object fills
 * sixteen label strings through GameOrientation.decodeString once, when the class is initialized.
 * The overridden toString then alternates each label with its matching property, in declaration
 * order. Because the companion's init runs before any instance exists, the labels are always set
 * by the time toString reads them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * As a data class, equals, hashCode and copy cover all sixteen constructor properties; only
 * toString is replaced. subGameName, certificationDescription and sharedMetadataUUID may be null.
 */
data class GameDetailPageData(
  val portraitBillboardImageUrl: String,
  val landscapeBillboardImageUrl: String,
  val appIconImageUrl: String,
  val gameName: String,
  val subGameName: String?,
  val synopsis: String,
  val supplementalMessage: String,
  val mediaList: List<String>,
  val relatedGames: List<SimilarGame>,
  val advisory: ContentAdvisory,
  val certificationDescription: String?,
  val moreGameDetails: MoreGameDetailsData,
  val packageName: String,
  val orientation: GameOrientation,
  val sharedUuid: String,
  val sharedMetadataUUID: String?,
) {
  companion object {
    /**
     * The labels are lateinit, so reading one before initStrings assigns it would throw
     * UninitializedPropertyAccessException; the companion init prevents that.
     */
    private lateinit var portraitBillboardImageUrlLabel: String
    private lateinit var landscapeBillboardImageUrlLabel: String
    private lateinit var appIconImageUrlLabel: String
    private lateinit var gameNameLabel: String
    private lateinit var subGameNameSeparator: String
    private lateinit var synopsisSeparator: String
    private lateinit var supplementalMessageLabel: String
    private lateinit var mediaListLabel: String
    private lateinit var relatedGamesLabel: String
    private lateinit var advisoryLabel: String
    private lateinit var certificationDescriptionLabel: String
    private lateinit var moreGameDetailsSeparator: String
    private lateinit var packageNameLabel: String
    private lateinit var orientationLabel: String
    private lateinit var sharedUuidSeparator: String
    private lateinit var sharedMetadataUUIDLabel: String

    // Resolves the labels used by toString when the class is loaded.
    private fun initStrings() {
      // Fields are assigned in a different order from their declarations, which is harmless
      // because each assignment is independent and every one of the sixteen is set exactly once.
      landscapeBillboardImageUrlLabel = GameOrientation.decodeString("")
      synopsisSeparator = GameOrientation.decodeString("")
      certificationDescriptionLabel = GameOrientation.decodeString("")
      moreGameDetailsSeparator = GameOrientation.decodeString("")
      supplementalMessageLabel = GameOrientation.decodeString("")
      portraitBillboardImageUrlLabel = GameOrientation.decodeString("")
      mediaListLabel = GameOrientation.decodeString("")
      packageNameLabel = GameOrientation.decodeString("")
      subGameNameSeparator = GameOrientation.decodeString("")
      advisoryLabel = GameOrientation.decodeString("")
      sharedMetadataUUIDLabel = GameOrientation.decodeString("")
      appIconImageUrlLabel = GameOrientation.decodeString("")
      gameNameLabel = GameOrientation.decodeString("")
      orientationLabel = GameOrientation.decodeString("")
      sharedUuidSeparator = GameOrientation.decodeString("")
      relatedGamesLabel = GameOrientation.decodeString("")
    }

    /**
     * Runs once per class initialization, so every instance shares the same sixteen label strings.
     */
    init {
      initStrings()
    }
  }

  /**
   * Builds the string from 33 appends: sixteen label and value pairs, then a closing parenthesis.
   * A null nullable property appends the text "null". Lists and nested objects contribute their
   * own toString output.
   */
  override fun toString(): String =
    StringBuilder(portraitBillboardImageUrlLabel)
      .append(portraitBillboardImageUrl)
      .append(landscapeBillboardImageUrlLabel)
      .append(landscapeBillboardImageUrl)
      .append(appIconImageUrlLabel)
      .append(appIconImageUrl)
      .append(gameNameLabel)
      .append(gameName)
      .append(subGameNameSeparator)
      .append(subGameName)
      .append(synopsisSeparator)
      .append(synopsis)
      .append(supplementalMessageLabel)
      .append(supplementalMessage)
      .append(mediaListLabel)
      .append(mediaList)
      .append(relatedGamesLabel)
      .append(relatedGames)
      .append(advisoryLabel)
      .append(advisory)
      .append(certificationDescriptionLabel)
      .append(certificationDescription)
      .append(moreGameDetailsSeparator)
      .append(moreGameDetails)
      .append(packageNameLabel)
      .append(packageName)
      .append(orientationLabel)
      .append(orientation)
      .append(sharedUuidSeparator)
      .append(sharedUuid)
      .append(sharedMetadataUUIDLabel)
      .append(sharedMetadataUUID)
      .append(')')
      .toString()
}
