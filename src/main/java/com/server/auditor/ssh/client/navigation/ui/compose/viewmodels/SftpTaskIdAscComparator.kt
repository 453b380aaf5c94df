/*
 * Orders SFTP transfer tasks by id, smallest first, for sorting task lists; equal ids compare as
 * 0.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import java.util.Comparator

class SftpTaskIdAscComparator : Comparator<SftpTransferTask> {
    override fun compare(
        a: SftpTransferTask,
        b: SftpTransferTask
    ): Int = compareValues(a.id, b.id)
}
