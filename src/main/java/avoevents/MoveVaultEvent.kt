package avoevents

import com.server.auditor.ssh.client.utils.analytics.Avo

/** The analytics event of entities moved or copied to another vault. */
data class MoveVaultEvent(
    val action: Avo.ChangeVaultAction,
    val vaultWizardId: String?,
    val entity: Avo.Entity?,
    val source: Avo.ChangeVaultSource,
)
