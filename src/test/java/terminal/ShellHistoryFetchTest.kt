/*
 * Checks that the shell reported by the detect command decides which history file is read and how
 * its lines are parsed. Detection and the history fetch share one LibTermiusSshClient, so the
 * detect response must be handled before the fetch command is built and read.
 */
package terminal

import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient
import com.valmenex.termius.libtermius.wrappers.arch.CliDetectExecCommand
import com.valmenex.termius.libtermius.wrappers.arch.FetchHistoryExecCommand
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detected login shell picks the history file, and the fetched history reaches the client. */
@RunWith(RobolectricTestRunner::class)
class ShellHistoryFetchTest {
    @Test
    fun zshHistoryIsReadWithoutItsTimestamps() {
        val client = LibTermiusSshClient(SshOptions(Host("127.0.0.1", "h", SshProperties()), null, 1, false, false))
        CliDetectExecCommand().apply { setLibTermiusSshClient(client) }.onResponse(0, "/usr/bin/zsh\n")

        val fetch = FetchHistoryExecCommand().apply { setLibTermiusSshClient(client) }
        assertEquals("cat .zsh_history;\nsleep .3;\n", fetch.command)
        // The zsh extended-history prefix before "ls -la" is stripped and the blank line is
        // dropped, which leaves exactly two commands on the client.
        fetch.onResponse(0, ": 1700000000:0;ls -la\n\ngit status\n")
        assertEquals(listOf("ls -la", "git status"), client.historyCommands)
    }
}
