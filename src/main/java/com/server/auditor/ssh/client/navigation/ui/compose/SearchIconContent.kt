/*
 * Draws the icon inside the back button, choosing it from the package name state. It has no click
 * handling of its own.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class SearchIconContent(
    private val packageName: State<String>
) {

    @Composable
    fun content() {
        // A non-empty name such as "ops" shows ArrowBack; otherwise Close is shown.
        Icon(
            imageVector = if (packageName.value.length > 0) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close,
            contentDescription = null
        )
    }

    @Composable
    operator fun invoke() {
        content()
    }

}
