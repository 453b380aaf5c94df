/*
 * Wraps TagSelectContent for the tag-select route and wires its callbacks to the NavController.
 * The route supplies the preselected tag ids, and the title decides the tablet-panel layout. Back
 * pops only when an entry lies below this one, while apply writes the list into the previous
 * entry's saved state without leaving the screen.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * Content for the TagSelect route.
 */
internal class TagSelectRouteContent(
    private val title: String,
    private val route: HostsNavGraphRoute.TagSelectRoute,
    private val navController: androidx.navigation.NavController
) {
    @Composable
    fun content(it: String) {
        val modifier = Modifier.fillMaxWidth()
        val contentWindowInsets = PaddingValues()
        // The picker stands in a tablet panel when the navigation suite is the rail.
        val isInTabletPanel = bridges.equals(title, bridges.getNavigationRail())
        val selectedTagIds = route.chosenTagIds

        // Guards the pop so that a picker with no entry below it does nothing instead of popping.
        fun popBackStackIfPresent() {
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            }
        }

        // Hands the chosen tags back to the previous screen
        fun saveSelectedTags(tags: List<Long>) {
            // The previous screen must read the "selected_tags" key, and nothing is stored when
            // there is no previous entry.
            navController.previousBackStackEntry?.savedStateHandle?.set("selected_tags", tags)
        }

        TagSelectContent(
            modifier = modifier,
            contentWindowInsets = contentWindowInsets,
            isInTabletPanel = isInTabletPanel,
            selectedTagIds = selectedTagIds,
            onBackClick = ::popBackStackIfPresent,
            onTagsApply = ::saveSelectedTags
        )
    }
}
