/*
 * Callback interface with one method that is handed a UserLoadResult.
 */
package com.netflix.mediaclient.service.user.callback;

public interface UserCallback {
    void onUserLoaded(UserLoadResult user);
}
