package avoevents

import com.server.auditor.ssh.client.utils.analytics.Avo

/** The analytics event of a change of vault that was carried out, under the wizard id it opened with. */
data class ChangeVaultCompletedEvent(
    val action: Avo.ChangeVaultAction,
    val vaultWizardId: String?,
    val entity: Avo.Entity?,
    val source: Avo.ChangeVaultSource,
)
