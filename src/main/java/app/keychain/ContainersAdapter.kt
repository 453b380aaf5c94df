package app.keychain

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.keygen.SshKeyVaultItem
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SessionUiState

/**
 * The keychain screen's grid: section headers, identities, SSH keys (plain and biometric) and
 * multi-keys. Taps and long presses go to [listener]; the selection is kept in
 * [selectedPositions], positions of [items] (both lists belong to the screen's view model).
 */
class ContainersAdapter(
    private val selectedPositions: MutableList<Int>,
    private val items: List<Item>,
    private val listener: KeychainListener,
) : RecyclerView.Adapter<ContainerItem>() {

    /**
     * One row of the grid. Types: 0 identity, 1 SSH key, 2 multi key, 3 biometric key, -1 a
     * section header.
     */
    class Item(entry: KeychainListItem.Entry) {
        @JvmField
        val header: String? = entry.header

        @JvmField
        val identity: Identity? = entry.value as? Identity

        @JvmField
        val sshKey: SshKeyVaultItem? = entry.value as? SshKeyVaultItem

        @JvmField
        val multiKey: SshMultiKeyItem? = entry.value as? SshMultiKeyItem

        fun getType(): Int = when {
            identity != null -> 0
            sshKey != null -> if (sshKey.biometricAlias != null) 3 else 1
            multiKey != null -> 2
            else -> HEADER_TYPE
        }

        /** The row's stable id: the hash of a type prefix joined to the local id. */
        fun getStableId(): Long = when (getType()) {
            0 -> ("identity" + identity!!.id.toInt()).hashCode().toLong()
            1 -> ("sshKey" + sshKey!!.idInDatabase).hashCode().toLong()
            3 -> ("biometricKey" + sshKey!!.idInDatabase).hashCode().toLong()
            2 -> ("multiKey" + multiKey!!.id).hashCode().toLong()
            else -> ("header" + header).hashCode().toLong()
        }

        fun getTitle(): String = when {
            identity != null -> identity.title?.takeIf { it.isNotEmpty() } ?: identity.username.orEmpty()
            sshKey != null -> sshKey.label.orEmpty()
            multiKey != null -> multiKey.name.orEmpty()
            else -> header.orEmpty()
        }

        fun getSubtitle(): String = when {
            identity != null -> identity.username.orEmpty()
            sshKey != null -> sshKey.keyType.orEmpty()
            multiKey != null -> multiKey.username.orEmpty()
            else -> ""
        }
    }

    private class Cell(view: LinearLayout, val title: TextView, val subtitle: TextView, onToggle: (Int) -> Boolean) :
        ContainerItem(view, onToggle)

    private var tabletLayoutProvider: () -> Boolean = { false }
    private var editingState = SessionUiState()
    private var delayMillis = 0L

    fun setTabletLayoutProvider(provider: () -> Boolean) {
        tabletLayoutProvider = provider
    }

    fun updateEditingState(state: SessionUiState) {
        editingState = state
    }

    /** While an entity is open in the editor beside the grid, a tap opens the tapped one there. */
    fun getSelectionMode(): Boolean = editingState.isEditing

    /** The delay of the selection animation, in ms. */
    fun setDelayMillis(delay: Long) {
        delayMillis = delay
    }

    fun getSelectionFlags(): Long = delayMillis

    fun getPositionById(id: Long): Int = items.indexOfFirst { it.getStableId() == id }

    fun getSelectedCount(): Int = selectedPositions.size

    fun getSelectedPositions(): List<Int> = ArrayList(selectedPositions).sorted()

    fun isSelected(position: Int): Boolean = position in selectedPositions

    fun clearSelection() {
        selectedPositions.clear()
    }

    @Suppress("NotifyDataSetChanged")
    fun notifyItemsChanged() {
        // Positions past the end of a shorter list no longer point at a row.
        selectedPositions.removeAll { it !in items.indices }
        notifyDataSetChanged()
    }

    /** Selects or unselects the row at [position]; false when the row can't be selected. */
    fun toggleSelection(position: Int): Boolean {
        if (position !in items.indices || items[position].getType() < 0) return false
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
        notifyItemChanged(position)
        return true
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].getStableId()

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerItem {
        val context = parent.context
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val title = TextView(context)
        val subtitle = TextView(context)
        cell.addView(title)
        cell.addView(subtitle)
        return Cell(cell, title, subtitle) { position -> toggleSelection(position) }
    }

    override fun onBindViewHolder(holder: ContainerItem, position: Int) {
        val item = items[position]
        val cell = holder as Cell
        cell.title.text = item.getTitle()
        cell.subtitle.text = item.getSubtitle()
        cell.subtitle.visibility = if (item.getType() < 0) View.GONE else View.VISIBLE
        if (item.getType() < 0) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            return
        }
        holder.itemView.isActivated = isSelected(position) ||
            (editingState.isEditing && editingState.editingId == item.sshKey?.idInDatabase?.toLong())
        holder.itemView.setOnClickListener {
            listener.onItemClicked(holder.bindingAdapterPosition, holder)
        }
        holder.itemView.setOnLongClickListener {
            listener.onLongItemSelected(holder.bindingAdapterPosition, Point(), holder)
        }
    }

    private companion object {
        const val HEADER_TYPE = -1
    }
}
