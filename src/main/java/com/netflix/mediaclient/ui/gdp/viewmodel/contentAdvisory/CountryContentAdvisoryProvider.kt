/*
 * Contract for one advisory board's icon lookup: map an advisory code or a RatingDetails to a
 * resource id, or return null when there is none; ContentAdvisoryProvider selects the
 * implementation and uppercases advisory codes before calling it.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

interface CountryContentAdvisoryProvider {
    fun getAdvisoryIconResource(context: Context, advisory: String): Int?
    fun getRatingIconResource(context: Context, details: RatingDetails, showDetails: Boolean = false): Int?
}
