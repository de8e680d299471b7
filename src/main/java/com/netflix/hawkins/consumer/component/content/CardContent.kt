/*
 * Models card text as a closed set of variants, so a when over CardContent must handle both Plain
 * and Formatted. Formatted, as a data class, gets generated equality on its markdown text.
 */
package com.netflix.hawkins.consumer.component.content

/** Text content, either plain or markdown-formatted. */
public sealed class CardContent {

    public class Plain protected constructor() : CardContent() {
        public val string: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Plain) return false
            // Equality rests only on string, so two Plain values with the same string compare
            // equal.
            if (string != other.string) return false
            return true
        }

        override fun hashCode(): Int = string?.hashCode() ?: 0

        override fun toString(): String = "Plain(string=$string)"
    }

    public data class Formatted(public val markdown: String) : CardContent()
}
