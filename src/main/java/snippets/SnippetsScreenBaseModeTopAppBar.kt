/*
 * Builds the snippets screen's top app bar in base mode. When the navigation suite type equals the
 * value from getNavigationRail it uses a start-aligned bar; otherwise it uses a center-aligned
 * bar. Both bars share the same colors, title, navigation icon and actions. The actions area
 * switches between layouts according to isSearchOpen, isSearchFieldFocused and canSearch: an
 * animated full-width search field, an inline search field with a sorting icon, or a search button
 * with a sorting icon. The query and the open or closed state come from the caller and go back
 * through callbacks; only a few focus flags are remembered here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package snippets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.VaultsTopBarBackNavItemKt
import androidx.compose.runtime.currentComposer
import components.termiusSearchField
import bridges.getNavigationRail
import app.norvatra.SortingActionIconWithSelectorKt
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultsSelectorState

/**
 * The three content lambdas are built once per call and handed to whichever bar type is chosen, so
 * both branches show the same slots. Parameters with defaults can be omitted by callers.
 */
@Composable
internal fun SnippetsScreenBaseModeTopAppBar(
    navigationSuiteType: String,
    modifier: Modifier = Modifier,
    isSearchOpen: Boolean,
    currentPackageName: String,
    isSearchFieldFocused: Boolean = false,
    canSearch: Boolean = false,
    onSearchClick: () -> Unit = {},
    onSortingClick: () -> Unit = {},
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onNavigationClick: () -> Unit = { },
    onExtraAction: () -> Unit = { },
    sortingType: TermiusSortType,
    vaultsSelectorState: VaultsSelectorState,
    isSortingEnabled: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    val topBarColors = snippetsScreenTopBarColors()
    // A non-empty currentPackageName takes priority over isSearchOpen. For example, the name "a/b"
    // with search closed still shows the path bar.
    val titleContent: @Composable () -> Unit = {
        SnippetsScreenTopBarTitle(
            title = currentPackageName,
            showDefaultTitle = isSearchOpen
        )
    }

    // isSearchOpen is passed as showNavigationIcon, so the icon appears while search is open or
    // whenever a package name is present.
    val navigationIconContent: @Composable () -> Unit = {
        SnippetsScreenNavigationIcon(
            showNavigationIcon = isSearchOpen,
            title = currentPackageName,
            onNavigationClick = onNavigationClick,
            vaultsSelectorState = vaultsSelectorState
        )
    }

    val actionsContent: @Composable RowScope.() -> Unit = {
        SnippetsScreenTopBarActions(
            isSearchOpen = isSearchOpen,
            isSearchFieldFocused = isSearchFieldFocused,
            canSearch = canSearch,
            onSearchClick = onSearchClick,
            onSortingClick = onSortingClick,
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onSearchClose = onSearchClose,
            sortingType = sortingType,
            isSortingEnabled = isSortingEnabled,
            navigationSuiteType = navigationSuiteType,
            onSortingChanged = onSortingChanged,
            onDismissSortTypeSelector = onDismissSortTypeSelector
        )
    }

    // This is a plain string comparison. Any other navigationSuiteType, including an empty string,
    // gets the center-aligned bar.
    if (navigationSuiteType == getNavigationRail()) {
        TopAppBar(
            title = titleContent,
            modifier = modifier,
            navigationIcon = navigationIconContent,
            actions = { actionsContent() },
            colors = topBarColors
        )
    } else {
        CenterAlignedTopAppBar(
            title = titleContent,
            modifier = modifier,
            navigationIcon = navigationIconContent,
            actions = { actionsContent() },
            colors = topBarColors
        )
    }
}

/**
 * The container uses the surface color at rest and surfaceContainer as the scrolled color, and
 * both bars take the same colors.
 */
@Composable
private fun snippetsScreenTopBarColors() =
    TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer
    )

@Composable
private fun SnippetsScreenTopBarTitle(
    title: String,
    showDefaultTitle: Boolean
) {
    // The when has no else branch. An empty title with search closed renders nothing, leaving the
    // title slot blank.
    when {
        title.isNotEmpty() -> {
            PackageBar(
                path = title
            )
        }

        showDefaultTitle -> {
            Text(
                text = stringResource(R.string.snippets_title),
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.largeTF
            )
        }
    }
}

@Composable
private fun SnippetsScreenNavigationIcon(
    showNavigationIcon: Boolean,
    title: String,
    vaultsSelectorState: VaultsSelectorState,
    onNavigationClick: () -> Unit
) {
    // With an empty title and search open, the item shows in vaults mode. A non-empty title shows
    // it with isVaultsMode false, whether or not search is open. An empty title with search closed
    // shows no icon.
    if (showNavigationIcon || title.isNotEmpty()) {
        VaultsTopBarBackNavItem(
            isVaultsMode = title.isEmpty(),
            vaultsSelectorState = vaultsSelectorState,
            onNavigationClick = onNavigationClick
        )
    }
}

@Composable
private fun SnippetsScreenTopBarActions(
    isSearchOpen: Boolean,
    isSearchFieldFocused: Boolean,
    canSearch: Boolean,
    onSearchClick: () -> Unit,
    onSortingClick: () -> Unit,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    sortingType: TermiusSortType,
    isSortingEnabled: Boolean,
    navigationSuiteType: String,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit
) {
    // Visible only while search is open or focused and search is allowed. The exit shrinks toward
    // Alignment.Start; all four transitions share one 250 ms tween so fade and
    // size stay in step.
    AnimatedVisibility(
        visible = (isSearchOpen || isSearchFieldFocused) && canSearch,
        enter = fadeIn(tween(250)) + expandHorizontally(
            animationSpec = tween(250)
        ),
        exit = fadeOut(tween(250)) + shrinkHorizontally(
            animationSpec = tween(250),
            shrinkTowards = Alignment.Start
        )
    ) {
        // The requester and flag are remembered inside the AnimatedVisibility content. They are
        // dropped when that content leaves composition after the exit animation, so reopening
        // search asks for focus again.
        val keyboardFocusRequester = remember { FocusRequester() }
        var needsFocusRequest by remember { mutableStateOf(true) }
        // Requests focus once, when the field is first laid out
        val keyboardModifier =
            Modifier
                .fillMaxWidth()
                .focusRequester(keyboardFocusRequester)
                .padding(start = 4.dp, end = 4.dp)
                .onGloballyPositioned {
                    // onGloballyPositioned runs after every layout pass. The flag limits
                    // requestFocus to the first pass, so later re-layouts do not pull focus back
                    // to the field.
                    if (needsFocusRequest) {
                        keyboardFocusRequester.requestFocus()
                        needsFocusRequest = false
                    }
                }
        val searchFieldPlaceholder = stringResource(R.string.search_snippets_items_placeholder)
        // Closing first reports onSearchClose, then resets the query to an empty TextFieldValue,
        // so the next open starts blank.
        termiusSearchField(
            query = searchQuery,
            isEnabled = true,
            onQueryChange = onSearchQueryChange,
            onClose = {
                onSearchClose()
                onSearchQueryChange(TextFieldValue())
            },
            onFocusRelease = {

            },
            modifier = keyboardModifier,
            isFocused = isSearchFieldFocused,
            placeholder = searchFieldPlaceholder,
            singleLine = true
        )
    }
    // Whenever this branch runs, the animated field above is set to hidden, and the inline field
    // plus the sorting icon take its place.
    if (!isSearchOpen && !isSearchFieldFocused) {
        val localFocusManager = LocalFocusManager.current
        // This flag lives only while this branch stays composed. It starts false, so composing the
        // branch does not trigger a search click.
        var searchFieldPreviouslyFocused by remember { mutableStateOf(false) }
        // The effect is keyed on the flag. When the inline field gains focus, the effect restarts
        // with true and reports onSearchClick. When the field loses focus, it restarts with false
        // and does nothing.
        LaunchedEffect(searchFieldPreviouslyFocused) {
            if (searchFieldPreviouslyFocused) {
                onSearchClick()
            }
        }

        // This requester is separate from the animated field's, and it is what onFocusRelease
        // below uses to put focus back on the inline field.
        val searchFocusRequester = remember { FocusRequester() }
        // Inline search field, shown while search is neither open nor focused
        val searchFieldModifier =
            Modifier
                .widthIn(max = 300.dp)
                .fillMaxWidth()
                .focusRequester(searchFocusRequester)
                .onFocusChanged { state ->
                    searchFieldPreviouslyFocused = state.isFocused
                }
        val searchFieldPlaceholder = stringResource(R.string.search_snippets_items_placeholder)
        // The field is enabled only when canSearch is true. Closing also clears focus, so
        // onFocusChanged sets the flag back to false before the query is emptied.
        termiusSearchField(
            query = searchQuery,
            isEnabled = canSearch,
            onQueryChange = onSearchQueryChange,
            onClose = {
                onSearchClose()
                localFocusManager.clearFocus()
                onSearchQueryChange(TextFieldValue())
            },
            onFocusRelease = {
                searchFocusRequester.requestFocus()
            },
            modifier = searchFieldModifier,
            placeholder = searchFieldPlaceholder,
            singleLine = true
        )

        // The sorting icon receives the same five values here and in the fallback branch below, so
        // both layouts sort the same way.
        SortingActionIconWithSelector(
            sortType = sortingType,
            onSortingClick = onSortingClick,
            isEnabled = isSortingEnabled,
            onSortingChanged = onSortingChanged,
            onDismissRequest = onDismissSortTypeSelector
        )
    } else if (!canSearch) {
        // This branch is reached only when search is open or focused but canSearch is false, which
        // means the animated field is hidden. A plain search button and the sorting icon stand in.
        // When search is open or focused and canSearch is true, only the animated field shows.
        IconButton(
            onClick = onSearchClick
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        }
        SortingActionIconWithSelector(
            sortType = sortingType,
            onSortingClick = onSortingClick,
            isEnabled = isSortingEnabled,
            onSortingChanged = onSortingChanged,
            onDismissRequest = onDismissSortTypeSelector
        )
    }
}

// The calls above name their arguments; these hand them on to the pieces as they stand.

@Composable
private fun PackageBar(path: String) {
    // The path is passed on together with the composer currently in use.
    SnippetsScreenPackageTopBarContentKt.snippetsScreenPackageTopBarContent(path, currentComposer, 0)
}

@Composable
private fun VaultsTopBarBackNavItem(
    isVaultsMode: Boolean,
    vaultsSelectorState: VaultsSelectorState,
    onNavigationClick: () -> Unit,
) {
    // The arguments keep the order of this wrapper's parameters and go on positionally, so
    // reordering them would pass values to the wrong places.
    VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem(isVaultsMode, vaultsSelectorState, onNavigationClick, currentComposer, 0, 0)
}

@Composable
private fun SortingActionIconWithSelector(
    sortType: TermiusSortType,
    onSortingClick: () -> Unit,
    isEnabled: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // This is positional like the wrapper above. sortType, onSortingClick, isEnabled,
    // onSortingChanged and onDismissRequest must stay in this order.
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        sortType, onSortingClick, isEnabled, onSortingChanged, onDismissRequest, currentComposer, 0,
    )
}
