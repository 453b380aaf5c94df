/*
 * Shows the select-tags title text in the theme's title style, but renders nothing while
 * isSearchActive reports the given state as active.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

internal class SelectTagsPlaceholder(private val state: State<Boolean>) {
    @Composable
    fun invoke() {
        if (!isSearchActive(state))
            Text(stringResource(R.string.select_tags), style = AppTheme.typography.title)
    }
}
