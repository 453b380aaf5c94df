/*
 * Forwards sign-in outcomes from the SignInPresenterContract helper to the view model, one model
 * call per callback. It holds the screen's MutableState holders rather than their values and reads
 * them at call time. The Google client is assigned only after this callback has been built, so it
 * is null at construction.
 */
package app.signin

import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInChooserViewModel
import navigation.inapp.SignInPresenterContract

internal class FirebaseAuthCallback(
    private val model: WelcomeSignInChooserViewModel,
    private val googleSignInClient: MutableState<GoogleSignInClient?>,
    private val ssoHelper: MutableState<SignInPresenterContract?>,
) : SignInPresenterContract.SignInCallback {
    override fun onFirebaseNetworkError() {
        model.onFirebaseNetworkErrorOccurred()
    }

    override fun onFirebaseAuthWarning(warning: String) {
        model.onFirebaseAuthWarning(warning)
    }

    override fun onFirebaseAuthCanceled() {
        model.onFirebaseAuthCanceled()
    }

    override fun onGoogleAuthSuccess(googleToken: String, email: String) {
        // Both holders may still be null, so the safe calls skip a missing client or helper.
        // Signing out and resetting here means the next Google attempt starts from a cleared state
        // before the model continues with the token.
        googleSignInClient.value?.signOut()
        ssoHelper.value?.resetAuth()
        model.onGoogleAuthSuccess(email, googleToken)
    }

    override fun onGoogleAuthFailed(errorMessage: String) {
        model.onGoogleAuthFailed(errorMessage)
    }
}
