@file:JvmName("VaultKeyIdAccess")

package com.server.auditor.ssh.client.ui.vaults.data

import storage.VaultRepository

/** Whether the user has no access to the vault of this key (not personal and not stored). */
fun VaultKeyId.isRestricted(): Boolean = !VaultRepository.hasVaultAccess(this)
