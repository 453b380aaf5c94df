package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel

/** Snippets' write path for sync. */
class SnippetApiAdapter(dbAdapter: SnippetDBAdapter) : ApiAdapterAbstract<SnippetDBModel>(dbAdapter)

/** SSH certificates' write path for sync. */
class SshCertificateApiAdapter(dbAdapter: SshCertificateDBAdapter) : ApiAdapterAbstract<SshCertificateDBModel>(dbAdapter)

/** The links of SSH configs to identities: their write path for sync. */
class SshConfigIdentityApiAdapter(dbAdapter: SshConfigIdentityDBAdapter) : ApiAdapterAbstract<SshConfigIdentityDBModel>(dbAdapter)

/** The links of Telnet configs to identities: their write path for sync. */
class TelnetConfigIdentityApiAdapter(dbAdapter: TelnetConfigIdentityDBAdapter) : ApiAdapterAbstract<TelnetConfigIdentityDBModel>(dbAdapter)
