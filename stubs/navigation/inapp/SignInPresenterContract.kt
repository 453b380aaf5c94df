/*
 * STAND-IN for the app's Google/Firebase sign-in helper (Firebase Auth and Google Sign-In are not
 * served here): it hands out the stand-in Google client, and a Google result with no account
 * becomes a cancel for its callback.
 */
package navigation.inapp

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class SignInPresenterContract(
    private val activity: Activity,
    private val callback: SignInCallback,
) {

    /** What the helper reports about a Google / Firebase sign-in. */
    interface SignInCallback {
        fun onFirebaseNetworkError()
        fun onFirebaseAuthWarning(warning: String)
        fun onFirebaseAuthCanceled()
        fun onGoogleAuthSuccess(googleToken: String, email: String)
        fun onGoogleAuthFailed(errorMessage: String)
    }

    private var client: GoogleSignInClient? = null

    fun getGoogleSignInClient(): GoogleSignInClient = client ?: GoogleSignInClient().also { client = it }

    /** Forgets the client, so the next sign-in starts from a new one. */
    fun resetAuth() {
        client = null
    }

    /** The Google account picker's result: no account was picked. */
    fun handleActivityResult(data: Intent?) {
        callback.onFirebaseAuthCanceled()
    }
}
