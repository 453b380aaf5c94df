/*
 * Sets the visibility of three context-menu actions for the known-host rows picked by index.
 * setContainers stores the rows, and the indices given to bind point into them, so it must run
 * first. bind starts a coroutine tied to the owner, hides every action, then takes one of two
 * paths. One index uses that row's host and its key. Several indices use the non-personal vault
 * keys alone, each checked through VaultKeyService. The callback fires once the menu is final.
 */
package app.helpers

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import app.vaults.ui.VaultKeyService
import ui.KnownHostsAdapter
import contextmenus.ContextMenuCallback
import di.CoroutineHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

internal class VaultMenuController {
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private val containers = mutableListOf<KnownHostsAdapter.KnownHostItem>()

    // ---------------------------------------------
    //            SUSPEND CONVENIENCE
    // ---------------------------------------------

    // Stops at the first key that cannot be used
    private suspend fun checkAllKeysSuspend(keys: List<VaultKeyId>): Boolean {
        // An empty list passes, and all() returns at the first key that is rejected.
        if (keys.isEmpty()) return true

        return keys.all { key -> VaultKeyService().canUseVaultKey(key) }
    }

    private suspend fun updateMenuStateSuspend(
        menu: Menu,
        items: List<KnownHostsAdapter.KnownHostItem>
    ) {
        setAddToHostVisible(menu, false)

        val vaultKeys = filterKeyIds(items)

        // filterKeyIds has already removed personal keys, so this holds only when the list is
        // empty: every selected host is personal, or nothing is selected. Both actions then show.
        if (vaultKeys.all { VaultUtils.isPersonal(it) }) {
            setDeleteVisible(menu, true)
            setMoveToVaultVisible(menu, true)
            return
        }

        val keysWithSharedAccess = vaultKeys.filter { !VaultUtils.isPersonal(it) }
        // Delete and move share the rule that every shared key must be usable. One rejected key
        // hides both.
        setDeleteVisible(menu, checkAllKeysSuspend(keysWithSharedAccess))

        val keysNotEmpty = vaultKeys.filter { !VaultUtils.isPersonal(it) }
        setMoveToVaultVisible(menu, checkAllKeysSuspend(keysNotEmpty))
    }

    // ---------------------------------------------
    //                  HELPERS
    // ---------------------------------------------

    private fun resolveVaultKeyId(item: KnownHostsAdapter.KnownHostItem): VaultKeyId =
        item.host?.vaultKeyId ?: VaultKeyId.defaultKeyId()

    /**
     * Only non-personal key ids are returned, one for each remaining item and in item order.
     */
    private fun filterKeyIds(items: List<KnownHostsAdapter.KnownHostItem>): List<VaultKeyId> =
        items
            .map { it.host.vaultKeyId }
            .filter { !VaultUtils.isPersonal(it) }

    private suspend fun updateMenuAt(menu: Menu, index: Int) {
        // An index outside containers returns at once and leaves every action hidden by
        // hideAllActions.
        if (index < 0 || index >= containers.size) return
        updateMenuForHostItem(menu, containers[index])
    }

    private suspend fun updateMenuForSelection(menu: Menu, indices: List<Int>) {
        // Each index must lie within containers, and setContainers sets that list.
        val items = indices.map { containers[it] }
        updateMenuStateSuspend(menu, items)
    }

    private suspend fun updateMenuForHostItem(
        menu: Menu,
        item: KnownHostsAdapter.KnownHostItem
    ) {
        // A null host or key id falls back to the default key id.
        val vaultKeyId = resolveVaultKeyId(item)

        // Add-to-host shows only on this single-item path and only for a host not already in
        // hosts.
        val showAddToHost = !item.host.isInHosts
        setAddToHostVisible(menu, showAddToHost)

        val keyAccessService = VaultKeyService()
        val canDelete = keyAccessService.canUseVaultKey(vaultKeyId)
        setDeleteVisible(menu, canDelete)
        setMoveToVaultVisible(menu, canDelete)
    }


    // ---------------------------------------------
    //              VIEW ACTION HELPERS
    // ---------------------------------------------

    private fun hideAllActions(menu: Menu) {
        // A missing menu item is skipped. Clearing all three first stops a previous selection's
        // visibility from carrying over.
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.add_to_host)?.isVisible = false
        menu.findItem(R.id.delete)?.isVisible = false
    }

    private fun setAddToHostVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.add_to_host)?.isVisible = visible
    }

    private fun setDeleteVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.delete)?.isVisible = visible
    }

    private fun setMoveToVaultVisible(menu: Menu, visible: Boolean) {
        menu.findItem(R.id.move_to_vault)?.isVisible = visible
    }

    // ---------------------------------------------
    //                 BIND (MENU UPDATE)
    // ---------------------------------------------

    fun bind(
        owner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: ContextMenuCallback
    ) {

        // The menu changes and the callback run in this coroutine, so the callback sees the final
        // visibility.
        CoroutineHelper.launch(owner) {
            hideAllActions(menu)

            // Any count other than one, zero included, takes the selection path. With zero, delete
            // and move end up visible.
            if (selectedItems.size == 1) {
                updateMenuAt(menu, selectedItems.first())
            } else {
                updateMenuForSelection(menu, selectedItems)
            }

            onContextMenuUpdated.onUpdated()
        }
    }

    /**
     * The list is replaced, not merged, so indices from an older list may now point to other rows.
     */
    fun setContainers(hosts: List<KnownHostsAdapter.KnownHostItem>) {
        containers.clear()
        containers.addAll(hosts)
    }
}
