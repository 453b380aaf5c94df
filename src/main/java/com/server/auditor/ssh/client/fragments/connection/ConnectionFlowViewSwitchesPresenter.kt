package com.server.auditor.ssh.client.fragments.connection

import android.view.View
import com.server.auditor.ssh.client.R

/**
 * The dialog's buttons: the action buttons show in the ready state; editing the host is allowed
 * only while nothing is in progress.
 */
class ConnectionFlowViewSwitchesPresenter(private val view: View) {
    fun setSwitches(isReadyState: Boolean, isInProgress: Boolean, isAllowedToModify: Boolean) {
        val actionVisibility = if (isReadyState) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.connection_flow_action)?.visibility = actionVisibility
        view.findViewById<View>(R.id.connection_flow_action_alt)?.visibility = actionVisibility
        view.findViewById<View>(R.id.connection_flow_progress)?.visibility =
            if (isInProgress) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.connection_flow_edit)?.isEnabled = isAllowedToModify && !isInProgress
    }
}
