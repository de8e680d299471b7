/*
 * Immutable holder that pairs a user token with its MSL auth data; both are set once in the
 * constructor and returned unchanged by the getters. The registry passed in is stored alongside
 * them. toString shows the token and the auth data's class name rather than the data's contents.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import app.msl.AbstractMslAuthData;
import text.ToStringHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Credential registry holding a fixed user token and its MSL auth data.
 */
class UserCredentialRegistryImpl implements MSLUserCredentialRegistry {
    static String toStringPrefix = null;
    static String separatorText = null;
    static String unknownClassName = null;


    static {
        initStrings(false);
    }


    final MSLUserCredentialRegistry registry;
    final String userToken;
    final AbstractMslAuthData authData;


    @NotNull
    @Override
    public String toString() {
        StringBuilder append = new StringBuilder(toStringPrefix).append(userToken).append(separatorText);
        AbstractMslAuthData authData = this.authData;
        // A null auth data prints unknownClassName. For example, token u1 with auth data of class
        // FooAuth renders the prefix, u1, the separator, FooAuth and a closing '}'.
        return ToStringHelper.appendAndClose(append, authData != null ? authData.getClass().getSimpleName() : unknownClassName, '}');
    }

    public UserCredentialRegistryImpl(String userToken, AbstractMslAuthData authData, MSLUserCredentialRegistry registry) {
        this.userToken = userToken;
        this.authData = authData;
        this.registry = registry;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        separatorText = SsoTokenManager.decode("");
        unknownClassName = SsoTokenManager.decode("");
        toStringPrefix = SsoTokenManager.decode("");
    }

    // MSLUserCredentialRegistry interface

    @Override
    public String getUserToken() {
        return userToken;
    }

    @Override
    public AbstractMslAuthData getAuthData() {
        return authData;
    }
}
