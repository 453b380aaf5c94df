package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel

/** Known hosts' write path for sync. */
class KnownHostsApiAdapter(dbAdapter: KnownHostsDBAdapter) : ApiAdapterAbstract<KnownHostsDBModel>(dbAdapter)

/** Snippets' write path for sync. */
class SnippetApiAdapter(dbAdapter: SnippetDBAdapter) : ApiAdapterAbstract<SnippetDBModel>(dbAdapter)

/** SSH certificates' write path for sync. */
class SshCertificateApiAdapter(dbAdapter: SshCertificateDBAdapter) : ApiAdapterAbstract<SshCertificateDBModel>(dbAdapter)

/** The links of SSH configs to identities: their write path for sync. */
class SshConfigIdentityApiAdapter(dbAdapter: SshConfigIdentityDBAdapter) : ApiAdapterAbstract<SshConfigIdentityDBModel>(dbAdapter)

/** The links of Telnet configs to identities: their write path for sync. */
class TelnetConfigIdentityApiAdapter(dbAdapter: TelnetConfigIdentityDBAdapter) : ApiAdapterAbstract<TelnetConfigIdentityDBModel>(dbAdapter)

/** SSH keys' write path for sync. */
class GroupApiAdapter(dbAdapter: com.server.auditor.ssh.client.database.adapters.GroupDBAdapter) :
    ApiAdapterAbstract<com.server.auditor.ssh.client.database.models.GroupDBModel>(dbAdapter)

class ProxyApiAdapter(dbAdapter: com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter) :
    ApiAdapterAbstract<com.server.auditor.ssh.client.database.models.ProxyDBModel>(dbAdapter)

class SshKeyApiAdapter(dbAdapter: SshKeyDBAdapter) : ApiAdapterAbstract<SshKeyDBModel>(dbAdapter)

/** Identities' write path for sync. */
class IdentityApiAdapter(dbAdapter: IdentityDBAdapter) : ApiAdapterAbstract<IdentityDBModel>(dbAdapter)

/** Snippet packages' write path for sync. */
class SnippetPackageApiAdapter(dbAdapter: SnippetPackageDBAdapter) : ApiAdapterAbstract<SnippetPackageDBModel>(dbAdapter)

/** The links of snippets to their default hosts: their write path for sync. */
class SnippetHostApiAdapter(dbAdapter: SnippetHostDBAdapter) : ApiAdapterAbstract<SnippetHostDBModel>(dbAdapter)

/** SSH configs' write path for sync. */
class SshConfigApiAdapter(dbAdapter: SshConfigDBAdapter) : ApiAdapterAbstract<SshRemoteConfigDBModel>(dbAdapter)

/** Hosts' write path for sync. */
class HostApiAdapter(dbAdapter: com.server.auditor.ssh.client.database.adapters.HostsDBAdapter) :
    ApiAdapterAbstract<com.server.auditor.ssh.client.database.models.HostDBModel>(dbAdapter)

class MultiKeyApiAdapter(dbAdapter: com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter) :
    ApiAdapterAbstract<com.server.auditor.ssh.client.database.models.MultiKeyDBModel>(dbAdapter)
