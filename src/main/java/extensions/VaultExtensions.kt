package extensions

import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import db.models.VaultDbModel

/** Whether this is the account's personal vault. */
fun VaultDbModel.isPersonal(): Boolean = VaultTypeChecks.isPersonalVault(this)
