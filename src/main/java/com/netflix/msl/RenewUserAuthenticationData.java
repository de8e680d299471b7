/*
 * Plain mutable carrier grouping a user ID, a master token and a user ID token. The constructor
 * stores all three as given without null checks, and toString prints each field.
 */
package com.netflix.msl;

public final class RenewUserAuthenticationData {
    public com.netflix.msl.j.CompositeMetrics masterToken;
    public String userId;
    public com.netflix.msl.j.isValid userIdToken;

    public RenewUserAuthenticationData(final String userId, final com.netflix.msl.j.CompositeMetrics masterToken, final com.netflix.msl.j.isValid userIdToken) {
        this.userId = userId;
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
    }

    @Override
    public final String toString() {
        return "RenewUserAuthenticationData{" +
                "userId='" + userId + '\'' +
                ", masterToken=" + masterToken +
                ", userIdToken=" + userIdToken +
                '}';
    }
}
