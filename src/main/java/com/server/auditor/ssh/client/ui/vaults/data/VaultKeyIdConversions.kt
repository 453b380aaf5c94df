@file:JvmName("VaultKeyIdConversions")

package com.server.auditor.ssh.client.ui.vaults.data

/** Whether this key id is the personal vault's (no key id counts as personal). */
fun VaultKeyId?.isPersonal(): Boolean = VaultUtils.isPersonalVault(this)
