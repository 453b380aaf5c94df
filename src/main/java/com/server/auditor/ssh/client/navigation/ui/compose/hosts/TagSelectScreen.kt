/*
 * Registers the tag picker route and draws the picker from TagSelectScreenViewModel's flows, which
 * are collected as lifecycle-aware Compose state. A tap on a row toggles that tag through the
 * model. A long press opens a row menu: its edit item opens a rename dialog and its remove item
 * deletes the tag through the model. When the trimmed search text names no existing tag, a create
 * row appears above the list. The small readers at the end unwrap State values, so whoever calls
 * them during composition subscribes to those states.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TagSelectScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.TabletPanelWrapper

/** The tag picker on its route of the hosts graph; the picked tag ids go back as "selected_tags". */
fun NavGraphBuilder.registerSelectTagRoute(navController: NavController, navigationSuiteType: NavigationSuiteType) {
    // The route's typeMap must be given here so its JSON-typed arguments (the tag id list and the
    // vault key) can be decoded. Enter and pop-enter share one transition, and exit and pop-exit
    // share another.
    composable<HostsNavGraphRoute.TagSelectRoute>(
        typeMap = HostsNavGraphRoute.TagSelectRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) {
        // toRoute rebuilds TagSelectRoute from the back stack entry's arguments. This works only
        // because the same typeMap was registered above.
        val route = it.toRoute<HostsNavGraphRoute.TagSelectRoute>()
        TabletPanelWrapper(navigationSuiteType) {
            TagSelectRouteContent(bridges.unbox(navigationSuiteType), route, navController).content(it.id)
        }
    }
}

/**
 * The picker: the top bar's back arrow hands the picked tags to [onTagsApply] and leaves; the
 * search text, when no tag bears it, can be stored as a new tag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TagSelectContent(
    modifier: Modifier,
    contentWindowInsets: PaddingValues,
    isInTabletPanel: Boolean,
    selectedTagIds: List<Long>?,
    onBackClick: () -> Unit,
    onTagsApply: (List<Long>) -> Unit,
    model: TagSelectScreenViewModel = viewModel(factory = TagSelectScreenViewModel.Factory(selectedTagIds)),
) {
    // Collection runs only while the lifecycle is at least STARTED. These five stay as State
    // objects rather than delegated values because they are handed to helper classes that read
    // them later. tags is delegated because it is read directly here.
    val isSearchActiveState = model.isSearchActive.collectAsStateWithLifecycle()
    val sortTypeState = model.sortType.collectAsStateWithLifecycle()
    val isSortOpenState = model.isSortOpened.collectAsStateWithLifecycle()
    val queryState = model.searchQuery.collectAsStateWithLifecycle()
    val selectedState = model.selectedTags.collectAsStateWithLifecycle()
    val tags by model.tags.collectAsStateWithLifecycle()
    // A non-null value opens the edit dialog at the bottom of this function, and setting it back
    // to null closes the dialog.
    var editedTag by remember { mutableStateOf<TagItemModel?>(null) }
    // The same colour is used for the scaffold and the top bar, so the bar blends in: surface
    // inside a tablet panel, background otherwise.
    val container = if (isInTabletPanel) AppTheme.colors.surface else AppTheme.colors.background

    // The navigation icon's callback passes the picked titles through model.selectedTagIds, so
    // onTagsApply receives ids rather than titles.
    Scaffold(
        modifier = modifier,
        containerColor = container,
        topBar = {
            TopAppBar(
                title = { SelectTagsPlaceholder(isSearchActiveState).invoke() },
                navigationIcon = {
                    TagSelectActionButton(
                        onSelect = { titles -> onTagsApply(model.selectedTagIds(titles)) },
                        state = selectedState,
                        onDone = onBackClick,
                    ).invoke()
                },
                actions = { TagSelectTopBar(model, isSearchActiveState, sortTypeState, isSortOpenState, queryState).invoke(this) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = container),
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(contentWindowInsets).fillMaxSize()) {
            // The search text is trimmed, so "  prod " becomes "prod". That trimmed value is both
            // the name offered for creation and the name compared against existing tags.
            val query = queryState.value.text.trim()
            // The comparison is exact and case-sensitive: with a tag "Prod", typing "prod" still
            // shows the create row. The empty-list text appears only when the query is empty. With
            // a non-empty query and no tags at all, the create row is shown instead.
            if (query.isNotEmpty() && tags.none { it.itemName == query }) {
                // A tap creates the tag from the current query through the model, in multi-select
                // mode.
                Row(
                    Modifier.fillMaxWidth().combinedClickableRow { model.createTagFromQuery(allowMultiSelect = true) }
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Default.Add, contentDescription = null, tint = AppTheme.colors.iconColor)
                    // create_tag is a format string that receives the trimmed query.
                    Text(
                        stringResource(R.string.create_tag, query),
                        modifier = Modifier.padding(start = 12.dp),
                        color = AppTheme.colors.textColor,
                        style = AppTheme.typography.body,
                    )
                }
            } else if (tags.isEmpty()) {
                Text(
                    stringResource(R.string.tags_empty),
                    modifier = Modifier.padding(20.dp),
                    color = AppTheme.colors.textColor,
                    style = AppTheme.typography.body,
                )
            }
            // TagList reports ids, and each lambda looks the id up in the current tags. If the id
            // is no longer present, a click does nothing and an edit leaves editedTag null, so no
            // dialog opens. A removal passes the id straight to the model.
            TagList(
                tags = tags,
                onTagClick = { id -> tags.firstOrNull { it.itemId == id }?.let { model.onTagClick(it, allowMultiSelect = true) } },
                onTagEdit = { id -> editedTag = tags.firstOrNull { it.itemId == id } },
                onTagRemove = { id -> model.removeTag(id) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    // The field's state is keyed on the tag id, so opening the dialog for another tag reseeds it
    // with that tag's name. Save passes title.text as typed and then clears editedTag. Cancel and
    // outside dismissal only clear it.
    editedTag?.let { tag ->
        var title by remember(tag.itemId) { mutableStateOf(TextFieldValue(tag.itemName)) }
        AlertDialog(
            onDismissRequest = { editedTag = null },
            title = { Text(stringResource(R.string.edit_tag)) },
            text = { OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    model.renameTag(tag.itemId, title.text)
                    editedTag = null
                }) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton(onClick = { editedTag = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * Wraps combinedClickable with only a click handler and keeps the ExperimentalFoundationApi opt-in
 * inside this helper.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.combinedClickableRow(onClick: () -> Unit): Modifier = combinedClickable(onClick = onClick)

/** The tags, each tapped to pick it and long-pressed for its edit/remove menu. */
@Composable
fun TagList(
    tags: List<TagItemModel>,
    onTagClick: (Long) -> Unit,
    onTagEdit: (Long) -> Unit,
    onTagRemove: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The item callbacks receive a TagItemModel and forward only its itemId to TagList's own
    // callbacks.
    val itemContent = TagsListItemContent(
        tags,
        { onTagClick(it.itemId) },
        { onTagEdit(it.itemId) },
        { onTagRemove(it.itemId) },
    )
    LazyColumn(modifier) {
        // Keys are tag ids, so per-row state such as an open menu follows its tag when the list
        // reorders or grows. LazyColumn requires these keys to be unique, so two tags sharing an
        // itemId would fail at runtime.
        items(tags.size, key = { tags[it].itemId }) { index -> itemContent.renderItem(this, index) }
    }
}

/** A tag's row with its menu (edit, remove) opened by a long press. */
@Composable
fun TagItem(
    item: TagItemModel,
    isFirst: Boolean,
    isLast: Boolean,
    onItemClick: (TagItemModel) -> Unit,
    onItemLongClick: (TagItemModel) -> Unit,
    onItemDelete: (TagItemModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each row keeps its own menu flag. Because the list is keyed by id, the flag stays with the
    // same tag.
    var isMenuOpen by remember { mutableStateOf(false) }
    // Padding is added only above the first row and below the last one, which gives 8dp at the
    // list's ends and none between rows.
    Box(modifier.padding(top = if (isFirst) 8.dp else 0.dp, bottom = if (isLast) 8.dp else 0.dp)) {
        // A long press only opens the menu. TestTag routes a tap made while the menu is open to
        // closing the menu instead.
        TestTag(
            item.itemName,
            item.isSelected,
            { onItemClick(item) },
            { isMenuOpen = true },
            isMenuOpen,
            { isMenuOpen = false },
            Modifier.fillMaxWidth(),
        )
        DropdownMenu(expanded = isMenuOpen, onDismissRequest = { isMenuOpen = false }) {
            // Each action closes the menu before calling out, so the menu is not left open under
            // the edit dialog. Edit goes through onItemLongClick, which TagList wires to
            // onTagEdit.
            TagItemContent(
                onEdit = {
                    isMenuOpen = false
                    onItemLongClick(item)
                },
                onRemove = {
                    isMenuOpen = false
                    onItemDelete(item)
                },
            ).invoke()
        }
    }
}

/** A tag's row: its title, a check mark when picked; highlighted while its menu is open. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TestTag(
    name: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isMenuOpen: Boolean,
    onDismissMenu: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .background(if (isMenuOpen) AppTheme.colors.surface else AppTheme.colors.background)
            .combinedClickable(onClick = { if (isMenuOpen) onDismissMenu() else onClick() }, onLongClick = onLongClick)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take all remaining width, which pushes the check mark to the
        // end of the row.
        Text(name, modifier = Modifier.weight(1f), color = AppTheme.colors.textColor, style = AppTheme.typography.body)
        if (isSelected) {
            // The check mark carries a content description, so accessibility services announce the
            // selected state.
            Icon(Icons.Default.Check, contentDescription = stringResource(R.string.tag_selected), tint = AppTheme.colors.iconColor)
        }
    }
}

/**
 * Reading state.value inside composition makes the caller recompose whenever the value changes.
 * The readers below follow the same pattern.
 */
internal fun isSearchActive(state: State<Boolean>): Boolean = state.value

internal fun selectedTags(state: State<List<String>>): List<String> = state.value

internal fun sortType(state: State<TermiusSortType>): TermiusSortType = state.value

internal fun isSortOpened(state: State<Boolean>): Boolean = state.value

internal fun searchQuery(state: State<TextFieldValue>): TextFieldValue = state.value
