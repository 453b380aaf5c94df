/*
 * STAND-IN for the Sign in with Apple web view (Apple's sign-in page and the Firebase exchange
 * behind it cannot be had here): it closes at once with result 0, the code the callers read as
 * "cancelled" (1 with apple_sso_firebase_token_key / apple_sso_email_key would be a signed-in
 * Apple account).
 */
package com.server.auditor.ssh.client.navigation.auth

import android.app.Activity
import android.os.Bundle

class AppleSsoWebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
