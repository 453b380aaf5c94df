package app.portforwarding

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SessionUiState

/**
 * The port forwarding screen's grid of rules: each cell shows a rule's label and what it
 * forwards, and whether it runs. Taps and long presses go to [listener]; a tap on the running
 * mark of a running rule stops it. The selection is kept in [selectedPositions], positions of
 * [items] (both lists belong to the screen's view model).
 */
class PortForwardingAdapter(
    private val selectedPositions: MutableList<Int>,
    private val items: List<SelectedItem>,
    private val listener: Listener,
) : RecyclerView.Adapter<PortForwardingAdapter.RuleHolder>() {

    /** One rule of the grid. */
    class SelectedItem(apiModel: PFRuleViewItem) {
        @JvmField
        val item: PFRuleViewItem = apiModel

        /** The kind of the cell: 1 is a rule (the only kind the grid holds). */
        val itemType: Int get() = RULE_ITEM_TYPE
    }

    /** What the screen does on the grid's gestures. */
    interface Listener {
        fun onItemClick(position: Int, viewHolder: ContainerItem)
        fun onItemLongClick(position: Int, point: Point?, viewHolder: ContainerItem): Boolean
        fun onItemLongClickNoPoint(position: Int, viewHolder: ContainerItem): Boolean
        fun disconnectSessionAt(position: Int)
        fun trackScreenView()
    }

    inner class RuleHolder(
        view: LinearLayout,
        val title: TextView,
        val description: TextView,
        val status: TextView,
    ) : ContainerItem(view, { position -> toggleSelection(position) })

    private var tabletLayoutProvider: () -> Boolean = { false }
    private var editingState = SessionUiState()
    private var clickDelay = 0L
    private var lastClickTime = 0L
    private var recyclerView: RecyclerView? = null

    fun setTabletLayoutProvider(provider: () -> Boolean) {
        tabletLayoutProvider = provider
    }

    fun setEditingState(state: SessionUiState) {
        editingState = state
    }

    /** While a rule is open in the editor beside the grid, a tap opens the tapped rule there. */
    fun isSelectionMode(): Boolean = editingState.isEditing

    /** Taps closer together than [delay] ms are ignored (0: none are). */
    fun setClickDelay(delay: Long) {
        clickDelay = delay
    }

    fun isSelectable(position: Int): Boolean = position in items.indices && items[position].itemType == RULE_ITEM_TYPE

    fun getItemView(position: Int): View? = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView

    /** The visible area of the grid. */
    fun getItemBounds(): Rect? = recyclerView?.let { view -> Rect().also { view.getGlobalVisibleRect(it) } }

    fun getSelectedCount(): Int = selectedPositions.size

    fun getSelectedPositions(): List<Int> = ArrayList(selectedPositions)

    fun isSelected(position: Int): Boolean = position in selectedPositions

    fun clearSelection() {
        selectedPositions.clear()
    }

    fun refreshItems() {
        notifyItemsChanged()
    }

    @Suppress("NotifyDataSetChanged")
    fun notifyItemsChanged() {
        // Positions past the end of a shorter list no longer point at a rule.
        selectedPositions.removeAll { it !in items.indices }
        notifyDataSetChanged()
    }

    /** Selects or unselects the rule at [position]; true when it is now selected. */
    fun toggleSelection(position: Int): Boolean {
        if (!isSelectable(position)) return false
        val selected = if (selectedPositions.remove(position)) false else selectedPositions.add(position)
        notifyItemChanged(position)
        return selected
    }

    private fun clickAllowed(): Boolean {
        val now = System.currentTimeMillis()
        if (clickDelay > 0 && now - lastClickTime < clickDelay) return false
        lastClickTime = now
        return true
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        listener.trackScreenView()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleHolder {
        val context = parent.context
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            isClickable = true
            isLongClickable = true
        }
        val title = TextView(context)
        val description = TextView(context)
        val status = TextView(context)
        cell.addView(title)
        cell.addView(description)
        cell.addView(status)
        return RuleHolder(cell, title, description, status)
    }

    override fun onBindViewHolder(holder: RuleHolder, position: Int) {
        val rule = items[position].item
        holder.title.text = rule.label?.takeIf { it.isNotEmpty() } ?: rule.description
        holder.description.text = rule.description
        holder.status.visibility = if (rule.isActive) View.VISIBLE else View.GONE
        holder.status.text = "\u25CF"
        holder.itemView.isActivated = isSelected(position) ||
            (editingState.isEditing && editingState.editingId == rule.id)
        holder.status.setOnClickListener {
            listener.disconnectSessionAt(holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener {
            if (clickAllowed()) listener.onItemClick(holder.bindingAdapterPosition, holder)
        }
        holder.itemView.setOnLongClickListener {
            listener.onItemLongClickNoPoint(holder.bindingAdapterPosition, holder)
        }
    }

    private companion object {
        const val RULE_ITEM_TYPE = 1
    }
}
