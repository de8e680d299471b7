/*
 * Supplies MSL user credentials from a user ID and authentication data fixed at construction, and
 * also holds a second registry reference; the getters return the stored values unchanged, and the
 * string form names only the authentication data's type.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * Credential registry with a fixed user ID and user authentication data.
 */
class CredentialRegistry implements MSLUserCredentialRegistry {
    final String userId;
    final com.netflix.msl.i.diff userAuthenticationData;
    final MSLUserCredentialRegistry delegate;

    CredentialRegistry(final String userID,
                       final com.netflix.msl.i.diff userAuthData,
                       final MSLUserCredentialRegistry delegateUserCredentialRegistry) {
        this.userId = userID;
        this.userAuthenticationData = userAuthData;
        this.delegate = delegateUserCredentialRegistry;
    }


    /** User ID. */
    @Override
    public String getUserId() {
        return userId;
    }

    /** User authentication data. */
    @Override
    public com.netflix.msl.i.diff getUserAuthenticationData() {
        return userAuthenticationData;
    }

    /** String representation of this MSL user credential registry. */
    @Override
    public String toString() {
        // Prints the user ID, but only the simple class name of the authentication data, or the
        // text null when none was given, so a null value yields userAuthenticationData=null.
        return "UserAgent$MSLUserCredentialRegistry{" +
                "userId='" + userId + '\'' +
                ", userAuthenticationData=" + ((userAuthenticationData != null) ? (userAuthenticationData.getClass().getSimpleName()) : "null") +
                '}';
    }
}
