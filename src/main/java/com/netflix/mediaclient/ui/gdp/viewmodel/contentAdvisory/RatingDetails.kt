/*
 * The rating part of a content advisory: the board that gave it and the rating's level, value,
 * id and descriptions, which the providers read to choose an icon.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

interface RatingDetails {
    val advisoryBoard: AdvisoryBoard?
    val ratingLevel: String?
    val ratingValue: String?
    val ratingId: String?
    val ratingDescription: String?
    val ratingShortDescription: String?
}
