/*
 * Holds one immutable flag saying whether a guest is in the registration process; it defaults to
 * false, and of builds the same object the constructor would.
 */
package com.netflix.mediaclient.service.user

/**
 * Contains the status of registered guest account data
 */
data class RegisteredGuestAccountData(private val inRegistrationProcess: Boolean=false) {
    /**
     * Gets the registration process status
     */
    fun isInRegistrationProcess(): Boolean {
        return inRegistrationProcess
    }

    override fun toString(): String {
        return "RegisteredGuestAccountData(isInRegistrationProcess=$inRegistrationProcess)"
    }

    companion object {
        fun of(isInRegistrationProcess: Boolean): RegisteredGuestAccountData {
             return RegisteredGuestAccountData(isInRegistrationProcess)
        }
    }
}
