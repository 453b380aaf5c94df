/*
 * Holds a key row's icon, title and footer views. They are found by ID during inflate and stored
 * in JvmField properties, which Java reads as plain fields.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.server.auditor.ssh.client.R

/** The binding of a key row (res/layout/key_item.xml): the key's icon, label and type line. */
class KeyItemBinding private constructor(
    private val rootView: View,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
    @JvmField val footer: TextView,
) {
    fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KeyItemBinding {
            val root = inflater.inflate(R.layout.key_item, parent, false)
            if (attachToParent) parent?.addView(root)
            // Each !! throws NullPointerException if the layout has no view with that ID, so a
            // built holder has all three views. A null parent skips addView without an error.
            return KeyItemBinding(root, root.findViewById<ImageView>(R.id.icon)!!, root.findViewById<TextView>(R.id.title)!!, root.findViewById<TextView>(R.id.footer)!!)
        }
    }
}
