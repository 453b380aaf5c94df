package avoevents

import com.server.auditor.ssh.client.utils.analytics.Avo

/** The analytics event of a change of vault asked for from a list's context menu. */
data class ChangeVaultEvent(
    val action: Avo.ChangeVaultAction,
    val source: Avo.ChangeVaultSource,
    val entity: Avo.Entity?,
    val vaultWizardId: String?,
    val changeToVault: Avo.ChangeToVault?,
    val currentVault: Avo.CurrentVault?,
)
