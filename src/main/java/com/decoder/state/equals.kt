/*
 * Part of the code's string-hiding runtime, written from its callers (graphql data/a ServerError). A
 * plain holder of a decode loop's pair position, the pair's two characters and its table indices. It
 * decodes nothing: hidden strings stay hidden, and a path that would read one throws.
 */
package com.decoder.state

class equals {
    @JvmField
    var putMetric: Int = 0
    @JvmField
    var CompositeMetrics: Char = '\u0000'
    @JvmField
    var getMetric: Char = '\u0000'
    @JvmField
    var isValid: Int = 0
    @JvmField
    var diff: Int = 0
    @JvmField
    var set: Int = 0
    @JvmField
    var equals: Int = 0
}
