/*
 * Builds the top-bar actions of the tag select screen and switches on whether search is active.
 * When search is inactive, it shows a search button and a sort control, and forwards their clicks,
 * choices and dismissals to the view model. When search is active, it shows a single-line search
 * field tied to the view model's query and dismiss handlers. It also keeps two remembered flags:
 * one mirrors the field's focus and drives an effect that calls showSearch, and the other limits
 * the automatic focus request to a single time.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TagSelectScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import androidx.compose.ui.text.input.TextFieldValue
import search.termiusSearchField
import app.norvatra.SortingActionIconWithSelector

internal class TagSelectTopBar(
    private val model: TagSelectScreenViewModel,
    private val isSearchActiveState: State<Boolean>,
    private val sortTypeState: State<TermiusSortType>,
    private val isSortOpenState: State<Boolean>,
    private val queryState: State<TextFieldValue>
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // The two branches are swapped as a whole, so values remembered in the search branch are
        // forgotten when search closes; the next time it opens, both flags start fresh and focus
        // is requested again.
        if (!isSearchActive(isSearchActiveState)) {
            IconButton(
                onClick = { showSearchInput(model) },
                content = TagSelectScreenComposables.INSTANCE.searchIconContent as @Composable () -> Unit
            )
            SortingActionIconWithSelector(
                sortingType = sortType(sortTypeState),
                onSortClicked = { onSortingClick(model) },
                isSortTypeSelectorVisible = isSortOpened(isSortOpenState),
                onSortingChanged = { type -> onSortingSelected(model, type) },
                onDismissSortTypeSelector = { dismissSortTypeSelector(model) }
            )
        } else {
            // The focus manager is read here, in composable scope, because the back-press lambda
            // that clears focus runs outside composition.
            val focusManager = LocalFocusManager.current
            // Starts false and then follows the field's focus through onFocusChanged.
            val searchState = remember { mutableStateOf(false) }
            // Starts true and is cleared by the first focus request, so the request happens at
            // most once per opening of search.
            val focusedState = remember { mutableStateOf(true) }
            val searchRequested = readSearchFlag(searchState)

            // Keyed on the focus flag, so the effect restarts whenever focus flips.
            // SearchFocusEffect reads the live flag: going from false to true calls showSearch,
            // while going from true to false does nothing.
            LaunchedEffect(searchRequested) {
                SearchFocusEffect(model, searchState).invoke()
            }

            // Remembered so the requester attached to the field and the one used by the callbacks
            // stay the same object across recompositions.
            val focusRequester = remember { FocusRequester() }
            // onEndActions puts focus back on the field. The modifier attaches the requester,
            // copies focus changes into searchState and tries the one-time focus request after
            // each layout.
            termiusSearchField(
                query = searchQuery(queryState),
                onQueryChanged = { value: TextFieldValue -> onQueryChanged(model, value) },
                onBackPress = { onSearchDismissed(model, focusManager) },
                showSearchView = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 4.dp)
                    .onFocusChanged { onFocusChanged(searchState, it) }
                    .onGloballyPositioned { requestInitialFocus(focusRequester, focusedState) },
                placeholder = stringResource(R.string.search_hosts_and_groups_placeholder),
                onEndActions = { requestSearchFocus(focusRequester) },
                trailingIcon = null,
                singleLine = true,
            )
        }
    }

    private fun showSearchInput(model: TagSelectScreenViewModel) {
        model.showSearch()
    }

    private fun onSortingClick(model: TagSelectScreenViewModel) {
        model.onSortingClicked()
    }

    private fun onSortingSelected(model: TagSelectScreenViewModel, type: TermiusSortType) {
        model.onSortingChanged(type)
    }

    private fun dismissSortTypeSelector(model: TagSelectScreenViewModel) {
        model.onDismissSortTypeSelector()
    }

    private fun onQueryChanged(model: TagSelectScreenViewModel, value: TextFieldValue) {
        model.onSearchQueryChanged(value)
    }

    /**
     * Search is dismissed in the view model before focus is cleared; clearing focus then reports
     * unfocused through onFocusChanged, which sets searchState to false.
     */
    private fun onSearchDismissed(
        model: TagSelectScreenViewModel,
        focusManager: androidx.compose.ui.focus.FocusManager
    ) {
        model.onDismissSearch()
        focusManager.clearFocus()
    }

    private fun onFocusChanged(state: MutableState<Boolean>, focusState: FocusState) {
        setFocusFlag(state, focusState.isFocused)
    }

    // Requests focus only once, on the first layout pass of the search field.
    private fun requestInitialFocus(focusRequester: FocusRequester, state: MutableState<Boolean>) {
        // onGloballyPositioned fires after every layout, and this flag guards the request.
        // setSearchFlag writes false into the same focusedState object that was read, so later
        // passes skip it.
        if (readFocusFlag(state)) {
            focusRequester.requestFocus()
            setSearchFlag(state, false)
        }
    }

    private fun requestSearchFocus(focusRequester: FocusRequester) {
        focusRequester.requestFocus()
    }

    private fun readSearchFlag(state: MutableState<Boolean>): Boolean =
        state.value

    private fun setSearchFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun setFocusFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun readFocusFlag(state: MutableState<Boolean>): Boolean =
        state.value
}
