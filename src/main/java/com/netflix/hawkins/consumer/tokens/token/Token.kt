/*
 * The design tokens that the online-visibility choices show: one object for each choice, so code
 * holding a choice can name its token without a cast.
 */
package com.netflix.hawkins.consumer.tokens.token

sealed class Token {
    object Private : Token()

    object Friends : Token()
}
