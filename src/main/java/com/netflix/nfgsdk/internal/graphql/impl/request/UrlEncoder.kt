/*
 * Percent-encodes a fixed set of reserved characters and the space, one character at a time, and
 * copies every other character unchanged.
 */
@file:JvmName("UrlEncoder")

package com.netflix.nfgsdk.internal.graphql.impl.request

fun encode(string: String): String {
    val encoderBuilder = StringBuilder()
    string.forEach {
        if (it in "!#$&'\"()*+,/:;=?@[]{} ") {
            // The escape is the character's code in hex, uppercased, so '/' (0x2f) becomes %2F and
            // a space becomes %20.
            encoderBuilder.append("%${it.toInt().toString(16)}".uppercase())
        } else {
            encoderBuilder.append(it)
        }
    }
    return encoderBuilder.toString()
}
