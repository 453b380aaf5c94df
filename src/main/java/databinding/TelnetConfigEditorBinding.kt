/*
 * Builds the Telnet settings section of an editor screen from telnet_config_editor. It exposes the
 * views as constructor properties and the root through EditorBinding. The companion inflate
 * attaches the tree only when asked and a parent exists, and looks up each child by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import binding.EditorBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.widget.editors.CharsetEditorLayout
import com.server.auditor.ssh.client.widget.editors.ColorSchemeEditorLayout
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout

/** The views of telnet_config_editor (the Telnet settings section of the host editor). */
class TelnetConfigEditorBinding private constructor(
    override val root: LinearLayout,
    val expandRow: LinearLayout,
    val telnetView2: TextView,
    val expandCheckBox: CheckBox,
    val expandableTelnet: LinearLayout,
    val telnetConfigPortEditorLayout: ConfigPortEditorLayout,
    val telnetIdentityEditorLayout: IdentityEditorLayout,
    val colorSchemeEditor: ColorSchemeEditorLayout,
    val charsetEditor: CharsetEditorLayout,
) : EditorBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TelnetConfigEditorBinding {
            val root = inflater.inflate(R.layout.telnet_config_editor, parent, false) as LinearLayout
            // With a null parent the safe call skips the add, so a true attachToParent does not
            // throw.
            if (attachToParent) parent?.addView(root)
            // Property names differ from ids. telnetView2 holds telnet_title, expandRow holds
            // telnet_expand_row, and colorSchemeEditor and charsetEditor hold the telnet_-prefixed
            // editors. A missing id fails its !! with NullPointerException.
            return TelnetConfigEditorBinding(
                root,
                root.findViewById(R.id.telnet_expand_row)!!,
                root.findViewById(R.id.telnet_title)!!,
                root.findViewById(R.id.telnet_expand_check_box)!!,
                root.findViewById(R.id.expandable_telnet)!!,
                root.findViewById(R.id.telnet_config_port_editor_layout)!!,
                root.findViewById(R.id.telnet_identity_editor_layout)!!,
                root.findViewById(R.id.telnet_color_scheme_editor)!!,
                root.findViewById(R.id.telnet_charset_editor)!!,
            )
        }
    }
}
