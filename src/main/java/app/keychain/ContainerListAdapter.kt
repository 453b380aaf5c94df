package app.keychain

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener

/**
 * The list of hosts and groups a key is attached to, in the key editor: a row per container,
 * taps reported to [listener]; [onListChanged] hears every change of [items].
 */
class ContainerListAdapter(
    val items: ArrayList<ContainerItem>,
    private val listener: ContainerPickerListener,
    private val onListChanged: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onListChanged()
        })
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { listener.onItemClick(position, items[position]) }
    }
}
