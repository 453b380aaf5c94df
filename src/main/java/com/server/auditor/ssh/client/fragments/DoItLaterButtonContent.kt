package com.server.auditor.ssh.client.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The label of the team vault onboarding's "do it later" button. */
class DoItLaterButtonContent {
    companion object {
        fun content(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.do_it_later)) }
    }
}
