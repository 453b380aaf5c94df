/*
 * Orders SFTP transfer tasks by id, largest first, by swapping the arguments to compareValues;
 * equal ids give 0.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import java.util.Comparator

class SftpTaskIdDescComparator : Comparator<SftpTransferTask> {
    override fun compare(
        a: SftpTransferTask,
        b: SftpTransferTask
    ): Int = compareValues(b.id, a.id)
}
