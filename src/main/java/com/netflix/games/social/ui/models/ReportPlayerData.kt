/*
 * Carries the fields of a player report: the reported id and handle, two option flags and
 * free-text details. Equality, hashing and the text form are written by hand over all five fields.
 */
package com.netflix.games.social.ui.models

public class ReportPlayerData(
    public val id: String,
    public val handle: String,
    public val optionIGH: Boolean,
    public val optionIB: Boolean,
    public val additionalInfo: String
) {
    /**
     * Equality is field by field, so two reports that differ only in their additionalInfo text,
     * even by whitespace, are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportPlayerData) return false

        if (id != other.id) return false
        if (handle != other.handle) return false
        if (optionIGH != other.optionIGH) return false
        if (optionIB != other.optionIB) return false
        if (additionalInfo != other.additionalInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + handle.hashCode()
        result = 31 * result + optionIGH.hashCode()
        result = 31 * result + optionIB.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        return result
    }

    /**
     * Every field, including the free-text additionalInfo, is printed verbatim.
     */
    override fun toString(): String {
        return "ReportPlayerData(id=" + id + ", handle=" + handle + ", optionIGH=" + optionIGH + ", optionIB=" +
            optionIB + ", additionalInfo=" + additionalInfo + ")"
    }
}
