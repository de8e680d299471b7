/*
 * The MSL client's configuration as the MSL agent builds it: the platform info it names itself by.
 */
package com.netflix.mediaclient.service.msl

class AppMslConfig(val platformInfo: String) : com.netflix.msl.client.d.isValid
