package com.server.auditor.ssh.client.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R

/**
 * The licenses page of the help and feedback screen (hosted by its screen content): the open
 * source libraries the app is built with, each with its licence.
 */
class HelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (8 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (entry in resources.getStringArray(R.array.help_open_source_licenses)) {
            list.addView(TextView(context).apply {
                text = entry
                setPadding(0, padding, 0, padding)
            })
        }
        return ScrollView(context).apply { addView(list) }
    }
}
