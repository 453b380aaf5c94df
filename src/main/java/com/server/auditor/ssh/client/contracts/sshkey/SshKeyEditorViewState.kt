/*
 * Turns each call the SSH key editor presenter makes into a Moxy ViewCommand under a tag equal to
 * the method's name. The command is recorded in viewCommands and run on every attached screen.
 * Kept commands hold one queued entry per tag, and a screen that attaches later gets them replayed
 * in queue order. One-off commands stay queued until their first delivery and are then removed, so
 * a screen that is recreated does not get dialogs, pickers, copies or navigation a second time.
 */
package com.server.auditor.ssh.client.contracts.sshkey

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keys.KeyType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import vaultflow.VaultFlowData
import vaultflow.HostSelectorItem
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/**
 * Queues the key editor presenter's commands while its screen is away: the fields and panels
 * (set and update calls) keep their latest value and are replayed, everything else runs once.
 */
class SshKeyEditorViewState : MvpViewState<SshKeyEditorView>(), SshKeyEditorView {

    /**
     * Shared path for every override below: it wraps the call so it can be replayed, queues it by
     * its strategy, and delivers it now if a screen is present.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (SshKeyEditorView) -> Unit) {
        val command = object : ViewCommand<SshKeyEditorView>(tag, strategy) {
            override fun apply(mvpView: SshKeyEditorView) = block(mvpView)
        }
        // Queuing comes first so that a call made with no screen attached is not lost; for a kept
        // tag this step also drops the older entry with the same tag.
        viewCommands.beforeApply(command)
        // With no screen attached, the command waits in the queue; a one-off then runs when the
        // next screen attaches and is removed after that.
        if (hasNotView()) return
        // Each attached screen gets the call directly; the queued copy is used only when a screen
        // attaches later.
        for (view in views) block(view)
        // For one-off commands this removes the entry just delivered; kept commands stay queued
        // for the next screen that attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Kept calls: a later call with the same tag replaces the earlier one, so only the latest
     * value of each field or panel is replayed.
     */
    private fun state(tag: String, block: (SshKeyEditorView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    /**
     * One-off calls: entries are not merged by tag, so two calls made with no screen attached are
     * both queued and run in the order made.
     */
    private fun once(tag: String, block: (SshKeyEditorView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun updatePublicKeyType(sshKeyType: KeyType) = state("updatePublicKeyType") { it.updatePublicKeyType(sshKeyType) }
    /**
     * Sent once, so a screen that attaches after the save request was delivered does not trigger a
     * second save.
     */
    override fun triggerSave() = once("triggerSave") { it.triggerSave() }
    override fun showValidatedPassphrase(passphrase: String) = once("showValidatedPassphrase") { it.showValidatedPassphrase(passphrase) }
    override fun revealCertificateMaterial() = once("revealCertificateMaterial") { it.revealCertificateMaterial() }
    override fun concealCertificateMaterial() = once("concealCertificateMaterial") { it.concealCertificateMaterial() }
    override fun returnSavedKeyVaultId(vaultKeyId: VaultKeyId) = once("returnSavedKeyVaultId") { it.returnSavedKeyVaultId(vaultKeyId) }
    override fun setAddCertificateButtonVisible(isVisible: Boolean) = state("setAddCertificateButtonVisible") { it.setAddCertificateButtonVisible(isVisible) }
    override fun selectVault(vaultKeyId: VaultKeyId) = once("selectVault") { it.selectVault(vaultKeyId) }
    override fun openOnboarding() = once("openOnboarding") { it.openOnboarding() }
    override fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem) = once("showVaultSelector") { it.showVaultSelector(vaultSelectorFlowData) }
    override fun dismissVaultSelector() = once("dismissVaultSelector") { it.dismissVaultSelector() }
    override fun setKeyName(keyName: String) = state("setKeyName") { it.setKeyName(keyName) }
    override fun close() = once("close") { it.close() }
    /**
     * Kept under its own tag, so the last key text passed here stays queued and is replayed to
     * each screen that attaches later.
     */
    override fun setPrivateKey(privateKey: String) = state("setPrivateKey") { it.setPrivateKey(privateKey) }
    override fun setKeyType(type: String) = state("setKeyType") { it.setKeyType(type) }
    override fun revealPublicKey() = once("revealPublicKey") { it.revealPublicKey() }
    override fun concealPublicKey() = once("concealPublicKey") { it.concealPublicKey() }
    override fun choosePublicKeyExportFile(title: String, publicKey: String) = once("choosePublicKeyExportFile") { it.choosePublicKeyExportFile(title, publicKey) }
    override fun openSetupTeamVault(typedEntityToShareIdentifiers: List<TypedEntityIdentifier>, analyticsFunnelId: String) = once("openSetupTeamVault") { it.openSetupTeamVault(typedEntityToShareIdentifiers, analyticsFunnelId) }
    override fun setPublicKey(publicKey: String) = state("setPublicKey") { it.setPublicKey(publicKey) }
    override fun chooseCertificateFile() = once("chooseCertificateFile") { it.chooseCertificateFile() }
    override fun showPublicKeySaved() = once("showPublicKeySaved") { it.showPublicKeySaved() }
    override fun showPublicKeySaveFailed() = once("showPublicKeySaveFailed") { it.showPublicKeySaveFailed() }
    override fun showPublicKeyMenu() = once("showPublicKeyMenu") { it.showPublicKeyMenu() }
    override fun showPrivateKeyMenu() = once("showPrivateKeyMenu") { it.showPrivateKeyMenu() }
    /**
     * Conceal and reveal use different one-off tags: revealPassphrase followed by
     * concealPassphrase with no screen attached replays both in that order, leaving the passphrase
     * concealed.
     */
    override fun concealPassphrase() = once("concealPassphrase") { it.concealPassphrase() }
    override fun revealPassphrase() = once("revealPassphrase") { it.revealPassphrase() }
    override fun showIncorrectPassphraseError() = once("showIncorrectPassphraseError") { it.showIncorrectPassphraseError() }
    override fun showPassphraseValidationProgress() = once("showPassphraseValidationProgress") { it.showPassphraseValidationProgress() }
    override fun resetPassphrase() = once("resetPassphrase") { it.resetPassphrase() }
    override fun showPassphraseMenu(showDeletePassphraseOption: Boolean) = once("showPassphraseMenu") { it.showPassphraseMenu(showDeletePassphraseOption) }
    override fun showCertificateMenu(canDelete: Boolean, isUpgradeRequired: Boolean) = once("showCertificateMenu") { it.showCertificateMenu(canDelete, isUpgradeRequired) }
    override fun revealPrivateKeyMaterial() = once("revealPrivateKeyMaterial") { it.revealPrivateKeyMaterial() }
    override fun concealPrivateKeyMaterial() = once("concealPrivateKeyMaterial") { it.concealPrivateKeyMaterial() }
    override fun setCertificate(certificate: String) = state("setCertificate") { it.setCertificate(certificate) }
    /**
     * A one-off even though it sets visibility, so its visible flag reaches the screen only once
     * and is not part of the replayed state.
     */
    override fun showKeyVault(visible: Boolean, title: String, sshKeyVaultKeyId: VaultKeyId) = once("showKeyVault") { it.showKeyVault(visible, title, sshKeyVaultKeyId) }
    override fun setSshKeyPanelVisible(visible: Boolean) = state("setSshKeyPanelVisible") { it.setSshKeyPanelVisible(visible) }
    override fun setPrivateKeyItemVisible(visible: Boolean) = state("setPrivateKeyItemVisible") { it.setPrivateKeyItemVisible(visible) }
    override fun setTitlePlaceholder(placeholder: String) = state("setTitlePlaceholder") { it.setTitlePlaceholder(placeholder) }
    override fun openCertificate(certificate: String) = once("openCertificate") { it.openCertificate(certificate) }
    override fun setPassphrase(passphrase: String) = state("setPassphrase") { it.setPassphrase(passphrase) }
    override fun copyPublicKey(publicKey: String) = once("copyPublicKey") { it.copyPublicKey(publicKey) }
    override fun copyPrivateKey(privateKey: String, isSensitive: Boolean) = once("copyPrivateKey") { it.copyPrivateKey(privateKey, isSensitive) }
    override fun openSshKey(sshKeyId: Long) = once("openSshKey") { it.openSshKey(sshKeyId) }
    /**
     * Replayed like the other kept calls, including when the id passed is null.
     */
    override fun updateSshKeyId(sshKeyId: Long?) = state("updateSshKeyId") { it.updateSshKeyId(sshKeyId) }
    override fun updateScreenTitle(title: String?) = state("updateScreenTitle") { it.updateScreenTitle(title) }
    override fun updateMoreButton(isVisible: Boolean) = state("updateMoreButton") { it.updateMoreButton(isVisible) }
    override fun updateSaveButton(isEnabled: Boolean) = state("updateSaveButton") { it.updateSaveButton(isEnabled) }
    override fun notifyVaultSelectorUpdated() = once("notifyVaultSelectorUpdated") { it.notifyVaultSelectorUpdated() }
    override fun showPrivateKeyNotAttachedError() = once("showPrivateKeyNotAttachedError") { it.showPrivateKeyNotAttachedError() }
    override fun showConfirmationDialog() = once("showConfirmationDialog") { it.showConfirmationDialog() }
    override fun showAlternativeConfirmationDialog() = once("showAlternativeConfirmationDialog") { it.showAlternativeConfirmationDialog() }
    /**
     * Example: setCertificatePanel(true, false) and then setCertificatePanel(false, false) with no
     * screen attached leave only the second call to replay.
     */
    override fun setCertificatePanel(visible: Boolean, isUpgradeVisible: Boolean) = state("setCertificatePanel") { it.setCertificatePanel(visible, isUpgradeVisible) }
    override fun setCurrentVault(vaultId: VaultKeyId) = state("setCurrentVault") { it.setCurrentVault(vaultId) }
    override fun setAddPrivateKeyButtonVisible(isVisible: Boolean) = state("setAddPrivateKeyButtonVisible") { it.setAddPrivateKeyButtonVisible(isVisible) }
    override fun triggerRefresh() = once("triggerRefresh") { it.triggerRefresh() }
    /**
     * One tag covers both arguments, so the visibility and the vault list are always replayed
     * together from the most recent call.
     */
    override fun setupVaultSelector(isVisible: Boolean, vaults: List<*>) = state("setupVaultSelector") { it.setupVaultSelector(isVisible, vaults) }
    override fun setPassphraseLayoutVisible(isVisible: Boolean) = state("setPassphraseLayoutVisible") { it.setPassphraseLayoutVisible(isVisible) }
    override fun setPublicKeyVisible(isVisible: Boolean) = state("setPublicKeyVisible") { it.setPublicKeyVisible(isVisible) }
    override fun updateHasPublicKey(hasCertificates: Boolean) = state("updateHasPublicKey") { it.updateHasPublicKey(hasCertificates) }
    override fun setCertificateIconUnknown(isPublicKeyAdded: Boolean) = state("setCertificateIconUnknown") { it.setCertificateIconUnknown(isPublicKeyAdded) }
    override fun setAttachedListExpanded(showAttachedTo: Boolean) = state("setAttachedListExpanded") { it.setAttachedListExpanded(showAttachedTo) }
    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }
    override fun handleVaultFlow(vaultFlowData: VaultFlowData) = once("handleVaultFlow") { it.handleVaultFlow(vaultFlowData) }
    override fun setAttachedToPanelVisible(isVisible: Boolean) = state("setAttachedToPanelVisible") { it.setAttachedToPanelVisible(isVisible) }
    override fun returnSavedKey(sshKeyDBModel: SshKeyDBModel) = once("returnSavedKey") { it.returnSavedKey(sshKeyDBModel) }
    /**
     * Kept, so a screen that attaches later is set up again with the last pair of permissions
     * passed here.
     */
    override fun setupViews(canEditUnknownKey: Boolean, canAddCertificate: Boolean) = state("setupViews") { it.setupViews(canEditUnknownKey, canAddCertificate) }
    /**
     * The list passed is held by the queued command and replayed as-is to a screen that attaches
     * later.
     */
    override fun setAttachedContainers(containers: List<ContainerItem>) = state("setAttachedContainers") { it.setAttachedContainers(containers) }
    override fun exportKey(key: String) = once("exportKey") { it.exportKey(key) }
    override fun updatePrivateKeyType(sshKeyType: KeyType) = state("updatePrivateKeyType") { it.updatePrivateKeyType(sshKeyType) }
    override fun showAddSshKeyBottomSheet() = once("showAddSshKeyBottomSheet") { it.showAddSshKeyBottomSheet() }
    override fun showAddCertificateBottomSheet() = once("showAddCertificateBottomSheet") { it.showAddCertificateBottomSheet() }
    /**
     * Like the other picker calls, sent once so that a recreated screen does not open the picker
     * again.
     */
    override fun chooseSshKeyFile() = once("chooseSshKeyFile") { it.chooseSshKeyFile() }
}
