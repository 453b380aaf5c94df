/*
 * Shows an ordered list of hosts as padded text rows and keeps at most one selected row. A tap
 * selects a row, or clears the selection when the row was already selected, then redraws the old
 * and new rows and passes the tapped position to the presenter. updateHosts replaces the list
 * contents, and clearSelection resets the selection and redraws every row.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.presenters.ChainHostEditPresenter

/**
 * The rows of a host chain, in order, each named by its title (or address). A tapped row is
 * selected (tapped again, unselected) and the presenter told.
 */
class ChainHostsAdapter(
    private val context: Context,
    private val presenter: ChainHostEditPresenter,
) : RecyclerView.Adapter<ChainHostsAdapter.HostViewHolder>() {

    class HostViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private val hosts = ArrayList<Host>()
    /**
     * NO_POSITION means no row is selected; any other value is an index into hosts.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun updateHosts(list: List<Host>) {
        hosts.clear()
        hosts.addAll(list)
        // A selection past the new list's end is dropped, e.g. row 4 selected and a 3-host list; a
        // selection still in range stays on whatever host now sits at that index.
        if (selectedPosition >= hosts.size) selectedPosition = RecyclerView.NO_POSITION
    }

    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostViewHolder {
        // 16 dp converted to pixels: at density 2.0 the padding is 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            id = R.id.chain_host_item_title
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return HostViewHolder(title)
    }

    override fun onBindViewHolder(holder: HostViewHolder, position: Int) {
        holder.title.text = hosts[position].headerText.orEmpty()
        holder.title.isSelected = position == selectedPosition
        // Resource 0 removes the background, so a recycled view that showed a selected row loses
        // its highlight when bound to an unselected one.
        holder.title.setBackgroundResource(if (position == selectedPosition) R.color.chain_host_selected_background else 0)
        holder.title.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, because rows may
            // have moved since; NO_POSITION means the view no longer stands for an item, so the
            // tap is ignored.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            // Tapping the selected row unselects it; the previous row is redrawn only when there
            // was one, while the tapped row is always redrawn, and the presenter hears the tapped
            // position even when the tap unselected it.
            selectedPosition = if (clicked == previous) RecyclerView.NO_POSITION else clicked
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(clicked)
            presenter.onHostClicked(clicked)
        }
    }

    override fun getItemCount(): Int = hosts.size
}
