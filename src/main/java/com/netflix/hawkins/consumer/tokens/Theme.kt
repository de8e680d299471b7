/*
 * The colour theme a design token is resolved for: each colour token maps Dark and Light to a value.
 */
package com.netflix.hawkins.consumer.tokens

enum class Theme {
    Dark,
    Light,
}
