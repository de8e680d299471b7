/*
 * The rating boards whose icons the content advisory providers know; a board is looked up by the
 * board name that a game's rating carries.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

enum class AdvisoryBoard {
    ES, NZ, KMRB, KFCB, NICAM, BRAZIL, BR_PLAY, BBFC, ZA, PEGI, ESRB, IARC, USK, ACB, GRAC, GRAC_18, GRAC_19;

    companion object {
        /** The board with this name, case and separators aside, or null for a board no provider knows. */
        @JvmStatic
        fun getAdvisoryBoard(name: String): AdvisoryBoard? {
            val key = name.trim().replace('-', '_').replace(' ', '_')
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
        }
    }
}
