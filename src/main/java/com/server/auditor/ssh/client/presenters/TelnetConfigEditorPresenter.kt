package com.server.auditor.ssh.client.presenters

import app.helpers.UriFactory
import com.server.auditor.ssh.client.app.AppSettings
import com.server.auditor.ssh.client.contracts.TelnetConfigEditorView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.IdentityEditorField
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.IdentityEditorMode
import entries.EntryType
import helpers.IdentityChecker
import schemes.SettingsStore

/**
 * The Telnet settings editor's presenter: the credentials (typed, or a keychain identity, own or
 * inherited from the group), the charset and the colour scheme, as the SSH one keeps them.
 */
class TelnetConfigEditorPresenter : BaseConfigEditorPresenter<TelnetConfigEditorView>() {

    private val appSettings = AppSettings.getInstance()
    private val identityChecker = IdentityChecker()

    private var editedProperties = TelnetProperties()
    private var groupProperties: TelnetProperties? = null
    private var group: GroupDBModel? = null
    private var credentialsMode = "no_credentials_sharing"

    override fun attachView(view: TelnetConfigEditorView?) {
        super.attachEditorView(view)
    }

    fun applyUpdatedProperties(properties: TelnetProperties, groupProperties: TelnetProperties?, group: GroupDBModel?) {
        editedProperties = properties
        this.groupProperties = groupProperties
        this.group = group
        updateIdentityView()
        updateCharsetView()
        updateColorSchemeView()
    }

    /** Own charset, else the group's, else UTF-8; the group's title shows where it comes from. */
    fun updateCharsetView() {
        val inherited = groupProperties?.charset.takeIf { editedProperties.charset == null }
        viewState.setCharsetName(editedProperties.charset ?: inherited ?: "UTF-8", inherited?.let { group?.title })
    }

    fun updateColorSchemeView() {
        val inherited = groupProperties?.colorScheme.takeIf { editedProperties.colorScheme == null }
        val scheme = editedProperties.colorScheme ?: inherited
            ?: appSettings.getPreferences().getString("color_scheme_settings", SettingsStore.default.name)
            ?: SettingsStore.default.name
        viewState.setColorSchemeName(scheme, inherited?.let { group?.title })
    }

    fun applyCharset(charset: String?) {
        editedProperties.charset = charset
    }

    fun applyColorScheme(colorScheme: String?) {
        editedProperties.colorScheme = colorScheme
    }

    fun hideSharingHint() = viewState.openColorSchemePicker()

    fun showEmptyState() = viewState.openCharsetPicker()

    fun refreshVaultState() {
        viewState.setCredentialsModeVisible(!VaultUtils.isLocalVault(vaultKeyId))
    }

    fun changeCredentialsMode(mode: String) {
        credentialsMode = mode
        viewState.setCredentialsMode(mode)
        updateIdentityView()
    }

    fun updateVisibilityFlags(isAvailable: Boolean, isEditable: Boolean) {
        viewState.setDeleteVisible(isAvailable)
        viewState.setUsernameEditable(isEditable)
        viewState.setPasswordEditable(isEditable)
    }

    fun showMoveDialog() {
        viewState.startVaultFlow(EntryType(vaultKeyId, false, "Move", false, true, false, vaultKeyId, credentialsMode), true)
    }

    /** A keychain identity of another vault can't stay on the entry: typed credentials replace it. */
    fun validateIdentityAndReset() {
        val identity = editedProperties.identity ?: return
        if (identityChecker.hasIdentity(identity) && identity.vaultKeyId != null && identity.vaultKeyId != vaultKeyId) {
            resetIdentityToDefaults()
        }
    }

    fun resetIdentityToDefaults() {
        editedProperties.identity = Identity()
        updateIdentityView()
    }

    /** The own identity goes; an inherited one then applies. */
    fun resetIdentityFromProperties() {
        editedProperties.identity = null
        updateIdentityView()
    }

    /** Telnet signs in with a username and password; an identity is picked from the keychain. */
    fun updateVaultView() = viewState.openIdentityPicker(vaultKeyId)

    fun clearSshKeySelection() {
        editedProperties.identity?.sshKey = null
    }

    fun updateUsername(username: String) {
        val identity = editedProperties.identity
        if ((identity?.username ?: "") == username || identity?.isVisible == true) return
        editedProperties.identity = (identity ?: Identity()).also { it.username = username.trim() }
        val inherited = identityChecker.getInheritedUsername(editedProperties.identity, groupProperties?.identity)
        viewState.setUsernameVisible(username.isBlank() && !inherited.isNullOrBlank())
    }

    fun updatePassword(password: String) {
        val identity = editedProperties.identity
        if ((identity?.password ?: "") == password) return
        editedProperties.identity = (identity ?: Identity()).also { it.password = password }
        val inherited = identityChecker.getInheritedPassword(editedProperties.identity, groupProperties?.identity)
        viewState.setPasswordVisible(password.isBlank() && !inherited.isNullOrBlank())
    }

    /** A username typed for the host must be one a Telnet server takes. */
    override fun isConfigValid(): Boolean =
        editedProperties.identity?.takeIf { !it.isVisible }?.let { UriFactory.isValidSshUser(it.username) } ?: true

    private fun updateIdentityView() {
        val identity = editedProperties.identity
        val inherited = groupProperties?.identityData?.data ?: groupProperties?.identity
        val label = groupProperties?.identityData?.label ?: group?.title.orEmpty()
        val hasIdentity = identityChecker.hasIdentity(identity)
        val hasInherited = identityChecker.hasInheritedIdentity(identity, inherited)
        val mode = if (hasIdentity || hasInherited) IdentityEditorMode.IDENTITY else IdentityEditorMode.USERNAME
        viewState.setMode(mode)
        viewState.setPasswordIconState(if (hasIdentity || hasInherited) IdentityEditorField.Visible else IdentityEditorField.Hidden, false)
        viewState.setIdentityTitle(if (hasIdentity) identity?.title?.takeIf { it.isNotBlank() } ?: identity?.username else null)
        viewState.setPassphrase(if (hasInherited) inherited?.title?.takeIf { it.isNotBlank() } ?: inherited?.username else null)
        viewState.showIdentityInheritance(label)
        viewState.setIdentityVisible(hasInherited)
        val ownUsername = identity?.username.takeIf { !hasIdentity }
        val ownPassword = identity?.password.takeIf { !hasIdentity }
        val inheritedUsername = identityChecker.getInheritedUsername(identity, inherited)
        val inheritedPassword = identityChecker.getInheritedPassword(identity, inherited)
        viewState.setUsername(ownUsername)
        viewState.setUsernameHint(inheritedUsername)
        viewState.showUsernameInheritance(label)
        viewState.setUsernameVisible(!inheritedUsername.isNullOrBlank() && ownUsername.isNullOrBlank())
        viewState.setPassword(ownPassword)
        viewState.setPasswordHint(inheritedPassword?.let { formatHost(it) })
        viewState.setPasswordVisible(!inheritedPassword.isNullOrBlank() && ownPassword.isNullOrBlank())
        viewState.setRevealPasswordVisible(mode == IdentityEditorMode.USERNAME)
    }
}
