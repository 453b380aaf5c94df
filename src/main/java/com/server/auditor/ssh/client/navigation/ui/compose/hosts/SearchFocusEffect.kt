/*
 * Calls showSearch on the view model when invoked while the held Boolean state is true, and does
 * nothing otherwise.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TagSelectScreenViewModel

internal class SearchFocusEffect(
    private val model: TagSelectScreenViewModel,
    private val state: MutableState<Boolean>
) {
    suspend fun invoke() {
        if (state.value)
            model.showSearch()
    }
}
