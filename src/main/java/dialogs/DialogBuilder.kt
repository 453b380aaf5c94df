/*
 * Builds a progress dialog whose setTitle and setMessage chain on a wrapped
 * MaterialAlertDialogBuilder. create then adds an indeterminate CircularProgressIndicator as the
 * content view.
 */
package dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator

/** A progress dialog: title, message and an endless progress circle; it can't be cancelled. */
class DialogBuilder(private val context: Context, private val isDarkTheme: Boolean) {
    /**
     * Back presses and taps outside never dismiss the dialog, so whoever shows it has to dismiss
     * it.
     */
    private val builder = MaterialAlertDialogBuilder(context).setCancelable(false)

    fun setTitle(@StringRes title: Int) = apply { builder.setTitle(title) }
    fun setMessage(@StringRes message: Int) = apply { builder.setMessage(message) }

    fun create(): AlertDialog = builder.setView(CircularProgressIndicator(context).apply { isIndeterminate = true }).create()
}
