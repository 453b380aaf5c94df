/*
 * STAND-IN for the enterprise SSO web view (an identity provider's sign-in page cannot be had
 * here): it closes at once with result 0, which the callers read as "cancelled" (RESULT_OK with
 * the "one_token" extra would be a signed-in enterprise account; "web_client_error_result_code"
 * carries a page error).
 */
package com.server.auditor.ssh.client.navigation.auth

import android.app.Activity
import android.os.Bundle

class EnterpriseSsoWebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
