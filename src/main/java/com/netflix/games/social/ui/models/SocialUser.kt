/*
 * The player of the social UI under the name the repository contracts use for it.
 */
package com.netflix.games.social.ui.models

typealias SocialUser = SocialPlayer
