/*
 * Turns one tap in the vaults popup into view-model effects: the popup is closed, a vault filter
 * is applied and reported to analytics, or a one-shot event is sent to show a promo, an invite,
 * the vault creation page or the business vaults flow.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.utils.analytics.Avo
import vault.VaultBadge
import vault.VaultListItem

/**
 * Processes one tap inside the vaults popup.
 */
class VaultsPopupActionHandler(
    private val item: VaultListItem,
    private val model: HomeScreenViewModel
) {
    suspend operator fun invoke() {
        when (item) {
            VaultListItem.AllVaultsItem.INSTANCE -> {
                model.updateVaultsPopupVisibility(false)
                model.vaultsInteractor.applyVaultFilter(Long.MIN_VALUE)
                model.sendAnalyticsAboutSelectedVaults()
            }

            is VaultListItem.VaultItem -> {
                model.updateVaultsPopupVisibility(false)
                // Only badge-free or pending-access vaults apply the filter; sync and invite
                // badges open their promo instead and leave the current filter unchanged.
                when (item.badge) {
                    VaultBadge.EnableSyncBadge.INSTANCE -> model._showSyncPersonalPromo.send(Unit)
                    VaultBadge.InviteMembersBadge.INSTANCE -> model._showInviteTeamMember.send(Unit)
                    VaultBadge.PendingAccessBadge.INSTANCE, VaultBadge.None.INSTANCE -> {
                        model.vaultsInteractor.applyVaultFilter(item.vaultLocalId)
                        model.sendAnalyticsAboutSelectedVaults()
                    }
                }
            }

            // Add-vault and promo entries do not hide the popup here; both record a new-vault
            // event from the vaults filter before sending their one-shot signal.
            VaultListItem.AddVaultItem.INSTANCE -> {
                model.avoAnalytics.trackNewVault(vaultSource = Avo.NewVaultSource.VAULTS_FILTER)
                model._openCreateNewVaultWebPage.send(Unit)
            }

            VaultListItem.AddVaultPromoItem.INSTANCE -> {
                model.avoAnalytics.trackNewVault(vaultSource = Avo.NewVaultSource.VAULTS_FILTER)
                model._showBusinessVaultsPromoFlow.send(Unit)
            }

            VaultListItem.DividerItem.INSTANCE,
            VaultListItem.LoadingVaultItem.INSTANCE -> {
                // Nothing to do for these items
            }
        }
    }
}
