/*
 * Lists the calls the SSH key editor presenter makes on its screen. It fills the name, key,
 * passphrase and certificate fields, shows and hides panels and buttons, and opens menus, dialogs,
 * bottom sheets and file pickers. It also hands results back out, such as a saved key or its vault
 * id. SshKeyEditorViewState in this document implements it and decides, call by call, whether the
 * latest value is replayed to a screen that attaches later or delivered only once.
 */
package com.server.auditor.ssh.client.contracts.sshkey

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keys.KeyType
import moxy.MvpView
import vaultflow.VaultFlowData
import vaultflow.HostSelectorItem
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/**
 * What the SSH key editor's presenter asks of its screen: the key's fields and panels, the menus
 * and dialogs, the file pickers, and the messages to the compose screen around it. Every call is
 * a one-off the screen carries out at once.
 */
interface SshKeyEditorView : MvpView {
    fun updatePublicKeyType(sshKeyType: KeyType)
    fun triggerSave()
    /**
     * A one-off in the view state, unlike setPassphrase, which is kept and replayed.
     */
    fun showValidatedPassphrase(passphrase: String)
    fun revealCertificateMaterial()
    fun concealCertificateMaterial()
    /**
     * returnSavedKeyVaultId and returnSavedKey are one-offs in the view state, so each result is
     * delivered a single time, either at once or to the next screen that attaches.
     */
    fun returnSavedKeyVaultId(vaultKeyId: VaultKeyId)
    fun setAddCertificateButtonVisible(isVisible: Boolean)
    fun selectVault(vaultKeyId: VaultKeyId)
    fun openOnboarding()
    fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem)
    fun dismissVaultSelector()
    fun setKeyName(keyName: String)
    fun close()
    fun setPrivateKey(privateKey: String)
    fun setKeyType(type: String)
    /**
     * Reveal and conceal calls are separate one-offs in the view state, so a pair sent while the
     * screen is away is replayed in the order sent.
     */
    fun revealPublicKey()
    fun concealPublicKey()
    fun choosePublicKeyExportFile(title: String, publicKey: String)
    fun openSetupTeamVault(typedEntityToShareIdentifiers: List<TypedEntityIdentifier>, analyticsFunnelId: String)
    fun setPublicKey(publicKey: String)
    fun chooseCertificateFile()
    fun showPublicKeySaved()
    fun showPublicKeySaveFailed()
    fun showPublicKeyMenu()
    fun showPrivateKeyMenu()
    fun concealPassphrase()
    fun revealPassphrase()
    fun showIncorrectPassphraseError()
    fun showPassphraseValidationProgress()
    fun resetPassphrase()
    fun showPassphraseMenu(showDeletePassphraseOption: Boolean)
    fun showCertificateMenu(canDelete: Boolean, isUpgradeRequired: Boolean)
    fun revealPrivateKeyMaterial()
    fun concealPrivateKeyMaterial()
    fun setCertificate(certificate: String)
    /**
     * Though it carries a visible flag, the view state sends it once, so a screen that attaches
     * after delivery does not get the flag replayed.
     */
    fun showKeyVault(visible: Boolean, title: String, sshKeyVaultKeyId: VaultKeyId)
    fun setSshKeyPanelVisible(visible: Boolean)
    fun setPrivateKeyItemVisible(visible: Boolean)
    fun setTitlePlaceholder(placeholder: String)
    fun openCertificate(certificate: String)
    fun setPassphrase(passphrase: String)
    fun copyPublicKey(publicKey: String)
    fun copyPrivateKey(privateKey: String, isSensitive: Boolean)
    fun openSshKey(sshKeyId: Long)
    /**
     * The id is nullable; the view state queues and replays a null like any other value.
     */
    fun updateSshKeyId(sshKeyId: Long?)
    fun updateScreenTitle(title: String?)
    fun updateMoreButton(isVisible: Boolean)
    fun updateSaveButton(isEnabled: Boolean)
    fun notifyVaultSelectorUpdated()
    fun showPrivateKeyNotAttachedError()
    fun showConfirmationDialog()
    fun showAlternativeConfirmationDialog()
    /**
     * Both flags travel in one call under one tag, so the view state replays only the most recent
     * pair.
     */
    fun setCertificatePanel(visible: Boolean, isUpgradeVisible: Boolean)
    fun setCurrentVault(vaultId: VaultKeyId)
    fun setAddPrivateKeyButtonVisible(isVisible: Boolean)
    fun triggerRefresh()
    fun setupVaultSelector(isVisible: Boolean, vaults: List<*>)
    fun setPassphraseLayoutVisible(isVisible: Boolean)
    fun setPublicKeyVisible(isVisible: Boolean)
    fun updateHasPublicKey(hasCertificates: Boolean)
    fun setCertificateIconUnknown(isPublicKeyAdded: Boolean)
    fun setAttachedListExpanded(showAttachedTo: Boolean)
    fun hideKeyboard()
    fun handleVaultFlow(vaultFlowData: VaultFlowData)
    fun setAttachedToPanelVisible(isVisible: Boolean)
    fun returnSavedKey(sshKeyDBModel: SshKeyDBModel)
    fun setupViews(canEditUnknownKey: Boolean, canAddCertificate: Boolean)
    /**
     * Kept in the view state, so the latest list is replayed whole to a screen that attaches
     * later.
     */
    fun setAttachedContainers(containers: List<ContainerItem>)
    fun exportKey(key: String)
    fun updatePrivateKeyType(sshKeyType: KeyType)
    fun showAddSshKeyBottomSheet()
    fun showAddCertificateBottomSheet()
    fun chooseSshKeyFile()
}
