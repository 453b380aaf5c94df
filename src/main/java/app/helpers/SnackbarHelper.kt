/*
 * Builds styled Material Snackbars for error, info and primary messages, plus a custom layout for
 * a vault move success. Each string-resource variant resolves its text with getText, which keeps
 * styled spans, and hands off to its CharSequence twin. The twin sets the text, action and
 * background colors. None of these functions calls show(), so callers must show the returned
 * Snackbar themselves.
 */
package app.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R

/**
 * Abstract and with no members of its own, so it is used only through its companion functions.
 */
abstract class SnackbarHelper {

    companion object {

        fun makeError(ctx: Context, view: View, @StringRes stringId: Int, duration: Int): Snackbar {
            val str = ctx.getText(stringId)
            return makeErrorText(ctx, view, str, duration)
        }

        fun makeErrorText(ctx: Context, view: View, str: CharSequence, duration: Int): Snackbar =
            Snackbar
                .make(view, str, duration)
                .setTextColor(ContextCompat.getColor(ctx, R.color.palette_white))
                .setActionTextColor(ContextCompat.getColor(ctx, R.color.palette_white))
                .setBackgroundTint(ContextCompat.getColor(ctx, R.color.palette_red_light))

        fun makeInfo(ctx: Context, view: View, @StringRes stringId: Int, duration: Int): Snackbar {
            val str = ctx.getText(stringId)
            return makeInfoText(ctx, view, str, duration)
        }

        fun makeInfoText(ctx: Context, view: View, str: CharSequence, duration: Int): Snackbar =
            Snackbar
                .make(view, str, duration)
                .setTextColor(ContextCompat.getColor(ctx, R.color.palette_white))
                .setActionTextColor(ctx.getMaterialColor(R.attr.colorPrimary))
                .setBackgroundTint(ContextCompat.getColor(ctx, R.color.colorInfoSnackbarBackground))


        fun makePrimary(ctx: Context, view: View, @StringRes stringId: Int, duration: Int): Snackbar {
            val str = ctx.getText(stringId)
            return makePrimaryText(ctx, view, str, duration)
        }

        fun makePrimaryText(ctx: Context, view: View, str: CharSequence, duration: Int): Snackbar =
            Snackbar
                .make(view, str, duration)
                .setTextColor(ContextCompat.getColor(ctx, R.color.palette_white))
                .setActionTextColor(ContextCompat.getColor(ctx, R.color.palette_white))
                .setBackgroundTint(ctx.getMaterialColor(R.attr.colorPrimary))


        fun makeSuccessMove(ctx: Context, view: View, str: String, duration: Int): Snackbar {
            val snackbar = Snackbar
                .make(view, str, duration)

            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            // The default message view is made INVISIBLE, not GONE, so it still takes part in
            // layout. The !! throws if the Snackbar layout has no R.id.snackbar_text.
            snackbarLayout.findViewById<TextView>(R.id.snackbar_text)!!.visibility = View.INVISIBLE

            // Inflated with a null root, so the XML root's layout attributes are not turned into
            // layout params.
            val customView = LayoutInflater.from(ctx).inflate(R.layout.snackbar_vault_success_move, null)
            val successTitle = customView.findViewById<AppCompatTextView>(R.id.success_title)
            successTitle?.text = str
            // Padding and background are cleared so only the custom view's own styling shows.
            // Adding it at index 0 places it before the hidden default content.
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.setBackgroundColor(0)
            snackbarLayout.addView(customView, 0)
            return snackbar
        }
    }
}
