package events

import com.server.auditor.ssh.client.utils.analytics.Avo

/** What the "change vault" analytics event reports about one move of an entity to another vault. */
data class ChangeVaultEventData(
    val action: Avo.ChangeVaultAction,
    val source: Avo.ChangeVaultSource,
    val entity: Avo.Entity,
    val vaultWizardId: String,
    val changeToVault: Avo.ChangeToVault,
    val currentVault: Avo.CurrentVault,
)
