/*
 * Builds the wizard's label step in code: a label field above a Save button, with a presenter
 * behind them. Each label edit goes to the presenter's onLabelChanged. The presenter drives the
 * view through showPortRange for the title and default-label hint, setSubmitEnabled and
 * showSuccess. Save turns the collected wizardData into a RuleDBModel and adds it to the rules
 * table. It then keeps the returned id in wizardData and asks the rules list to reload.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardRangeView
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLabelForRuleScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingLabelPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The wizard's last step: the rule's label. Save stores the rule the wizard collected in the
 * port-forwarding rules table and refreshes the rules list.
 */
class PortForwardingLabelForRule : MvpAppCompatFragment(), PortForwardingWizardRangeView {

    private val wizardData by lazy { PortForwardingLabelForRuleArgs.fromBundle(requireArguments()).wizardData }
    private val presenter by moxyPresenter { PortForwardingLabelPresenter(wizardData) }
    lateinit var labelField: EditText
    lateinit var saveButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        labelField = EditText(context).apply {
            // Set before the watcher is added, so a label restored from wizardData is not sent to
            // onLabelChanged.
            wizardData.ruleLabel?.let { setText(it) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = presenter.onLabelChanged(s)
            })
        }
        saveButton = Button(context).apply {
            setText(R.string.pfwizard_save)
            setOnClickListener { save() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(labelField)
            addView(saveButton)
        }
    }

    /** Shows the rule type's title, and its default label as the hint. */
    override fun showPortRange(from: Int, to: Int) {
        PortForwardingLabelForRuleScreenViewModel.getInstance()?.setScreenTitle(getString(from))
        // The hint is also the fallback label in save; until it is set, saving an empty field
        // stores an empty label.
        labelField.hint = getString(to)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        saveButton.isEnabled = enabled
    }

    override fun showSuccess() {
        labelField.setText("")
    }

    private fun save() {
        // A blank field takes the hint's text, e.g. "  " with hint H saves H; with no hint the
        // label is an empty string. The result is also written back to wizardData.
        val label = labelField.text.toString().trim().ifEmpty { labelField.hint?.toString().orEmpty() }
        wizardData.ruleLabel = label
        // 1 maps to "Remote Rule" and 2 to "Dynamic Rule"; 0 and any other value are stored as
        // "Local Rule".
        val type = when (wizardData.portForwardingType) {
            1 -> "Remote Rule"
            2 -> "Dynamic Rule"
            else -> "Local Rule"
        }
        // Fields the wizard left null are stored as 0 or an empty string, never null.
        val rule = RuleDBModel(
            wizardData.intermediateHostId ?: 0L,
            type,
            wizardData.bindAddress.orEmpty(),
            wizardData.localPortNumber ?: 0,
            wizardData.destinationAddress.orEmpty(),
            wizardData.destinationPortNumber ?: 0,
            label,
        )
        // The id that add returns is kept in wizardData.idOfExistRule.
        wizardData.idOfExistRule = RepositoryProvider.getInstance().pfRulesDBAdapter.add(rule)
        // Tells the current rules screen, if there is one, to reload so the new rule appears.
        PortForwardingScreenViewModel.current?.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.RefreshList)
        // Disabled after a save so a second press does not add the same rule again; only
        // setSubmitEnabled turns it back on.
        saveButton.isEnabled = false
    }
}
