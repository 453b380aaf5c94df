/*
 * Renders the top bar's back button and picks what a tap does from the current package name. With
 * a name set, it calls the model's updateCurrentPackage with -1L; otherwise it calls the outer
 * onBackClick callback. The button's icon comes from SearchIconContent, which reads the same
 * state.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel

internal class NavigationBackContent(
    private val packageName: State<String>,
    private val model: SnippetsScreenViewModel,
    private val onBackClick: Function0<Unit>
) {

    fun handleBackClick(
        model: SnippetsScreenViewModel,
        onBackClick: Function0<Unit>,
        packageName: State<String>
    ) {
        // The name is read at click time, so the branch follows the latest state rather than its
        // value at composition.
        val it = packageName.value
        if (it.length > 0) {
            model.updateCurrentPackage(-1L)
        } else {
            onBackClick.invoke()
        }
    }

    @Composable
    fun content() {
        IconButton(onClick = { handleBackClick(model, onBackClick, packageName) }) {
            SearchIconContent(packageName).invoke()
        }
    }

    @Composable
    operator fun invoke() {
        content()
    }

}
