/*
 * Starts a reCAPTCHA check through the SafetyNet client, using a key from string resources, and
 * sends the result to the caller's callbacks. A successful task goes to onTokenReceived, which
 * checks the token, while a failed task calls onFailure directly.
 */
package app.welcome.vault

import logging.Logger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.launch
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi

@Composable
fun RecaptchaRequest(
    onSuccess: (String) -> Unit, onFailure: () -> Unit
) {
    val context = LocalContext.current
    val apiKey = stringResource(id = R.string.recaptcha_key)
    val safetyNetClient = SafetyNet.getClient(context)
    val coroutineScope = rememberCoroutineScope()

    // The Unit key never changes, so verification starts once when this enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            safetyNetClient.verifyWithRecaptcha(apiKey)
                .addOnSuccessListener {
                    onTokenReceived(onSuccess, onFailure, it)
                }
                .addOnFailureListener {
                    onFailure()
                }
        }
    }
}

private fun onTokenReceived(
    onSuccess: (String) -> Unit, onFailure: () -> Unit, response: SafetyNetApi.RecaptchaTokenResponse
) {
    val token = response.tokenResult
    // A null or blank token is logged and treated as a failure, so onSuccess only ever receives
    // non-blank text.
    if (token.isNullOrBlank()) {
        Logger.log("ReCaptcha sent an empty token")
        onFailure()
        return
    }
    onSuccess(token)
}
