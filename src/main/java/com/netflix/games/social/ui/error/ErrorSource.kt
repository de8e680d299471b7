/*
 * The error kind under the name the social web view reports errors by.
 */
package com.netflix.games.social.ui.error

typealias ErrorSource = ErrorType
