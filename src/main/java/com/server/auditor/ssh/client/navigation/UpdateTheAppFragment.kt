/*
 * Shows a fixed layout whose update button sends the user to the app's store page through an
 * ACTION_VIEW intent. When no app can open that page, a dialog shows the address instead.
 */
package com.server.auditor.ssh.client.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.helpers.MarketUrls
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R

/** The update screen of UpdateInfoActivity: the store page is the only way on. */
class UpdateTheAppFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_the_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without update_button fail here, when the view is created, rather
        // than leave the screen with no way on.
        view.findViewById<Button>(R.id.update_button)!!.setOnClickListener { openStore() }
    }

    private fun openStore() {
        val url = MarketUrls.getAppStoreUrl(requireContext())
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app handles the URL, so the dialog shows it as plain text. Its OK button has no
            // listener and only closes the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
