/*
 * Lays out the top bar's trailing actions inside the caller's RowScope. In search mode it shows
 * the animated SearchBarContent. Otherwise it shows a search button and a sort control, whose
 * selected type and popup visibility come from sortType and flag. A close button is added last in
 * both modes. The search and sort handlers only call the model, so visible changes follow once the
 * model updates those State values.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.norvatra.SortingActionIconWithSelector

internal class TopBarContent(
    private val model: SnippetsScreenViewModel,
    private val onBackClick: Function0<Unit>,
    private val searchMode: State<Boolean>,
    private val searchQuery: State<TextFieldValue>,
    private val sortType: State<TermiusSortType>,
    private val flag: State<Boolean>
) {

    fun openSearch(model: SnippetsScreenViewModel) {
        model.updateSearchMode(true)
    }

    fun showSortSelector(model: SnippetsScreenViewModel) {
        model.updateSortTypeSelectorVisibility(true)
    }

    fun onSortTypeSelected(
        model: SnippetsScreenViewModel,
        type: TermiusSortType
    ) {
        model.updateSnippetsScreenSortingMode(type)
        // The refresh is sent after the new sort mode is stored, and it carries the current
        // package id from the model.
        model.sendComposeAction(SnippetsScreenViewModel.ComposeAction.RefreshSnippets(model.getCurrentPackageId()))
    }

    fun hideSortSelector(model: SnippetsScreenViewModel) {
        model.updateSortTypeSelectorVisibility(false)
    }

    @Composable
    fun RowScope.content() {
        // Enter and exit both last 250 ms; on exit the field shrinks towards the start edge.
        AnimatedVisibility(
            visible = searchMode.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 250))
                + expandHorizontally(animationSpec = tween(durationMillis = 250)),
            exit = fadeOut(animationSpec = tween(durationMillis = 250))
                + shrinkHorizontally(animationSpec = tween(durationMillis = 250), shrinkTowards = Alignment.Start)
        ) {
            SearchBarContent(model, searchQuery).invoke()
        }
        // The search and sort icons are left out while searching, so only the field and the close
        // button remain.
        if (!searchMode.value) {
            IconButton(onClick = { openSearch(model) }) {
                (SearchIconLambda.INSTANCE as @Composable () -> Unit)()
            }
            val currentSort = sortType.value
            val isPopupMenuVisible = flag.value
            SortingActionIconWithSelector(
                sortingType = currentSort,
                onSortClicked = { showSortSelector(model) },
                isSortTypeSelectorVisible = isPopupMenuVisible,
                onSortingChanged = { type -> onSortTypeSelected(model, type) },
                onDismissSortTypeSelector = { hideSortSelector(model) }
            )
        }
        // This button is added in both modes and is wired straight to onBackClick, bypassing the
        // model.
        IconButton(onClick = onBackClick) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        scope.content()
    }

}
