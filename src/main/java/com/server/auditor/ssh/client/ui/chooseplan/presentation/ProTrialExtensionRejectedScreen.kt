/*
 * Builds the rejected screen's view in code, with no layout file: a vertical column holding a
 * title and a single Close button.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R

/**
 * The plans flow's screen after the cloud refused a trial extension (ProTrialExtensionRequestScreen's
 * rejected answer): it says so, and "Close" leaves the flow.
 */
class ProTrialExtensionRejectedScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 24 dp to pixels with the display density; for example, a density of 2.0 gives
        // 48 px on every side.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.pro_trial_extension_rejected_title) })
            addView(Button(context).apply {
                setText(R.string.end_of_trial_oops_close)
                // Finishing the host activity ends the whole flow, not only this fragment, so the
                // screens under it on the back stack are not shown again.
                setOnClickListener { requireActivity().finish() }
            })
        }
    }
}
