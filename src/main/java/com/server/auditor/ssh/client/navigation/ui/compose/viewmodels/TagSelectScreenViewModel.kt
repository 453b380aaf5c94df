/*
 * Reads the non-deleted tags from the tag adapter on the IO dispatcher into storedTags, and builds
 * the shown list by combining them with the picked titles, the search text and the sort order.
 * Picks are held as titles, not ids: init turns chosenTagIds into titles after the first load, and
 * selectedTagIds turns titles back into ids through the list read last. Each edit (create, rename,
 * remove) writes on IO, reloads storedTags, then updates the picked titles so they keep naming
 * stored tags.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.TagItemModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The tag picker: the stored tags (searched and sorted), the titles picked so far (starting from
 * [chosenTagIds]), and the edits of the list (a new tag from the search text, rename, remove).
 */
class TagSelectScreenViewModel(chosenTagIds: List<Long>?) : ViewModel() {

    /**
     * Looked up through the provider on each use; no adapter is held by the model.
     */
    private val tagAdapter get() = RepositoryProvider.getInstance().getTagDBAdapter()
    /**
     * Holds only what load read last; it stays empty until the first load ends, so tags and
     * selectedTagIds see no tags before then.
     */
    private val storedTags = MutableStateFlow<List<TagDBModel>>(emptyList())

    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive: StateFlow<Boolean> = _isSearchActive.asStateFlow()
    private val _searchQuery = MutableStateFlow(TextFieldValue())
    val searchQuery: StateFlow<TextFieldValue> = _searchQuery.asStateFlow()
    private val _sortType = MutableStateFlow(TermiusSortType.ByNameAscending)
    val sortType: StateFlow<TermiusSortType> = _sortType.asStateFlow()
    private val _isSortOpened = MutableStateFlow(false)
    val isSortOpened: StateFlow<Boolean> = _isSortOpened.asStateFlow()
    private val _selectedTags = MutableStateFlow<List<String>>(emptyList())
    val selectedTags: StateFlow<List<String>> = _selectedTags.asStateFlow()

    /** The tags shown: those whose title holds the search text, in the chosen order. */
    val tags: StateFlow<List<TagItemModel>> = combine(storedTags, _selectedTags, _searchQuery, _sortType) { stored, selected, query, sort ->
        val text = query.text.trim()
        // A blank search (after trimming) keeps every tag; otherwise the match is a
        // case-insensitive substring of the title, and a null title counts as empty.
        val shown = stored.filter { text.isEmpty() || it.title.orEmpty().contains(text, ignoreCase = true) }
        val sorted = when (sort) {
            TermiusSortType.ByNameAscending -> shown.sortedBy { it.title.orEmpty().lowercase() }
            TermiusSortType.ByNameDescending -> shown.sortedByDescending { it.title.orEmpty().lowercase() }
            // Date order is taken from the local database id.
            TermiusSortType.ByDateAscending -> shown.sortedBy { it.idInDatabase }
            TermiusSortType.ByDateDescending -> shown.sortedByDescending { it.idInDatabase }
        }
        // The picked flag compares titles, so two stored tags with the same title both show as
        // picked.
        sorted.map { TagItemModel(it.idInDatabase, it.title.orEmpty(), it.title in selected) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Runs one load at creation; the picks start empty until it ends.
     */
    init {
        viewModelScope.launch {
            val stored = load()
            // A null chosenTagIds counts as none; ids with no stored tag, and tags without a
            // title, drop out of the picks.
            val chosen = chosenTagIds.orEmpty()
            _selectedTags.value = stored.filter { it.idInDatabase in chosen }.mapNotNull { it.title }
        }
    }

    /**
     * Returns the list as well as storing it, so callers can use it right away without reading the
     * flow.
     */
    private suspend fun load(): List<TagDBModel> =
        withContext(Dispatchers.IO) { tagAdapter.getItemListWhichNotDeleted() }.also { storedTags.value = it }

    fun showSearch() {
        _isSearchActive.value = true
    }

    fun onDismissSearch() {
        _isSearchActive.value = false
        // Closing the search also clears its text, so the list shows every tag again.
        _searchQuery.value = TextFieldValue()
    }

    fun onSearchQueryChanged(value: TextFieldValue) {
        _searchQuery.value = value
    }

    fun onSortingClicked() {
        _isSortOpened.value = true
    }

    fun onSortingChanged(type: TermiusSortType) {
        _sortType.value = type
        // Choosing a sort also closes the selector.
        _isSortOpened.value = false
    }

    fun onDismissSortTypeSelector() {
        _isSortOpened.value = false
    }

    /** Picks the tag, or unpicks it when picked; a single-pick picker keeps only this one. */
    fun onTagClick(tag: TagItemModel, allowMultiSelect: Boolean) {
        val selected = _selectedTags.value
        // With [a, b] picked: clicking b gives [a]; clicking c with multi-pick gives [a, b, c];
        // clicking c without it gives [c]. Unpicking works in both modes.
        _selectedTags.value = when {
            tag.itemName in selected -> selected - tag.itemName
            allowMultiSelect -> selected + tag.itemName
            else -> listOf(tag.itemName)
        }
    }

    /** Stores a tag titled as the search text (unless one is) and picks it. */
    fun createTagFromQuery(allowMultiSelect: Boolean) {
        val title = _searchQuery.value.text.trim()
        // Blank search text creates nothing.
        if (title.isEmpty()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The check is an exact, case-sensitive title match among non-deleted tags, so
                // "Prod" is stored even when "prod" exists.
                if (tagAdapter.getItemListWhichNotDeleted().none { it.title == title }) tagAdapter.add(TagDBModel(title))
            }
            load()
            // Removing the title before appending keeps it in the picks once, at the end.
            _selectedTags.value = if (allowMultiSelect) (_selectedTags.value - title) + title else listOf(title)
            // Runs after the pick, so the search closes and the full list returns.
            onDismissSearch()
        }
    }

    fun renameTag(tagId: Long, title: String) {
        val newTitle = title.trim()
        if (newTitle.isEmpty()) return
        viewModelScope.launch {
            val old = withContext(Dispatchers.IO) {
                // An unknown id writes nothing and yields null, which leaves the picks as they
                // are.
                val tag = tagAdapter.getItemByLocalId(tagId) ?: return@withContext null
                val oldTitle = tag.title
                tag.title = newTitle
                tagAdapter.editByLocalId(tagId, tag)
                oldTitle
            }
            load()
            // The picked title is replaced in place, so the pick follows the renamed tag.
            if (old != null && old in _selectedTags.value) {
                _selectedTags.value = _selectedTags.value.map { if (it == old) newTitle else it }
            }
        }
    }

    /** Removes the tag and its links to hosts. */
    fun removeTag(tagId: Long) {
        viewModelScope.launch {
            val title = withContext(Dispatchers.IO) {
                val repositories = RepositoryProvider.getInstance()
                val tagHosts = repositories.getTagHostDBAdapter()
                // The tag's host links are removed before the tag itself.
                tagHosts.getItemListWhichNotDeleted().filter { it.tagId == tagId }.forEach { tagHosts.removeItemByLocalId(it.idInDatabase) }
                // The title is read before the removal so it can be dropped from the picks
                // afterwards.
                tagAdapter.getItemByLocalId(tagId)?.title.also { tagAdapter.removeItemByLocalId(tagId) }
            }
            load()
            // Only that title leaves the picks; the other picks stay.
            _selectedTags.value = _selectedTags.value - title.orEmpty()
        }
    }

    /** The ids of the picked tags (the titles stand for stored tags). */
    fun selectedTagIds(titles: List<String>): List<Long> =
        titles.mapNotNull { title -> storedTags.value.firstOrNull { it.title == title }?.idInDatabase }

    /**
     * Needed because the model takes the initial ids in its constructor.
     */
    class Factory(private val chosenTagIds: List<Long>?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TagSelectScreenViewModel(chosenTagIds) as T
    }
}
