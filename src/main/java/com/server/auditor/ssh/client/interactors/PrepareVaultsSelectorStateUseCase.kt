package com.server.auditor.ssh.client.interactors

import app.team.sync2.GetTeamAccessStatusUseCase
import app.team.sync2.ShouldShowTeamPromotionUseCase
import app.vaults.filter.VaultsInteractor
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import db.models.VaultDbModel
import promotions.PromotionsRepository
import storage.VaultRepository
import up.TeamAccessStatus
import vault.VaultBadge
import vault.VaultListItem
import vault.VaultsSelectorState

/**
 * The vault selector's rows for the stored vaults: "all vaults" when there are several, one row
 * per vault with its badge, then the add-vault row (or its team promotion).
 */
class PrepareVaultsSelectorStateUseCase(
    private val termiusStorage: TermiusStorage,
    private val vaultsInteractor: VaultsInteractor,
    private val promotionsRepository: PromotionsRepository,
    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase,
    private val shouldShowTeamPromotionUseCase: ShouldShowTeamPromotionUseCase,
) {
    fun prepare(isProModeActive: Boolean, vaults: List<VaultDbModel>): VaultsSelectorState {
        val isSyncAvailable = isProModeActive && termiusStorage.isSyncEnabled
        val items = mutableListOf<VaultListItem>()
        if (vaults.size > 1) {
            items += VaultListItem.AllVaultsItem.INSTANCE
            items += VaultListItem.DividerItem.INSTANCE
        }
        vaults.mapTo(items) { vault ->
            VaultListItem.VaultItem(vault.localId, VaultRepository.getVaultDisplayName(vault), vault.isChecked, badgeOf(vault, isSyncAvailable))
        }
        items += when {
            shouldShowTeamPromotionUseCase.shouldShowTeamPromotion() -> VaultListItem.AddVaultPromoItem.INSTANCE
            else -> VaultListItem.AddVaultItem.INSTANCE
        }
        return VaultsSelectorState(isSyncAvailable, items)
    }

    private fun badgeOf(vault: VaultDbModel, isSyncAvailable: Boolean): VaultBadge = when {
        VaultTypeChecks.isPersonalVault(vault) && !isSyncAvailable -> VaultBadge.EnableSyncBadge.INSTANCE
        // With sync and no team, the personal vault offers the team vault setup (a team trial with invited colleagues).
        VaultTypeChecks.isPersonalVault(vault) && getTeamAccessStatusUseCase.getAccessStatus() is TeamAccessStatus.NoTeam ->
            VaultBadge.InviteMembersBadge.INSTANCE
        VaultTypeChecks.isTeamVault(vault) && getTeamAccessStatusUseCase.getAccessStatus() is TeamAccessStatus.Unavailable ->
            VaultBadge.PendingAccessBadge.INSTANCE
        else -> VaultBadge.None.INSTANCE
    }
}
