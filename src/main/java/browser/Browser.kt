package browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R

/**
 * Opens [url] in a browser; where no activity can open links, the link is shown in a dialog so it
 * can still be read (as the app's screens open their links).
 */
fun openUrl(activity: Activity, url: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (browserIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(browserIntent)
    } else {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.message_could_not_open_browser)
            .setMessage(url)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
