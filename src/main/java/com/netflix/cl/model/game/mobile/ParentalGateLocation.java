/*
 * Client-logging value ParentalGateLocation, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum ParentalGateLocation {
    privacyPolicy,
    helpPage,
    learnMore,
    menu,
    signUp,
    signIn,
    resetPassword,
    appOpen,
    apiInitiated
}
