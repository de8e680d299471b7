/*
 * Picks the CountryContentAdvisoryProvider that turns advisory codes and rating details into icon
 * resource ids for an advisory board. getProvider returns a shared TwoLineContentAdvisoryProvider
 * when the board is null. Otherwise it returns a cached instance, or builds one from the board and
 * stores it, so each board keeps a single provider for as long as this object lives. The two icon
 * lookups only choose the provider and forward the call.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import java.util.Locale

object ContentAdvisoryProvider {
    private val defaultProvider = TwoLineContentAdvisoryProvider()
    /**
     * Filled lazily by getProvider. GRAC, GRAC_18 and GRAC_19 each get a separate
     * GRACContentAdvisoryProvider entry because the key is the board itself.
     */
    private val providersByBoard: MutableMap<AdvisoryBoard, CountryContentAdvisoryProvider> = mutableMapOf()

    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider {
        if (null == board) {
            return defaultProvider
        }

        providersByBoard[board]?.let { return it }

        // The when has no else branch, so a new AdvisoryBoard value will not compile until it is
        // mapped here.
        val provider = when (board) {
            AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
            AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
            AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
            AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
            AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
            AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
            AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
            AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider()
            AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
            AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
            AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
            AdvisoryBoard.IARC -> IARCContentAdvisoryProvider()
            AdvisoryBoard.USK -> USKContentAdvisoryProvider()
            AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
            AdvisoryBoard.GRAC, AdvisoryBoard.GRAC_18, AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
        }

        providersByBoard[board] = provider

        return providersByBoard[board] ?: defaultProvider
    }

    /**
     * Uppercasing with Locale.US keeps the code independent of the device language: "violence"
     * becomes "VIOLENCE" even under a Turkish locale, where i would otherwise turn into a dotted
     * capital.
     */
    fun getAdvisoryIconResource(context: Context, board: AdvisoryBoard, advisory: String): Int? =
            getProvider(board).getAdvisoryIconResource(context, advisory.uppercase(Locale.US))

    /**
     * A null advisoryBoard on the details routes to the default two-line provider.
     */
    fun getRatingIconResource(context: Context, details: RatingDetails, showDetails: Boolean = false): Int? =
            getProvider(details.advisoryBoard).getRatingIconResource(context, details, showDetails)
}
