/*
 * The welcome screens before sign-in. WelcomeUi offers sign-in and the privacy statement;
 * KrakenWelcomeLoginScreen, shown while registration is open, adds getting started with a trial
 * and lays its two parts side by side in a landscape window.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R
import com.netflix.window.LocalActivityWindowInfo

/**
 * Stacks the title, a full-width sign-in button and the privacy link in one centered column. The
 * items sit 16 dp apart on a dark background inside 24 dp padding.
 */
@Composable
fun WelcomeUi(onSignIn: () -> Unit, onPrivacy: () -> Unit) {
    Column(
        modifier = Modifier.background(Color(0xFF141414)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WelcomeHeader()
        Button(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_sign_in))
        }
        PrivacyButton(onPrivacy)
    }
}

@Composable
fun KrakenWelcomeLoginScreen(onGetStarted: () -> Unit, onSignIn: () -> Unit, onPrivacy: () -> Unit) {
    // Both layouts below place these three buttons through one composable lambda, so they are
    // written once. Each layout calls it inside a Column, so the buttons always stack.
    val actions = @Composable {
        Button(onClick = onGetStarted, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_get_started))
        }
        OutlinedButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_sign_in), color = Color.White)
        }
        PrivacyButton(onPrivacy)
    }
    // Both orientations share this background and padding, so the screen looks alike either way.
    val modifier = Modifier.background(Color(0xFF141414)).padding(24.dp)
    // The column is the fallback: a missing window info (null) and an isLandscape of false both
    // take the portrait branch.
    if (LocalActivityWindowInfo.current?.isLandscape == true) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            // Equal weights of 1 give the header and the buttons half each of the width left after
            // the padding and the 24 dp gap.
            Column(modifier = Modifier.weight(1f)) { WelcomeHeader() }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) { actions() }
        }
    } else {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            WelcomeHeader()
            actions()
        }
    }
}

/**
 * The title shared by both welcome screens, white and centered.
 */
@Composable
private fun WelcomeHeader() {
    Text(
        stringResource(R.string.welcome_title),
        color = Color.White,
        style = MaterialTheme.typography.headlineSmall,
        textAlign = TextAlign.Center
    )
}

/**
 * The privacy link of both screens; it only forwards the tap to onPrivacy.
 */
@Composable
private fun PrivacyButton(onPrivacy: () -> Unit) {
    TextButton(onClick = onPrivacy) {
        Text(stringResource(R.string.welcome_privacy), color = Color.LightGray)
    }
}
