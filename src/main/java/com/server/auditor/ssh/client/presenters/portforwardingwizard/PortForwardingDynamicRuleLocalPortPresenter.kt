/*
 * Presenter for the wizard step where a dynamic rule's local port and bind address are entered. It
 * is also the callback for its own PortNumberValidator, so validatePort starts a check whose
 * loading and availability results return through the on... methods and become view updates: the
 * cancel control is enabled while loading, and the next or back control is shown by the result.
 * applyPortAndAddress writes the parsed values into the wizardData passed in by the caller and
 * then shows it.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import android.text.TextUtils
import bk.PortNumberValidator
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardStepView
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import app.analytics.PortForwardingAnalytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class PortForwardingDynamicRuleLocalPortPresenter(
    private val wizardData: PortForwardingWizardData
) : MvpPresenter<PortForwardingWizardStepView>(), PortNumberValidator.ValidatorCallback{

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            PortForwardingAnalytics.Companion.trackDynamicLocalPort()
            viewState.showProgress()
        }
    }

    override fun onLoadingStarted() {
        presenterScope.launch {
            viewState.setCancelEnabled(true)
        }
    }

    override fun onPortAvailable() {
        presenterScope.launch {
            viewState.showNext()
        }
    }

    override fun onPortUnavailable() {
        presenterScope.launch {
            viewState.showBack()
        }
    }

    override fun onLoadingFinished() {
        presenterScope.launch {
            viewState.setCancelEnabled(false)
        }
    }

    fun applyPortAndAddress(port: CharSequence?, address: CharSequence?) {
        presenterScope.launch {
            // An empty port passes isDigitsOnly but then fails toIntOrNull, so it is dropped too.
            if (port == null || !TextUtils.isDigitsOnly(port)) return@launch
            // Digit strings too large for an Int, such as "99999999999", give null here and the
            // call stops without changing wizardData; the value range is not checked at this
            // point.
            val validPort = port.toString().toIntOrNull() ?: return@launch
            val validAddress = address.toString()

            wizardData.run {
                localPortNumber = validPort
                bindAddress = validAddress
            }
            viewState.showWizardData(wizardData)
        }
    }

    /**
     * Built with this presenter as its callback, so its results arrive through the overrides
     * above.
     */
    private val validator = PortNumberValidator(this)

    fun validatePort(port: CharSequence?) {
        presenterScope.launch {
            // A null port starts no check, so none of the callbacks fire.
            port?.let {
                validator.validate(it)
            }
        }
    }
}
