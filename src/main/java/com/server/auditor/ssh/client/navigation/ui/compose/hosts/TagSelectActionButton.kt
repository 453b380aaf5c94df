/*
 * Shows an icon button, drawn with the shared back-icon content, that passes the selected tags to
 * onSelect and then calls onDone when tapped.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TagSelectActionButton(
    private val onSelect: (List<String>) -> Unit,
    private val state: State<List<String>>,
    private val onDone: () -> Unit
) {
    @Composable
    fun invoke() {
        IconButton(
            onClick = { runSelectAction(onSelect, onDone, state) },
            content = TagSelectScreenComposables.INSTANCE.backIconContent as @Composable () -> Unit
        )
    }

    private fun runSelectAction(
        onSelect: (List<String>) -> Unit,
        onDone: () -> Unit,
        state: State<List<String>>
    ) {
        // selectedTags reads the state at click time, and onSelect runs first, so the tags are
        // delivered before onDone acts.
        onSelect(selectedTags(state))
        onDone()
    }
}
