package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The known host info screen's fixed composable parts. */
object KnownHostInfoViewScreenSingletons {
    /** The top bar's title. */
    val title: @Composable () -> Unit = { Text(stringResource(R.string.known_host_info_title)) }
}
