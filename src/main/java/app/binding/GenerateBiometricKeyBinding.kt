/*
 * Holds the six views of the biometric key form, each fetched once with requireViewById when the
 * holder is built. The companion's inflate creates the layout, adds it to the parent if asked, and
 * wraps the root, so every lookup runs during inflate.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R

/** The views of generate_biometric_key (the biometric key generator's form). */
class GenerateBiometricKeyBinding private constructor(val root: View) {
    /**
     * Property initializers run in declaration order, so the first absent ID makes requireViewById
     * throw IllegalArgumentException and no holder is returned.
     */
    val generateKeyNestedRoot: NestedScrollView = root.requireViewById(R.id.generate_key_nested_root)
    val keyTitleLayout: TextInputLayout = root.requireViewById(R.id.key_title_layout)
    val keyTitleEdit: TextInputEditText = root.requireViewById(R.id.key_title_edit)
    val errorNotEnrolledBiometric: TextView = root.requireViewById(R.id.error_not_enrolled_biometric)
    val noteText: TextView = root.requireViewById(R.id.note_text)
    val generateButton: Button = root.requireViewById(R.id.generate_button)

    companion object {
        // JvmStatic lets Java callers call inflate directly on the class.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GenerateBiometricKeyBinding =
            GenerateBiometricKeyBinding(inflater.inflate(R.layout.generate_biometric_key, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
