package com.netflix.mediaclient.service.error.reporting

/** Where a reported error comes from, under the name the device-auth classes give it. */
typealias ErrorSource = com.netflix.mediaclient.service.error.source.ErrorSource
