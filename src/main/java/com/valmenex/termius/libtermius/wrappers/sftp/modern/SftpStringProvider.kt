package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.server.auditor.ssh.client.app.TermiusApplication

/**
 * Text for SFTP messages shown outside a screen (failures, notifications), from the app's strings.
 */
object SftpStringProvider {
    fun getString(resId: Int): String = TermiusApplication.getAppContext().getString(resId)
}
