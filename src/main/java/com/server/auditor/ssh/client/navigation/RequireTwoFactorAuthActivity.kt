package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Where two-factor auth is set up: forced ("forceTwoFactorAuthDestination", when the team wants it
 * before the account may sync) or from the account screen ("plainTwoFactorAuthDestination"). It
 * tells why it was opened; the setup screens (choosing the provider, entering the code) join it
 * with the account screens. While it is open the sync does not open it a second time.
 */
class RequireTwoFactorAuthActivity : TermiusBasicActivity() {

    companion object {
        @Volatile
        private var isShown = false

        /** Whether the two-factor setup is in front already. */
        @JvmStatic
        fun isTwoFactorAuthRequired(): Boolean = isShown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShown = true
        val isForced = intent.getStringExtra("startDestination") == "forceTwoFactorAuthDestination"
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        stringResource(
                            if (isForced) R.string.two_factor_auth_required_by_team else R.string.two_factor_auth_title
                        )
                    )
                    Button(onClick = { finish() }) { Text(stringResource(R.string.two_factor_auth_close)) }
                }
            }
        }
    }

    override fun onDestroy() {
        isShown = false
        super.onDestroy()
    }
}
