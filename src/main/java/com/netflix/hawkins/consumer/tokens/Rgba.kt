/*
 * One colour value of a HawkinsToken.ColorToken: red, green, blue and alpha channels, 0 to 255.
 */
package com.netflix.hawkins.consumer.tokens

data class Rgba(val r: Int, val g: Int, val b: Int, val alpha: Int)
