package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * Credential registry that always returns the same user ID and no
 * user authentication data.
 */
class StaticCredentialRegistry implements MSLUserCredentialRegistry {
    final String val$userId;

    StaticCredentialRegistry(String s) {
        val$userId = s;
    }


    /**
     * Always return the same user ID.
     */
    @Override
    public String getUserId() {
        return val$userId;
    }

    @Override
    public com.netflix.msl.i.diff getUserAuthenticationData() {
        return null;
    }
}
