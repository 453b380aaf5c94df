package holders

import android.widget.LinearLayout
import android.widget.TextView
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem

/** A snippet row of the snippets list: its title and its script. */
class SnippetItemViewHolder(
    view: LinearLayout,
    val title: TextView,
    val script: TextView,
    onToggle: (Int) -> Boolean,
) : ContainerItem(view, onToggle)
