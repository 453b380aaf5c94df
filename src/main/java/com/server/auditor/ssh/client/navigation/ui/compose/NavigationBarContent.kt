/*
 * Reads four Compose states during composition, so a change to any of them recomposes and
 * re-renders HomeScreenNavGraph with fresh values. Two of the states are also written back. The
 * graph's consumed-background callback resets otherState to false, and its host-closed callback
 * sets hostState to null, so the same background signal or host selection can be raised again
 * later.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection

/**
 * Shows [HomeScreenNavGraph] with the values currently held by the home screen's states.
 */
internal class NavigationBarContent(
    private val navController: NavHostController,
    private val onSelected: (Int) -> Unit,
    private val selectedState: MutableState<Any>,
    private val boolState: State<Boolean>,
    private val otherState: MutableState<Boolean>,
    private val hostState: MutableState<HostSelection?>,
) {

    private fun resetState(state: MutableState<Boolean>) {
        state.value = false
    }

    private fun clearSelection(state: MutableState<HostSelection?>) {
        state.value = null
    }

    @Composable
    operator fun invoke() {
        val currentState = selectedState.value
        val deleteClicked = boolState.value
        val appOnBackground = otherState.value
        val host = hostState.value
        // remember keeps one lambda instance across recompositions, so the graph receives a stable
        // callback instead of a new one each time.
        val onBackgroundStateConsumed = remember { { resetState(otherState) } }
        val onHostDetailsClosed = remember { { clearSelection(hostState) } }

        HomeScreenNavGraph(
            navController = navController,
            selectedState = currentState,
            isDeleteClicked = deleteClicked,
            onSelected = onSelected,
            isAppOnBackground = appOnBackground,
            onBackgroundStateConsumed = onBackgroundStateConsumed,
            selectedHost = host,
            onHostDetailsClosed = onHostDetailsClosed,
        )
    }
}
