/*
 * Names fifteen request categories, covering config, logging variants, browsing, login and logout,
 * account refresh, profile switching, API, session, push registration and revocation, and proxy
 * traffic.
 */
package com.netflix.mediaclient.net;

public enum NetworkRequestType {
    CONFIG,
    AUI,
    LOG_CLV2,
    LOG_BLOB,
    LOG,
    BROWSE,
    LOGIN,
    LOGOUT,
    REFRESH_ACCOUNT,
    PROFILE_SWITCH,
    API,
    SESSION,
    REGISTER_PUSH,
    REVOKE_PUSH,
    PROXY_ESN;
}
