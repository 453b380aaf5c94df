/*
 * Supplies the shortcut editor's key grid. reloadKeys flattens the key groups into one list of
 * strings, with a divider marker between groups. Each position is rendered as either a tappable
 * key view or a divider row. Taps pass the key string to the callback given in the constructor.
 * Callers must run reloadKeys and then refresh the adapter for changes to appear.
 */
package app.shortcuts

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.AdditionalPanelKeys
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyViewStyler

class ShortcutKeysAdapter(private val onItemClick: (key: String) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes come from the item string: the divider marker maps to DIVIDER_ITEM and
     * anything else maps to KEY_ITEM.
     */
    private companion object {
        const val KEY_ITEM = 1
        const val DIVIDER_ITEM = -1
        const val DIVIDER_STR = "divider_shortcut"
    }

    private val items = ArrayList<String>()

    private fun notifyItemClick(key: String) {
        onItemClick(key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context

        // Key cells are built in code with a fixed height and 13sp text; any other type inflates
        // the divider layout and overrides its height.
        val view: View = if (viewType == KEY_ITEM) {
            val view = KeyTextView(parent.context)
            view.layoutParams = AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.key_text_view_height).toInt())
            view.gravity = Gravity.CENTER
            view.setPadding(0, 0, 0, 0)
            view.maxLines = 2
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            view.setState(KeyTextView.State.Initial)
            view
        } else {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.divider, parent, false)
            layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelOffset(R.dimen.divider_view_height))
            layout
        }

        return SimpleViewHolder(view)
    }

    fun reloadKeys() {
        items.clear()
        items.addAll(AdditionalPanelKeys.basicKeys)
        items.add(DIVIDER_STR)
        items.addAll(AdditionalPanelKeys.controlKeys)
        items.add(DIVIDER_STR)
        items.addAll(AdditionalPanelKeys.navigationKeys)
        items.add(DIVIDER_STR)
        items.addAll(AdditionalPanelKeys.INSTANCE.getSymbolKeys())
        items.add(DIVIDER_STR)
        items.addAll(AdditionalPanelKeys.INSTANCE.getFunctionKeys())
        items.add(DIVIDER_STR)
        items.addAll(AdditionalPanelKeys.INSTANCE.getModifierKeys())
        items.add(DIVIDER_STR)
        items.addAll(AdditionalPanelKeys.INSTANCE.getCombinationKeys())
        // The extra-keys group and its divider are added only when the extra-keys setting is on.
        if (AppStorage.getInstance().isExtraKeysEnabled()) {
            items.add(DIVIDER_STR)
            items.addAll(AdditionalPanelKeys.extraKeys)
        }
        // Remove sequential repeat elements
        var i = 1
        // i is not advanced after a removal, so a run of any length collapses to one item; e.g.
        // [a, divider, divider, b] from an empty group becomes [a, divider, b].
        while (i < items.size) {
            if (items[i] == items[i - 1]) {
                items.removeAt(i)
            } else {
                i++
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == DIVIDER_STR) {
            DIVIDER_ITEM
        } else {
            KEY_ITEM
        }
    }

    /**
     * Divider rows need no binding; key cells are reset first because a recycled holder may still
     * carry the previous key's styling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == KEY_ITEM) {
            val keyTextView = holder.itemView as KeyTextView
            val key = items[position]
            KeyViewStyler.reset(keyTextView)
            KeyViewStyler.bind("Non Terminal Light", keyTextView, key, position)
            // The listener captures this position's key, so a rebound holder reports its new key.
            keyTextView.setOnClickListener { notifyItemClick(key) }
        }
    }
}
