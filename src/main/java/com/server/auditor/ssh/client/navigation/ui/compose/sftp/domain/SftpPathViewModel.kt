/*
 * Rebuilds the breadcrumb list each time the path is set and publishes it as read-only state.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Splits the current SFTP path into breadcrumbs: the root and then one item per folder. */
class SftpPathViewModel : ViewModel() {
    data class PathItem(val name: String, val path: String)

    private val _pathItems = MutableStateFlow<List<PathItem>>(emptyList())
    val pathItems: StateFlow<List<PathItem>> = _pathItems.asStateFlow()

    fun setCurrentPath(path: String) {
        val items = mutableListOf(PathItem("/", "/"))
        var prefix = ""
        /**
         * Empty segments from leading, trailing or doubled slashes are dropped, so "/home//user/"
         * gives "/", then "home" at "/home", then "user" at "/home/user". A relative "a/b" is
         * rooted the same way.
         */
        path.split('/').filter { it.isNotEmpty() }.forEach { name ->
            prefix += "/$name"
            items += PathItem(name, prefix)
        }
        if (items != _pathItems.value) _pathItems.value = items
    }
}
