/*
 * Enumerates where an error came from; msl is the only constant.
 */
package com.netflix.mediaclient.service.error.source;

public enum ErrorSource
{
    msl
}
