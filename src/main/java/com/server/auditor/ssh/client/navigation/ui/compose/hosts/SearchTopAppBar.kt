/*
 * Draws the hosts screen's top bar when action mode is off. It picks one of three layouts: the
 * search field; the open group's title with a back button and a breadcrumbs menu; or, at the top
 * level, the names of the checked vaults. The bar draws nothing when hidden. Each click goes
 * straight to a caller callback, and the breadcrumbs menu's visibility comes from
 * showGroupBreadcrumbsSelector. After a row is picked, onDismissGroupBreadcrumb runs before
 * onUpdateList.
 */
@file:JvmName("SearchTopAppBarKt")

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.norvatra.SortingActionIconWithSelector
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.TermiusSearchField
import vault.VaultsSelectorState

/**
 * The hosts screen's top bar outside action mode: while searching, the search field; otherwise
 * the open group's name (a tap opens the breadcrumbs menu, whose rows open a group or the top
 * level) with a back button, or at the top level the checked vaults' names (a tap opens the vault
 * selector), then the search and sort buttons. The navigation suite type travels as its String.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
@Composable
fun searchTopAppBar(
    navigationSuiteType: String,
    modifier: Modifier = Modifier,
    isTopBarVisible: Boolean,
    isDetailPaneOpened: Boolean,
    groupItems: List<GroupListItem>,
    searchPlaceholderText: String,
    isSearchActive: Boolean,
    onSearchClicked: () -> Unit,
    onSortClicked: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigateBack: () -> Unit,
    onTitleClick: () -> Unit,
    onGroupTitleClick: () -> Unit,
    sortingType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    showGroupBreadcrumbsSelector: Boolean,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    // A hidden bar composes nothing at all, not even an empty TopAppBar.
    if (!isTopBarVisible) return
    // While searching, the search field replaces the title, back button and action buttons
    // entirely.
    if (isSearchActive) {
        // The field is always marked active here; onActivate reuses onSearchClicked.
        TopAppBar(
            modifier = modifier,
            title = {
                TermiusSearchField(
                    value = searchQuery,
                    isSearchActive = true,
                    onValueChange = onSearchQueryChange,
                    onDismiss = onSearchClose,
                    onActivate = onSearchClicked,
                    placeholder = searchPlaceholderText,
                    singleLine = true,
                )
            },
        )
        // Stops here so the normal bar is not also composed beneath the search bar.
        return
    }
    // The first item of groupItems is the open group; an empty list means the top level.
    val openGroup = groupItems.firstOrNull()
    // The search and sort actions appear in both the group layout and the top-level layout.
    TopAppBar(
        modifier = modifier,
        navigationIcon = {
            if (openGroup != null) {
                // The back button exists only inside a group; at the top level, the navigation
                // icon slot stays empty.
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        title = {
            if (openGroup != null) {
                // A tap only reports the click; the menu opens when the caller sets
                // showGroupBreadcrumbsSelector.
                TextButton(onClick = onGroupTitleClick) { Text(openGroup.title) }
                // The menu is anchored within the title slot, next to the group title.
                DropdownMenu(expanded = showGroupBreadcrumbsSelector, onDismissRequest = onDismissGroupBreadcrumb) {
                    // Skipping the first item leaves out the open group itself. With [Prod,
                    // Servers], the menu lists "Servers" and then the top-level row.
                    groupItems.drop(1).forEach { group ->
                        DropdownMenuItem(text = { Text(group.title) }, onClick = {
                            onDismissGroupBreadcrumb()
                            onUpdateList(group.id)
                        })
                    }
                    // The last row always returns to the top level by passing a null group id.
                    DropdownMenuItem(text = { Text(stringResource(R.string.section_header_hosts)) }, onClick = {
                        onDismissGroupBreadcrumb()
                        onUpdateList(null)
                    })
                }
            } else {
                // Only the vault items marked as checked contribute their names to the title.
                val checkedVaults = vaultsSelectorState.vaultItems.filter { it.isChecked }
                // At the top level, a tap on the title goes to onTitleClick instead of the
                // breadcrumbs callback.
                TextButton(onClick = onTitleClick) {
                    // Names are joined with ", ", for example "Personal, Team". When no vault is
                    // checked, the hosts section header is shown instead.
                    Text(checkedVaults.joinToString { it.vaultName }.ifEmpty { stringResource(R.string.section_header_hosts) })
                }
            }
        },
        actions = {
            IconButton(onClick = onSearchClicked) {
                // The search icon is the top bar's composable singleton (labelled "Search").
                (HostsScreenBaseModeTopAppBarSingletons.INSTANCE.searchIconLambda as ComposableLambda).invoke(currentComposer, 0)
            }
            SortingActionIconWithSelector(
                sortingType = sortingType,
                onSortClicked = onSortClicked,
                isSortTypeSelectorVisible = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
            )
        },
    )
}
