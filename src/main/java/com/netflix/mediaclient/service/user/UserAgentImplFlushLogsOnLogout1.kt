package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import logging.LogFlusherImpl

internal class UserAgentImplFlushLogsOnLogout1(private val RequirementFS: UserAgentImpl) {

    companion object {
        private val errorMessage = SsoTokenManager.decodeString("")
        private val logTag = SsoTokenManager.decodeString("")
    }

    fun flushLogs() {
        try {
            (RequirementFS.logFlusher.value as LogFlusherImpl).flush()
        } catch (th: Throwable) {
            Log.errorFormatWithThrowable(logTag, th, errorMessage)
        }
    }
}
