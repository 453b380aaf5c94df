package app.snippets

import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditingState
import holders.SnippetItemViewHolder

/**
 * The snippets screen's list of packages and snippets, under a header per section. Taps, long
 * presses and drags go to [listener]; package rows also take the drops of dragged snippets. The
 * selection is kept in [selectedPositions], positions of [items] (both lists belong to the
 * screen's view model).
 */
class SnippetsPackagesAdapter(
    private val selectedPositions: MutableList<Int>,
    private val items: List<ListItem>,
    private val listener: ContainerPickerListener,
    private val dragListener: View.OnDragListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** One row of the list: a section header, a package or a snippet. */
    class ListItem private constructor(
        @JvmField val header: String?,
        @JvmField val packageItem: PackageItem?,
        @JvmField val snippet: SnippetItem?,
    ) {
        constructor(header: String) : this(header, null, null)
        constructor(packageItem: PackageItem) : this(null, packageItem, null)
        constructor(snippet: SnippetItem) : this(null, null, snippet)

        /** The kind of the row: 0 a snippet, 1 a package, -1 a header. */
        fun getType(): Int = when {
            snippet != null -> SNIPPET_ITEM_TYPE
            packageItem != null -> PACKAGE_ITEM_TYPE
            else -> HEADER_ITEM_TYPE
        }
    }

    /** What the list's screen does on the rows' gestures. */
    interface ContainerPickerListener {
        fun onItemClick(position: Int, source: ContainerItem): Boolean
        fun onItemActivated(position: Int, item: ContainerItem)
        fun onStartDrag(position: Int, point: Point?, source: ContainerItem): Boolean
        fun onScreenShown()
    }

    /** A package row: its name and how many snippets it holds. */
    inner class PackageViewHolder(
        view: LinearLayout,
        val title: TextView,
        val count: TextView,
    ) : ContainerItem(view, { position -> toggleSelection(position) })

    class HeaderViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private var tabletLayoutProvider: () -> Boolean = { false }
    private var editingState = SnippetEditingState()
    private var selectionDelay = 0L

    fun setTabletLayoutProvider(provider: () -> Boolean) {
        tabletLayoutProvider = provider
    }

    fun setEditingState(state: SnippetEditingState) {
        editingState = state
    }

    /** While an entity is open in the editor beside the list, a tap opens the tapped one there. */
    fun isEditMode(): Boolean = editingState.isEditing && tabletLayoutProvider()

    fun setSelectionDelay(delay: Long) {
        selectionDelay = delay
    }

    /** How long a row takes to show its new selection, in ms. */
    fun getSelectionAnimation(): Long = selectionDelay

    fun getSelectedCount(): Int = selectedPositions.size

    fun getSelectedPositions(): MutableList<Int> = ArrayList(selectedPositions)

    fun isSelected(position: Int): Boolean = position in selectedPositions

    fun clearSelection() {
        selectedPositions.clear()
    }

    /** Selects or unselects the row at [position]; false for a header, which can't be selected. */
    fun toggleSelection(position: Int): Boolean {
        if (position !in items.indices || items[position].getType() == HEADER_ITEM_TYPE) return false
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
        notifyItemChanged(position)
        return true
    }

    /** Marks [holder] as the package the dragged snippets would drop into. */
    fun highlightDropTarget(holder: PackageViewHolder) {
        holder.itemView.setBackgroundColor(DROP_TARGET_COLOR)
    }

    fun clearDropHighlight(holder: PackageViewHolder) {
        holder.itemView.background = null
    }

    @Suppress("NotifyDataSetChanged")
    fun refreshItems() {
        // Positions past the end of a shorter list no longer point at a row.
        selectedPositions.removeAll { it !in items.indices }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        listener.onScreenShown()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        if (viewType == HEADER_ITEM_TYPE) {
            val header = TextView(context).apply {
                setPadding(padding, padding, padding, padding / 2)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            return HeaderViewHolder(header)
        }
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
        val subtitle = TextView(context)
        cell.addView(title)
        cell.addView(subtitle)
        return if (viewType == PACKAGE_ITEM_TYPE) {
            PackageViewHolder(cell, title, subtitle)
        } else {
            SnippetItemViewHolder(cell, title, subtitle) { position -> toggleSelection(position) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.title.text = item.header
            is PackageViewHolder -> {
                val packageItem = item.packageItem ?: return
                holder.title.text = packageItem.label
                holder.count.text = packageItem.snippetsCount.toString()
                bindRow(holder, position, "package${packageItem.id}".hashCode().toLong())
            }
            is SnippetItemViewHolder -> {
                val snippet = item.snippet ?: return
                holder.title.text = snippet.title?.takeIf { it.isNotEmpty() } ?: snippet.script
                holder.script.text = snippet.script
                bindRow(holder, position, "snippet${snippet.id}".hashCode().toLong())
            }
        }
    }

    private fun bindRow(holder: ContainerItem, position: Int, editingKey: Long) {
        holder.itemView.isActivated = isSelected(position) ||
            (editingState.isEditing && editingState.editingId == editingKey)
        holder.itemView.setOnDragListener(dragListener)
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) listener.onItemActivated(current, holder)
        }
        holder.itemView.setOnLongClickListener {
            val current = holder.bindingAdapterPosition
            current != RecyclerView.NO_POSITION && listener.onStartDrag(current, Point(), holder)
        }
    }

    companion object {
        const val SNIPPET_ITEM_TYPE = 0
        const val PACKAGE_ITEM_TYPE = 1
        const val HEADER_ITEM_TYPE = -1
        private val DROP_TARGET_COLOR = Color.argb(64, 0, 150, 136)
    }
}
