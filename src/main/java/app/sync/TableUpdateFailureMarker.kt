/*
 * Sets or clears an update-failed flag on every synced local table in one pass. Each of the
 * thirteen injected database adapters receives the same boolean, one after another, on the IO
 * dispatcher. The class keeps no state of its own; the flag lives in whatever each adapter's
 * markTableAsUpdateFailed writes.
 */
package app.sync

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TableUpdateFailureMarker(
    private val ioDispatcher: CoroutineDispatcher,
    private val groupDBAdapter: GroupDBAdapter,
    private val hostDBAdapter: HostsDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val packageDBAdapter: SnippetPackageDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
    private val pfRulesDBAdapter: PFRulesDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val knownHostsDBAdapter: KnownHostsDBAdapter,
) {

  /**
   * Passing true marks every table as failed and false clears the mark on every table. There is no
   * per-table choice, so all thirteen end up with the same value unless a call throws partway.
   */
  suspend fun markAllTablesUpdateFailed(failed: Boolean) {
    // The calls run one after another inside a single withContext block, so the caller resumes
    // only after all thirteen complete. If one adapter throws, the tables later in this sequence
    // keep their old flag.
    withContext(ioDispatcher) {
      groupDBAdapter.markTableAsUpdateFailed(failed)
      hostDBAdapter.markTableAsUpdateFailed(failed)
      sshConfigDBAdapter.markTableAsUpdateFailed(failed)
      identityDBAdapter.markTableAsUpdateFailed(failed)
      sshKeyDBAdapter.markTableAsUpdateFailed(failed)
      sshCertificateDBAdapter.markTableAsUpdateFailed(failed)
      proxyDBAdapter.markTableAsUpdateFailed(failed)
      packageDBAdapter.markTableAsUpdateFailed(failed)
      snippetDBAdapter.markTableAsUpdateFailed(failed)
      pfRulesDBAdapter.markTableAsUpdateFailed(failed)
      tagDBAdapter.markTableAsUpdateFailed(failed)
      knownHostsDBAdapter.markTableAsUpdateFailed(failed)
      // The telnet adapter is called last, even though it is injected fourth; the call order is
      // the order written here, not the constructor order.
      telnetConfigDBAdapter.markTableAsUpdateFailed(failed)
    }
  }
}
