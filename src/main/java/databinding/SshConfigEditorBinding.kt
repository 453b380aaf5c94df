/*
 * Builds the SSH settings section of an editor screen and exposes its views as constructor
 * properties, with root satisfying EditorBinding. The companion inflate creates the tree from
 * ssh_config_editor, attaches it when asked, and looks up each child by id. The section holds the
 * SSH switch row and a settings layout containing editor widgets such as port, identity, proxy and
 * charset.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import binding.EditorBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.widget.editors.AgentForwardingEditorLayout
import com.server.auditor.ssh.client.widget.editors.CharsetEditorLayout
import com.server.auditor.ssh.client.widget.editors.ColorSchemeEditorLayout
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.EnvironmentVariablesEditorLayout
import com.server.auditor.ssh.client.widget.editors.HostChainEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.editors.MoshEditorLayout
import com.server.auditor.ssh.client.widget.editors.ProxyEditorLayout
import com.server.auditor.ssh.client.widget.editors.SnippetEditorLayout

/** The views of ssh_config_editor (the SSH settings section of the host and group editors). */
class SshConfigEditorBinding private constructor(
    override val root: LinearLayout,
    val sshSwitchLayout: LinearLayout,
    val sshSwitchTitle: TextView,
    val sshSwitch: Switch,
    val sshSettingsLayout: LinearLayout,
    val sshConfigPortEditorLayout: ConfigPortEditorLayout,
    val sshIdentityEditorLayout: IdentityEditorLayout,
    val moshEditorLayout: MoshEditorLayout,
    val snippetEditorLayout: SnippetEditorLayout,
    val agentForwardingEditorLayout: AgentForwardingEditorLayout,
    val hostChainEditorLayout: HostChainEditorLayout,
    val proxyEditorLayout: ProxyEditorLayout,
    val environmentVariablesEditorLayout: EnvironmentVariablesEditorLayout,
    val colorSchemeEditorLayout: ColorSchemeEditorLayout,
    val charsetEditorLayout: CharsetEditorLayout,
) : EditorBinding {
    companion object {
        /**
         * JvmStatic lets Java callers use SshConfigEditorBinding.inflate the same way they use the
         * Java bindings' static inflate.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SshConfigEditorBinding {
            // Inflated unattached so the next step decides whether to add it. The cast needs a
            // LinearLayout root.
            val root = inflater.inflate(R.layout.ssh_config_editor, parent, false) as LinearLayout
            // The safe call means a true attachToParent with a null parent leaves the root
            // unattached instead of throwing.
            if (attachToParent) parent?.addView(root)
            // Arguments follow the constructor's parameter order, and each findViewById type is
            // inferred from the parameter it fills. Every !! throws NullPointerException if its id
            // is missing, and a child of the wrong class throws ClassCastException.
            return SshConfigEditorBinding(
                root,
                root.findViewById(R.id.ssh_switch_layout)!!,
                root.findViewById(R.id.ssh_switch_title)!!,
                root.findViewById(R.id.ssh_switch)!!,
                root.findViewById(R.id.ssh_settings_layout)!!,
                root.findViewById(R.id.ssh_config_port_editor_layout)!!,
                root.findViewById(R.id.ssh_identity_editor_layout)!!,
                root.findViewById(R.id.mosh_editor_layout)!!,
                root.findViewById(R.id.snippet_editor_layout)!!,
                root.findViewById(R.id.agent_forwarding_editor_layout)!!,
                root.findViewById(R.id.host_chain_editor_layout)!!,
                root.findViewById(R.id.proxy_editor_layout)!!,
                root.findViewById(R.id.environment_variables_editor_layout)!!,
                root.findViewById(R.id.color_scheme_editor_layout)!!,
                root.findViewById(R.id.charset_editor_layout)!!,
            )
        }
    }
}
