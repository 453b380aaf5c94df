/*
 * Looks up the vault for the connection's host and asks the helper's use case whether logging is
 * enabled for that vault.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.ActiveConnection

suspend fun isVaultLogsSettingEnabled(helper: TerminalSessionHelper, activeConnection: ActiveConnection): Boolean {

    // Without a host id no lookup runs, and a null vault is passed to the check.
    val vault = activeConnection.hostId?.let { helper.getVaultByHostLocalIdUseCase(it) }

    return helper.isVaultLogsSettingEnabledUseCase.checkLoggingEnabled(vault = vault)
}
