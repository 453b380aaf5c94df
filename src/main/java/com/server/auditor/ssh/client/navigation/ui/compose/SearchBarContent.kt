/*
 * Shows the search text field, bound to the model's search query. Every edit goes to
 * updateSearchQuery, and the field displays searchQuery.value, so it shows whatever the model
 * stores back. Closing the field leaves search mode and resets the query to an empty
 * TextFieldValue.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ui.compose.components.termiusSearchField
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel

internal class SearchBarContent(
    private val model: SnippetsScreenViewModel,
    private val searchQuery: State<TextFieldValue>
) {

    /**
     * The model is passed in rather than taken from the field; content passes the same instance.
     */
    fun onSearchQueryChange(
        model: SnippetsScreenViewModel,
        query: TextFieldValue
    ) {
        model.updateSearchQuery(query)
    }

    @Composable
    fun content() {
        // remember keeps one FocusRequester for the field's lifetime instead of creating a new one
        // on every recomposition.
        val focusRequester = remember { FocusRequester() }
        val placeholder = stringResource(R.string.search_snippets_items_placeholder)
        // onClose turns search mode off before clearing the query, so reopening search starts with
        // an empty field.
        termiusSearchField(
            editText = searchQuery.value,
            editFocused = true,
            onValueChange = { query -> onSearchQueryChange(model, query) },
            onClose = {
                model.updateSearchMode(false)
                model.updateSearchQuery(TextFieldValue())
            },
            onClearText = { },
            // Request focus as soon as the field is laid out
            modifier = Modifier.Companion.fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(start = 4.dp, end = 4.dp)
                .onGloballyPositioned { focusRequester.requestFocus() },
            hint = placeholder,
            singleLine = true
        )
    }

    @Composable
    operator fun invoke() {
        content()
    }

}
