/*
 * Adapts a fixed list of HostItem rows to a RecyclerView. Each row is inflated from
 * new_hosts_recycler_item and wrapped in a HostViewHolder, which hands the listener to
 * SelectableViewHolder. Binding goes through updateViewHolder with both flags false; the subclass
 * fills the views in its bindItem override.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import viewholder.SelectableViewHolder

/** A plain list of saved hosts (title and address) whose taps go to [listener]. */
class HostListAdapter(
    private val items: List<HostItem>,
    private val listener: ContainerPickerListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HostViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.new_hosts_recycler_item, parent, false),
            listener,
        )

    /**
     * onCreateViewHolder makes only HostViewHolder, whatever the viewType, so this cast matches
     * every holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HostViewHolder).updateViewHolder(items[position], false, false)
    }

    private class HostViewHolder(view: View, listener: ContainerPickerListener) : SelectableViewHolder(view, listener) {
        /**
         * requireViewById throws if the layout lacks the id, so a changed layout fails at creation
         * rather than at binding.
         */
        private val icon: ImageView = view.requireViewById(R.id.imageView)
        private val header: TextView = view.requireViewById(R.id.header_text)
        private val footer: TextView = view.requireViewById(R.id.footer_text)

        /**
         * Every row gets the same icon. The header shows the host's headerText and the footer its
         * address.
         */
        override fun bindItem(item: Any?, withEditor: Boolean) {
            val host = (item as HostItem).connection
            icon.setImageResource(R.drawable.ic_known_hosts_oval)
            header.text = host.headerText
            footer.text = host.address
        }
    }
}
