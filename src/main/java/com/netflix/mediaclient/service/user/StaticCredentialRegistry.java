package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * Credential registry that always returns the same user ID and no
 * user authentication data.
 */
class StaticCredentialRegistry implements MSLUserCredentialRegistry {
    final String userId;

    StaticCredentialRegistry(String userId) {
        this.userId = userId;
    }


    /**
     * Always return the same user ID.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public com.netflix.msl.i.diff getUserAuthenticationData() {
        return null;
    }
}
