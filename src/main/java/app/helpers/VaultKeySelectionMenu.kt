/*
 * Decides which context-menu actions are visible for the selected list items, based on whether
 * each item is active and whether its vault key can be used. Callers first load the list with
 * replaceItems, then pass positions in that list to bindContextMenu. bindContextMenu runs inside a
 * lifecycle-bound coroutine. It hides every action, then applies either the single-item rules or
 * the multi-item rules, and finally notifies the callback. The vault key checks are suspend calls,
 * so the menu is only complete once the callback fires.
 */
package app.helpers

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.portforwarding.PortForwardingAdapter.SelectedItem
import app.vaults.ui.VaultKeyService
import app.vaults.ui.VaultSelectorHelper
import contextmenus.ContextMenuCallback
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import di.CoroutineHelper

class VaultKeySelectionMenu {
    /**
     * Positions given to bindContextMenu index into this list, so it must match the list the user
     * is selecting from.
     */
    private val items = arrayListOf<SelectedItem>()

    /**
     * An empty list counts as available. A new VaultKeyService checks each key, and the loop
     * returns false at the first key it rejects, so keys [a, b] with b unusable give false.
     */
    private suspend fun allKeysAvailable(vaultKeys: List<VaultKeyId>): Boolean {
        if (vaultKeys.isEmpty()) {
            return true
        }
        vaultKeys.forEach { vaultKeyId ->
            if (!VaultKeyService().canUseVaultKey(vaultKeyId)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true for an empty list, so an empty selection leaves Close visible.
     */
    private fun allActive(items: List<SelectedItem>): Boolean {
        items.forEach { item ->
            if (!item.item.isActive) {
                return false
            }
        }
        return true
    }

    /**
     * Edit stays hidden for multiple selections because hideAllActions already turned it off.
     * Close shows only when every selected item is active.
     */
    private suspend fun updateMenuItems(
        menu: Menu,
        items: List<SelectedItem>,
    ) {
        val vaultKeys = collectVaultKeyIds(items)

        // Delete stays visible unless some assigned vault key cannot be used.
        if (vaultKeys.any { !VaultUtils.isUnset(it) }) {
            val vaultKeys = vaultKeys.filter { !VaultUtils.isUnset(it) }
            setDeleteVisible(menu, allKeysAvailable(vaultKeys))
        } else {
            setDeleteVisible(menu, true)
        }

        setConnectVisible(menu, false)
        setCloseVisible(menu, allActive(items))

        val vaultKeys2 = vaultKeys.filter { !VaultUtils.isUnset(it) }
        // Move and copy items are handed to VaultSelectorHelper only when every assigned key is
        // usable. Otherwise they stay hidden from hideAllActions.
        if (allKeysAvailable(vaultKeys2)) {
            VaultSelectorHelper.companion.updateMenuItems(menu)
        }
    }

    private fun getVaultKeyId(item: SelectedItem): VaultKeyId {
        return item.item.vaultKeyId
    }

    private fun collectVaultKeyIds(items: List<SelectedItem>): List<VaultKeyId> {
        return items
            .map { getVaultKeyId(it) }
            .filter { !VaultUtils.isUnset(it) }
    }

    private suspend fun updateItemAt(
        menu: Menu,
        position: Int,
    ) {
        // An out-of-range position leaves every action hidden.
        if (position in items.indices) {
            updateSelectedItem(menu, items[position])
        }
    }

    private suspend fun updateSelectedAt(
        menu: Menu,
        positions: List<Int>,
    ) {
        // Positions are not bounds-checked here, so an index outside items throws.
        val selectedItems = positions.map { items[it] }
        updateMenuItems(menu, selectedItems)
    }

    private suspend fun updateSelectedItem(
        menu: Menu,
        selectedItem: SelectedItem,
    ) {
        val vaultKeyId = getVaultKeyId(selectedItem)
        // The key is checked even when its id is unset, unlike the multi-item path, which filters
        // unset ids out.
        val keyAvailable = VaultKeyService().canUseVaultKey(vaultKeyId)
        val active = selectedItem.item.isActive

        setEditVisible(menu, true)
        // Connect and Close are exclusive: an active item shows Close, an inactive one shows
        // Connect.
        setConnectVisible(menu, !active)
        setCloseVisible(menu, active)
        setDeleteVisible(menu, keyAvailable)
        if (keyAvailable) {
            VaultSelectorHelper.companion.updateMenuItems(menu)
        }
    }

    /**
     * Resets the menu on each bind so that actions shown for an earlier selection do not carry
     * over.
     */
    private fun hideAllActions(menu: Menu) {
        setEditVisible(menu, false)
        setConnectVisible(menu, false)
        setCloseVisible(menu, false)
        setDeleteVisible(menu, false)
        menu.findItem(R.id.move_to_vault)?.isVisible = false
        menu.findItem(R.id.copy_to_vault)?.isVisible = false
    }

    private fun setCloseVisible(
        menu: Menu,
        visible: Boolean,
    ) {
        // findItem returns null when the menu lacks this id, and the safe call then skips it.
        menu.findItem(R.id.close)?.isVisible = visible
    }

    private fun setConnectVisible(
        menu: Menu,
        visible: Boolean,
    ) {
        menu.findItem(R.id.connect)?.isVisible = visible
    }

    private fun setDeleteVisible(
        menu: Menu,
        visible: Boolean,
    ) {
        menu.findItem(R.id.delete)?.isVisible = visible
    }

    private fun setEditVisible(
        menu: Menu,
        visible: Boolean,
    ) {
        menu.findItem(R.id.edit)?.isVisible = visible
    }

    fun bindContextMenu(
        owner: LifecycleOwner,
        menu: Menu,
        selectedItems: List<Int>,
        onContextMenuUpdated: ContextMenuCallback,
    ) {
        CoroutineHelper.launchInLifecycle(owner) {
            hideAllActions(menu)

            when {
                // Exactly one position takes the single-item rules. Zero positions fall to the
                // multi-item path, where an empty list leaves Delete and Close visible.
                selectedItems.size == 1 -> {
                    updateItemAt(menu, selectedItems.first())
                }
                else -> {
                    updateSelectedAt(menu, selectedItems)
                }
            }

            // Runs only after the suspending key checks finish, so the callback sees the final
            // visibility.
            onContextMenuUpdated.onUpdated()
        }
    }

    fun replaceItems(containers: List<SelectedItem>) {
        // Clearing before adding replaces the list instead of appending to it.
        items.clear()
        items.addAll(containers)
    }
}
