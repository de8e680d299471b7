/*
 * Base of the SDK's dialog screens. It is an AppCompat dialog fragment, so its dialog is a
 * ComponentDialog with its own back-press dispatcher, which the screens hook into.
 */
package com.netflix.mediaclient.ui.widget

import androidx.appcompat.app.AppCompatDialogFragment

abstract class NetflixDialogFragment : AppCompatDialogFragment()
