/*
 * Declares callbacks for selecting an item and hiding or showing the social UI.
 */
package com.netflix.games.social.ui.controller;

public interface SocialUiState {
    void onItemSelected(final String msg);
    void onHide();
    void onShow();
}
