package com.server.auditor.ssh.client.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.server.auditor.ssh.client.R

/**
 * Tells the user that this version of the app is no longer supported by the service, and offers
 * to open its store page to update.
 */
class OutdateAlertDialog(private val activity: Activity) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.outdated_app_title)
            .setMessage(R.string.outdated_app_message)
            .setPositiveButton(R.string.outdated_app_update) { _, _ -> openStorePage() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openStorePage() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
