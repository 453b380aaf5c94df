/*
 * Decides which context-menu actions are visible for the selected snippet or package rows of a
 * list. setContainers must run first to store the current rows. bindContextMenu then launches in
 * the owner's lifecycle, hides every action, and turns actions back on depending on whether
 * VaultKeyService accepts each vault key involved, before calling onUpdated. A single selection
 * takes the per-item path, which also handles edit and duplicate. Any other selection takes the
 * multi-item path, which sets only delete and the VaultSelectorHelper items.
 */
package app.helpers

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import di.launchInLifecycle
import app.snippets.SnippetsPackagesAdapter.ListItem
import app.vaults.ui.VaultKeyService
import app.vaults.ui.VaultSelectorHelper
import contextmenus.ContextMenuCallback
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isRestricted

class VaultMenuHelper {

    /**
     * An empty list counts as accessible. Otherwise the first key that canUseVaultKey rejects
     * returns false and later keys are not checked. A new VaultKeyService is created for each key.
     */
    private suspend fun canAccessAll(vaultKeyIds: List<VaultKeyId>): Boolean {
        if (vaultKeyIds.isEmpty()) return true

        for (vaultKeyId in vaultKeyIds) {
            if (!VaultKeyService().canUseVaultKey(vaultKeyId)) return false
        }

        return true
    }

    private suspend fun updateMenu(menu: Menu, selected: List<ListItem>) {
        // A snippet's key takes precedence over its package's key, and rows with neither add
        // nothing. Keys for which isRestricted is true are then dropped, so two rows where one key
        // is restricted leave a one-element list.
        val vaultKeys = selected
            .mapNotNull {
                val snippet = it.snippet
                if (snippet != null) snippet.vaultKeyId else it.packageItem?.vaultKeyId
            }
            .filterNot { it.isRestricted() }
        // When no unrestricted key is left, delete is shown without asking VaultKeyService.
        if (vaultKeys.isEmpty() || vaultKeys.all { it.isRestricted() }) {
            setDeleteVisible(menu, true)
        } else {
            setDeleteVisible(menu, canAccessAll(vaultKeys.filterNot { it.isRestricted() }))
        }

        // VaultSelectorHelper's menu items are updated only when every remaining key is usable; an
        // empty list counts as usable.
        val canCopy = canAccessAll(vaultKeys.filterNot { it.isRestricted() })
        if (canCopy) {
            VaultSelectorHelper.companion.updateMenuItems(menu)
        }

    }

    /**
     * Rows of the list, indexed by the positions passed to bindContextMenu; setContainers replaces
     * the whole list.
     */
    private val containers = ArrayList<ListItem>()

    private fun ListItem.getVaultKeyId(): VaultKeyId {
        val snippet = snippet
        if (snippet != null) return snippet.vaultKeyId
        // An item with neither a snippet nor a package gets VaultKeyId.empty().
        return packageItem?.vaultKeyId ?: VaultKeyId.empty()
    }

    private suspend fun updateMenuItem(menu: Menu, position: Int) {
        // An out-of-range position returns early, leaving every action hidden by hideAllActions.
        if (position < 0 || position >= containers.size) return
        updateMenuItemFor(menu, containers[position])
    }

    private suspend fun updateMenuItems(menu: Menu, indices: List<Int>) {
        // Each index is looked up in containers, so the indices must refer to the list last given
        // to setContainers.
        val items = indices.map { containers[it] }
        updateMenu(menu, items)
    }

    private suspend fun updateMenuItemFor(menu: Menu, item: ListItem) {
        val vaultKeyId = item.getVaultKeyId()
        val canCopyTo = VaultKeyService().canUseVaultKey(vaultKeyId)
        // Edit is shown for any single row, even one whose key is not usable. Duplicate is only
        // set for snippets, so it stays hidden for package rows.
        setEditVisible(menu, true)
        if (item.snippet != null) {
            setDuplicateVisible(menu, canCopyTo)
        }
        setDeleteVisible(menu, canCopyTo)
        if (canCopyTo) {
            VaultSelectorHelper.companion.updateMenuItems(menu)
        }
    }

    private fun hideAllActions(menu: Menu) {
        setEditVisible(menu, false)
        setDuplicateVisible(menu, false)
        setDeleteVisible(menu, false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }

    private fun setEditVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.edit)?.isVisible = visible
    }

    private fun setDuplicateVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.duplicate)?.isVisible = visible
    }

    private fun setDeleteVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.delete)?.isVisible = visible
    }

    fun setContainers(containers: List<ListItem>) {
        this.containers.clear()
        this.containers.addAll(containers)
    }

    fun bindContextMenu(
        owner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: ContextMenuCallback
    ) {
        launchInLifecycle(owner) {
            // Hiding everything first means each path only has to switch actions on. onUpdated
            // runs only after the suspending checks finish.
            hideAllActions(menu)
            // An empty selection also takes the multi-item path, where an empty key list makes
            // delete visible.
            if (selectedItems.size == 1) {
                updateMenuItem(menu, selectedItems.first())
            } else {
                updateMenuItems(menu, selectedItems)
            }
            onContextMenuUpdated.onUpdated()
        }
    }
}
