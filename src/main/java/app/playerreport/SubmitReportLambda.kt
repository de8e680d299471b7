/*
 * Builds report form data from the stored player id and the current values of three shared states,
 * then hands it to the submit callback.
 */
package app.playerreport

import androidx.compose.runtime.MutableState
import app.social.items.ReportFormData
import kotlinx.coroutines.CoroutineScope

class SubmitReportLambda(
    private val onSubmit: (ReportFormData) -> Unit,
    private val playerId: String,
    private val includeName: MutableState<Boolean>,
    private val includeAvatar: MutableState<Boolean>,
    private val reportText: MutableState<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The states are read at call time, so the newest text and toggles are sent.
        onSubmit(ReportFormData(playerId = playerId, reportText = reportText.value, includeUsername = includeName.value, includeAvatar = includeAvatar.value))
    }
}
