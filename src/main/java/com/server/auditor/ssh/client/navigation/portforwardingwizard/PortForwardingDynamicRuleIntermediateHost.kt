package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingIntermediateHostForDynamicRuleScreenViewModel

/**
 * The dynamic rule's intermediate host step: the host the SOCKS proxy's connections run through.
 * Its button opens the host picker, which hands the picked host back to the step's screen.
 */
class PortForwardingDynamicRuleIntermediateHost : Fragment() {

    lateinit var selectHostButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wizardData = PortForwardingDynamicRuleIntermediateHostArgs.fromBundle(requireArguments()).wizardData
        selectHostButton = Button(inflater.context).apply {
            setText(R.string.pfwizard_select_host)
            setOnClickListener {
                PortForwardingIntermediateHostForDynamicRuleScreenViewModel.getInstance()
                    ?.sendResult(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(wizardData))
            }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(selectHostButton)
        }
    }
}
