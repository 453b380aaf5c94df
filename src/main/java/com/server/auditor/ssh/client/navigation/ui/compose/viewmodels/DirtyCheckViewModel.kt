package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Activity-wide registry of the open editors' unsaved-changes checks: an editor in a tablet
 * panel registers its check on attach and removes it on detach; the list screens ask the holder
 * before navigating away from the editor.
 */
class DirtyCheckViewModel : ViewModel() {

    private val _dirtyCheckHolder = MutableStateFlow(DirtyCheckHolder(emptyMap()))
    val dirtyCheckHolder: StateFlow<DirtyCheckHolder> = _dirtyCheckHolder.asStateFlow()

    fun registerDirtyCheck(id: Any, check: () -> Boolean) {
        _dirtyCheckHolder.update { DirtyCheckHolder(it.checks + (id to check)) }
    }

    /** Accepts ids that were never registered (phones register nothing). */
    fun unregisterDirtyCheck(id: Any) {
        _dirtyCheckHolder.update { DirtyCheckHolder(it.checks - id) }
    }
}

/** The registered checks; each one is asked afresh on every call. */
class DirtyCheckHolder(val checks: Map<Any, () -> Boolean>) {

    fun hasUnsavedChanges(): Boolean = checks.values.any { it() }

    val isDirty: Boolean
        get() = hasUnsavedChanges()
}
