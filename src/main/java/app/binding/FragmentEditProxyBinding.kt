/*
 * Inflates the proxy editor form and resolves its six child views in one pass: the proxy type
 * spinner, the address and port fields with their input layouts, and the identity editor. Only the
 * companion's inflate builds instances, passing the views it looked up to the private constructor.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout

/** The views of fragment_edit_proxy (the proxy editor's form). */
class FragmentEditProxyBinding private constructor(
    val root: LinearLayout,
    val proxyTypeSpinner: Spinner,
    val addressInputLayout: TextInputLayout,
    val addressEditText: TextInputEditText,
    val portInputLayout: TextInputLayout,
    val portEditText: TextInputEditText,
    val identityEditorLayout: IdentityEditorLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditProxyBinding {
            // The false attach flag makes inflate return the layout root, which the cast to
            // LinearLayout needs; a root of any other class throws ClassCastException.
            val root = inflater.inflate(R.layout.fragment_edit_proxy, parent, false) as LinearLayout
            // If attachToParent is true but parent is null, the safe call skips attaching and the
            // view is returned unattached.
            if (attachToParent) parent?.addView(root)
            return FragmentEditProxyBinding(
                root,
                root.findViewById<Spinner>(R.id.proxy_type_spinner)!!,
                root.findViewById<TextInputLayout>(R.id.address_input_layout)!!,
                root.findViewById<TextInputEditText>(R.id.address_edit_text)!!,
                root.findViewById<TextInputLayout>(R.id.port_input_layout)!!,
                root.findViewById<TextInputEditText>(R.id.port_edit_text)!!,
                root.findViewById<IdentityEditorLayout>(R.id.identity_editor_layout)!!,
            )
        }
    }
}
