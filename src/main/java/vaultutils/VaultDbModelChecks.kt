package vaultutils

import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import db.models.VaultDbModel

/** The vault is the user's personal one. */
fun VaultDbModel.isPersonal(): Boolean = VaultTypeChecks.isPersonalVault(this)
