/*
 * What an SDK activity reports to NetflixActivityResultHolder when it really finishes: the caller
 * waiting on its session key resumes with it.
 */
package com.netflix.mediaclient.ui

sealed class NetflixActivityResult {
    /** The screen ended normally. */
    object End : NetflixActivityResult()

    /** The screen ended the UI flow it was part of. */
    object EndUiFlow : NetflixActivityResult()

    /** The screen finished without giving a result. */
    object EndWithMissingResult : NetflixActivityResult()

    override fun toString(): String = javaClass.simpleName
}
