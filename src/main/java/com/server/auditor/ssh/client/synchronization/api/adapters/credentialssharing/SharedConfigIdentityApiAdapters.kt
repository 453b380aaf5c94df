package com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing

import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract

/** The shared links of SSH configs to identities (credentials sharing): their write path for sync. */
class SharedSshConfigIdentityApiAdapter(dbAdapter: SharedSshConfigIdentityDBAdapter) :
    ApiAdapterAbstract<SharedSshConfigIdentityDBModel>(dbAdapter)

/** The shared links of Telnet configs to identities (credentials sharing): their write path for sync. */
class SharedTelnetConfigIdentityApiAdapter(dbAdapter: SharedTelnetConfigIdentityDBAdapter) :
    ApiAdapterAbstract<SharedTelnetConfigIdentityDBModel>(dbAdapter)
