/*
 * The kinds of SDK event that SdkEventLogger sends as debug events; each goes out under its own name.
 */
package com.netflix.mediaclient.service

enum class SdkEventType {
    SdkInit,
    Logout;

    fun getTypeName(): String = name
}
