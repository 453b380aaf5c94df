/*
 * Defines three holders. Each fetches its layout's views with requireViewById when built and
 * exposes them as read-only properties. Each companion's inflate creates its layout without
 * attaching it, adds the root to the parent only when attachToParent is true and parent is
 * non-null, and wraps the root. FragmentPublicKeysBinding covers the editor body: editable and
 * read-only name areas, loading, error, list and action views. The other two cover a member row
 * and a device row.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.widget.ProgressWheel

/** The views of fragment_public_keys (the multi-key editor's body). */
class FragmentPublicKeysBinding private constructor(val root: View) {
    /**
     * Initializers run top to bottom during the constructor. The first ID the layout lacks makes
     * requireViewById throw IllegalArgumentException, and inflate never returns a holder.
     */
    val editableNameLayout: TextInputLayout = root.requireViewById(R.id.editable_name_layout)
    val nameEditText: TextInputEditText = root.requireViewById(R.id.name_edit_text)
    val readOnlyNameLayout: LinearLayout = root.requireViewById(R.id.read_only_name_layout)
    val readOnlyNameText: TextView = root.requireViewById(R.id.read_only_name_text)
    val loadingProgress: ProgressBar = root.requireViewById(R.id.loading_progress)
    val loadingText: TextView = root.requireViewById(R.id.loading_text)
    val errorView: TextView = root.requireViewById(R.id.error_view)
    val publicKeysRecycler: RecyclerView = root.requireViewById(R.id.public_keys_recycler)
    val retryButton: Button = root.requireViewById(R.id.retry_button)
    val exportSnippetButton: Button = root.requireViewById(R.id.export_snippet_button)
    /**
     * Typed as a plain View, so any view carrying this ID satisfies the lookup.
     */
    val snackbarAnchor: View = root.requireViewById(R.id.snackbar_anchor)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPublicKeysBinding =
            FragmentPublicKeysBinding(inflater.inflate(R.layout.fragment_public_keys, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** The views of public_key_user_item (a team member's row). */
class PublicKeyUserItemBinding private constructor(val root: View) {
    /**
     * All four lookups search only under this row's root, so two rows inflated separately never
     * share views.
     */
    val nameView: TextView = root.requireViewById(R.id.name_view)
    val countView: TextView = root.requireViewById(R.id.count_view)
    /**
     * The view under this ID must be a ProgressWheel, or the typed assignment throws
     * ClassCastException.
     */
    val progressView: ProgressWheel = root.requireViewById(R.id.progress_view)
    val doneIcon: ImageView = root.requireViewById(R.id.done_icon)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PublicKeyUserItemBinding =
            PublicKeyUserItemBinding(inflater.inflate(R.layout.public_key_user_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** The views of public_key_device_item (a device of a team member). */
class PublicKeyDeviceItemBinding private constructor(val root: View) {
    /**
     * Only these two IDs are required, so a device row fails to bind only if name_text or
     * date_text is absent.
     */
    val nameText: TextView = root.requireViewById(R.id.name_text)
    val dateText: TextView = root.requireViewById(R.id.date_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PublicKeyDeviceItemBinding =
            PublicKeyDeviceItemBinding(inflater.inflate(R.layout.public_key_device_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
