package uiutils

import android.view.Menu
import androidx.lifecycle.LifecycleOwner
import app.keychain.ContainersAdapter
import com.server.auditor.ssh.client.R

/**
 * Fits the keychain's action menu to the selection: editing needs a single identity or key, and
 * the select-all entries show only while rows of their kind are listed.
 */
class ContextMenus {
    private val containers = ArrayList<ContainersAdapter.Item>()

    fun setContainers(items: List<ContainersAdapter.Item>) {
        containers.clear()
        containers.addAll(items)
    }

    /** Positions index into the list last given to [setContainers]; [onReady] runs once the menu fits. */
    @Suppress("UNUSED_PARAMETER")
    fun register(owner: LifecycleOwner, menu: Menu, positions: List<Int>, onReady: Runnable) {
        val selected = positions.mapNotNull { containers.getOrNull(it) }
        menu.findItem(R.id.edit)?.isVisible = selected.size == 1 && selected[0].getType() != 2
        menu.findItem(R.id.select_identities)?.isVisible = containers.any { it.getType() == 0 }
        menu.findItem(R.id.select_ssh_keys)?.isVisible = containers.any { it.getType() == 1 || it.getType() == 3 }
        onReady.run()
    }
}
