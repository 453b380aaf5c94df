/*
 * Shows the local rule's intermediate host step as a single host-picker button in a vertical
 * column. The button only asks the presenter to loadHosts. The presenter then calls initView to
 * place the button and showHostSelector to navigate to the picker. The wizard data for the picker
 * route is read from the arguments at the moment the picker opens.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardInitView
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalIntermediateHostScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingIntermediateHostLocalRulePresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The local rule's intermediate host step: the host the rule's connection runs through. Its
 * button opens the host picker, which hands the picked host back to the step's screen.
 */
class PortForwardingLocalIntermediateHost : MvpAppCompatFragment(), PortForwardingWizardInitView {

    private val presenter by moxyPresenter { PortForwardingIntermediateHostLocalRulePresenter() }
    lateinit var selectHostButton: Button
    private lateinit var root: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The column starts empty; the button is created here but appears only when the presenter
        // calls initView.
        root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        selectHostButton = Button(inflater.context).apply {
            setText(R.string.pfwizard_select_host)
            setOnClickListener { presenter.loadHosts() }
        }
        return root
    }

    override fun initView() {
        // If initView comes again for the same view, the parent check keeps addView from throwing
        // for a button that already has a parent.
        if (selectHostButton.parent == null) root.addView(selectHostButton)
    }

    override fun showHostSelector() {
        // The arguments are read with PortForwardingDataForLocalRuleArgs, so this step must be
        // opened with a bundle that class can read.
        val wizardData = PortForwardingDataForLocalRuleArgs.fromBundle(requireArguments()).wizardData
        PortForwardingLocalIntermediateHostScreenViewModel.getInstance()
            ?.selectHost(PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(wizardData))
    }
}
