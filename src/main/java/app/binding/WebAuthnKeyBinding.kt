/*
 * Gives the FIDO2 key form typed handles to its views. inflate creates the layout and adds it to
 * parent when asked, then the constructor resolves every view as the properties initialise in
 * declaration order. Each view is resolved once per binding and held in a read-only property.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.widget.ProgressButton

/** The views of web_authn_key (the FIDO2 key generator's form). */
class WebAuthnKeyBinding private constructor(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException for a missing id, so a layout lacking any of
     * these views fails when the binding is built, not when the view is first used.
     */
    val generateKeyNestedRoot: NestedScrollView = root.requireViewById(R.id.generate_key_nested_root)
    val inputNameLayout: TextInputLayout = root.requireViewById(R.id.input_name_layout)
    val inputName: TextInputEditText = root.requireViewById(R.id.input_name)
    val inputPassphraseLayout: TextInputLayout = root.requireViewById(R.id.input_passphrase_layout)
    val inputPassphrase: TextInputEditText = root.requireViewById(R.id.input_passphrase)
    val passphraseToggle: ImageButton = root.requireViewById(R.id.passphrase_toggle)
    val toggleSwitchLayout: View = root.requireViewById(R.id.toggle_switch_layout)
    val toggleSwitchLabel: TextView = root.requireViewById(R.id.toggle_switch_label)
    val toggleSwitch: SwitchCompat = root.requireViewById(R.id.toggle_switch)
    val networkErrorLayout: View = root.requireViewById(R.id.network_error_layout)
    val actionButton: ProgressButton = root.requireViewById(R.id.action_button)

    companion object {
        // JvmStatic lets Java callers write WebAuthnKeyBinding.inflate(...). With a null parent
        // the addView step is skipped even when attachToParent is true.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebAuthnKeyBinding =
            WebAuthnKeyBinding(inflater.inflate(R.layout.web_authn_key, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
