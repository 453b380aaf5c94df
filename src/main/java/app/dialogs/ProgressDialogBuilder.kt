/*
 * Wraps an AlertDialog.Builder so callers can chain a title, message and cancelability, then
 * create or show a dialog. The dialog starts non-cancelable unless setCancelable(true) is called.
 */
package app.dialogs

import android.content.Context
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A modal dialog with a spinner and a message, shown while a request runs. */
class ProgressDialogBuilder(private val context: Context) {
    private val builder = AlertDialog.Builder(context).setCancelable(false)

    fun setMessage(@StringRes message: Int): ProgressDialogBuilder = apply {
        builder.setMessage(message)
    }

    /**
     * The spinner is set as the view here, so each create() call puts a new ProgressBar on the
     * shared builder.
     */
    fun create(): AlertDialog = builder.setView(ProgressBar(context)).create()

    fun setTitle(title: CharSequence): ProgressDialogBuilder = apply { builder.setTitle(title) }

    fun setMessage(message: CharSequence): ProgressDialogBuilder = apply { builder.setMessage(message) }

    fun setCancelable(cancelable: Boolean): ProgressDialogBuilder = apply { builder.setCancelable(cancelable) }

    fun show(): AlertDialog = create().also { it.show() }
}
