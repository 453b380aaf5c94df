/*
 * Presenter for an SSH settings editor that keeps a working copy of the edited properties
 * (identity, environment variables, charset, color scheme) and tells the view what to show.
 * applyUpdatedProperties has to run first: it installs the edited properties, the host properties
 * used as inherited fallbacks and the group, and then refreshes everything. Later calls read these
 * fields. Identity edits from the view change editedProperties.identity and then re-render, either
 * fully through updateIdentityView or partly through one field updater. updateIdentityView derives
 * one editor mode and passes it to the title, username, password and key updaters. Most public
 * methods do their work inside presenterScope.launch.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.AppSettings
import com.server.auditor.ssh.client.contracts.IdentityEditorView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.interactors.EnvironmentInteractor
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.ValueData
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.AuthType
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.IdentityEditorField
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.IdentityEditorMode
import app.di.RepositoryProvider
import app.di.ServiceLocator
import entries.EntryType
import helpers.IdentityChecker
import app.helpers.UriFactory
import kotlinx.coroutines.launch
import moxy.presenterScope
import schemes.SettingsStore

class SshConfigEditorPresenter : BaseConfigEditorPresenter<IdentityEditorView>() {

    private val appSettings = AppSettings.getInstance()
    private val databaseManager = RepositoryProvider.getInstance()
    /**
     * Used only by loadIdentityById to read a stored identity by local id.
     */
    private val identityAdapter = databaseManager.getIdentityDBAdapter()
    /**
     * Used by loadIdentityById and loadSshKeyById to read a stored key by local id.
     */
    private val sshKeyAdapter = databaseManager.getSshKeyDBAdapter()
    /**
     * Decides whether an identity counts as the host's own or as an inherited one. Every
     * visibility rule below depends on its answers.
     */
    private val identityChecker = IdentityChecker()
    private val environmentInteractor =
        EnvironmentInteractor(ServiceLocator.jsonSerializer)

    /**
     * Values the edited host would inherit. When this is null, each fallback that reads it is
     * skipped.
     */
    private var hostProperties: SshProperties? = null
    private var group: GroupDBModel? = null
    /**
     * Replaced as a whole only by applyUpdatedProperties. All other methods change it in place.
     */
    private var editedProperties: SshProperties = SshProperties()
    /**
     * "multikey" makes resolveEditorMode return INVISIBLE. "credentials_sharing" lets
     * canShareCredentials return true outside a local vault. Any other string gives neither.
     */
    private var credentialsMode = "no_credentials_sharing"

    private fun loadCachedText(): String {
        // Missing cached bytes become an empty array, so the result is an empty string, never
        // null.
        val data = appSettings.getCachedTextBytes() ?: ByteArray(0)
        return String(data, Charsets.UTF_8)
    }

    /**
     * Order of precedence: the edited value, then the host value, then "UTF-8". For example,
     * edited null and host "KOI8-R" gives "KOI8-R".
     */
    private fun resolveCharset(): String =
        editedProperties.charset
            ?: hostProperties?.charset
            ?: "UTF-8"

    /**
     * Order of precedence: the edited value, then the host value, then the stored preference, then
     * the default scheme name. The last elvis covers a null returned by getString.
     */
    private fun resolveColorScheme(): String =
        editedProperties.colorScheme
            ?: hostProperties?.colorScheme
            ?: appSettings.getPreferences().getString("color_scheme_settings", SettingsStore.Companion.default.name)
            ?: SettingsStore.Companion.default.name

    /**
     * The host's label is returned only when the displayed charset really comes from the host,
     * that is when no charset was edited. Otherwise there is no label.
     */
    private fun resolveCharsetData(): String? =
        if (editedProperties.charset == null) {
            hostProperties?.charsetData?.label
        } else {
            null
        }

    /**
     * Besides needing no edited value, this also needs a host scheme. When the scheme comes from
     * preferences, no inheritance label is shown.
     */
    private fun resolveColorSchemeData(): String? =
        if (editedProperties.colorScheme == null && hostProperties?.colorScheme != null) {
            hostProperties?.colorSchemeData?.label
        } else {
            null
        }

    /**
     * Decoded on first use and then kept, so later changes to the cached bytes are not seen by
     * this presenter.
     */
    private val cachedText by lazy {
        loadCachedText()
    }

    /**
     * An empty string when no group is set. The updaters use it as the fallback inheritance label.
     */
    private fun getGroupTitleText(): String = group?.title ?: ""

    private fun getDefaultText(): String = cachedText

    private fun isMultikeyMode(credentialsMode: String): Boolean =
        credentialsMode == "multikey"

    /**
     * Both conditions are required: a vault that is not local and sharing mode. A local vault
     * never shares, whatever the mode.
     */
    private fun canShareCredentials(): Boolean =
        !VaultUtils.isLocalVault(vaultKeyId) &&
                credentialsMode == "credentials_sharing"

    /**
     * The checks run in priority order. For example, multikey mode with an own identity still
     * gives INVISIBLE, and an identity of either kind outside multikey gives IDENTITY.
     */
    private fun resolveEditorMode(
        isSharedHost: Boolean,
        hasIdentity: Boolean,
        hasInheritedIdentity: Boolean
    ): IdentityEditorMode {
        if (isSharedHost) {
            return IdentityEditorMode.INVISIBLE
        }
        if (hasIdentity || hasInheritedIdentity) {
            return IdentityEditorMode.IDENTITY
        }
        return IdentityEditorMode.USERNAME
    }

    /**
     * Full identity refresh. The mode is worked out once here, so the title, username, password
     * and key sections all agree. Titles run first because that is where the mode is set on the
     * view.
     */
    private fun updateIdentityView(identity: Identity?, identityData: ValueData<Identity>?, fadeAnim: Boolean) {
        val isSharedHost = isMultikeyMode(credentialsMode)

        viewState.setTeamName(getDefaultText())
        viewState.setMultikeyVisible(isSharedHost)
        viewState.setCredentialsMode(credentialsMode)
        viewState.setCredentialsModeVisible(!VaultUtils.isLocalVault(vaultKeyId))

        val hasIdentity = identityChecker.hasIdentity(identity)
        val hasInheritedIdentity = identityChecker.hasInheritedIdentity(identity, identityData?.data)

        val mode = resolveEditorMode(isSharedHost, hasIdentity, hasInheritedIdentity)
        val title = getGroupTitleText()

        updateIdentityTitles(identity, identityData, title, mode, fadeAnim)
        updateUsernameView(identity, identityData?.data, title)
        updatePasswordView(identity, identityData?.data, title, mode)
        updateSshKeyView(identity, identityData?.data, title, mode, fadeAnim)

    }

    private fun updateIdentityTitles(
        identity: Identity?,
        identityData: ValueData<Identity>?,
        title: String,
        mode: IdentityEditorMode,
        fadeAnim: Boolean
    ) {
        val inheritedIdentity = identityData?.data
        val hasIdentity = identityChecker.hasIdentity(identity)
        val hasInheritedIdentity = identityChecker.hasInheritedIdentity(identity, inheritedIdentity)

        viewState.setMode(mode)

        // The password icon is hidden only when there is neither an own identity nor an inherited
        // one.
        val differentVisibility = if (!hasIdentity && !hasInheritedIdentity) {
            IdentityEditorField.Hidden
        } else {
            IdentityEditorField.Visible
        }

        viewState.setPasswordIconState(differentVisibility, fadeAnim)

        // Uses the identity title when the identity counts as one and its title is not blank.
        // Otherwise it falls back to the username. For example, title "  " with username "root"
        // shows "root".
        val title1 = (if (hasIdentity) {
            identity?.title?.takeIf { it.isNotBlank() }
        } else {
            null
        }) ?: identity?.username

        viewState.setIdentityTitle(title1)
        updateTitleLabel(identityData, hasInheritedIdentity, title)
    }

    private fun updateTitleLabel(
        identityData: ValueData<Identity>?,
        hasInheritedIdentity: Boolean,
        title: String
    ) {
        val inheritedIdentity = identityData?.data
        // Same title-or-username rule, applied to the inherited identity. The inheritance label
        // prefers the label of the value's source and falls back to the group title.
        val pathTitle = (if (hasInheritedIdentity) {
            inheritedIdentity?.title?.takeIf { it.isNotBlank() }
        } else {
            null
        }) ?: inheritedIdentity?.username
        viewState.setPassphrase(pathTitle)
        viewState.showIdentityInheritance(identityData?.label ?: title)
        viewState.setIdentityVisible(hasInheritedIdentity)
    }

    private fun updateSshKeyView(
        identity: Identity?,
        identityData: Identity?,
        title: String,
        mode: IdentityEditorMode,
        fadeAnim: Boolean,
    ) {
        // The own key is shown only when the edited identity is not treated as an identity by
        // itself.
        val sshKeyDB = identity?.sshKey?.takeIf {
            !identityChecker.hasIdentity(identity)
        }
        val sshKeyDBData = identityData?.sshKeyData?.data
            ?.takeIf {
                !identityChecker.hasInheritedIdentity(identity, identityData)
            }
        val hasIdentitySshKey = sshKeyDB != null

        viewState.setKeyTitle(sshKeyDB?.toString())
        // The inherited key appears as an alias only when there is no own key, so the two never
        // show together.
        viewState.setAlias(sshKeyDBData?.takeUnless { hasIdentitySshKey }?.toString())
        viewState.showKeyInheritance(identityData?.sshKeyData?.label ?: title)
        viewState.setKeyVisible(!hasIdentitySshKey && sshKeyDBData != null)
        // The icon follows only the own key. An inherited key alone still gives the Password icon.
        val authMode = if (hasIdentitySshKey) AuthType.Key else AuthType.Password
        viewState.setKeyIconState(authMode, fadeAnim)

        // The key stays attached only in USERNAME mode.
        viewState.setKeyAttached(mode == IdentityEditorMode.USERNAME)

    }

    private fun updatePasswordView(
        identity: Identity?,
        identityData: Identity?,
        title: String,
        mode: IdentityEditorMode
    ) {
        // Same rule as for the key: an identity that counts as one hides the typed password.
        val identityPassword =
            identity?.password?.takeIf { !identityChecker.hasIdentity(identity) }

        // The inherited password is dropped when the checker says the inherited identity hides its
        // credentials.
        val passwordData = identityData?.passwordData?.data
            ?.takeIf { !identityChecker.hidesCredentials(identityData) }

        // True only when the inherited password is non-blank and the own password is null or
        // blank. For example, inherited "x" with own "" gives true, while own "p" gives false.
        val showProgress = (passwordData != null && passwordData.isNotBlank()
                ) && (identityPassword == null || identityPassword.isBlank())

        viewState.setPassword(identityPassword)
        viewState.setPasswordHint(passwordData?.let { formatHost(it) })
        viewState.showPasswordInheritance(identityData?.passwordData?.label ?: title)
        viewState.setPasswordVisible(showProgress)
        // The reveal control is shown only in USERNAME mode.
        viewState.setRevealPasswordVisible(mode == IdentityEditorMode.USERNAME)
    }

    private fun updateUsernameView(
        identity: Identity?,
        identityData: Identity?,
        title: String
    ) {
        // The typed username is shown only when the edited identity does not count as an identity.
        val identityUser = identity?.username.takeIf { !identityChecker.hasIdentity(identity) }
        val userData = identityData?.usernameData?.data
            ?.takeIf {
                identityData != null && !identityChecker.hidesCredentials(identityData)
            }

        // Same rule as for the password: the inherited username shows through only when the own
        // username is empty or blank. Unlike the password hint, the username hint is passed on
        // unformatted.
        val isEmpty = (userData != null && userData.isNotBlank()
                ) && (identityUser == null || identityUser.isBlank())

        viewState.setUsername(identityUser)
        viewState.setUsernameHint(userData)
        viewState.showUsernameInheritance(identityData?.usernameData?.label ?: title)

        viewState.setUsernameVisible(isEmpty)
    }

    /**
     * The variables are converted to pairs, edited, and written back. An index out of range leaves
     * the list unchanged, but it is still written back and re-rendered. Unlike add and update,
     * this does not call onSaveSuccess.
     */
    fun removeEnvironmentVariable(index: Int) {
        presenterScope.launch {
            val currentKeyValues =
                environmentInteractor.toPairs(editedProperties.environmentVariables).toMutableList()

            if (index >= 0 && index <= currentKeyValues.lastIndex) {
                currentKeyValues.removeAt(index)
            }
            editedProperties.environmentVariables =
                environmentInteractor.toEnvironmentVariables(currentKeyValues)
            viewState.setEnvironmentVariables(currentKeyValues)
        }

    }

    /**
     * Clears the identity when it would cross vault boundaries. isCurrentVaultId holds the key's
     * vault id only when that vault is not local. The inner when takes the first matching branch
     * only. So an unsaved identity (id -1) in a local vault, with a key in a non-local vault, is
     * not reset, because the id branch has already matched.
     */
    fun validateIdentityAndReset() {
        presenterScope.launch {
            val identity = editedProperties.identity ?: return@launch
            val isCurrentVaultId = identity.sshKey?.vaultKeyId?.takeIf {
                !VaultUtils.isLocalVault(it)
            }
            val item = identity.vaultKeyId
            val isLocalVaultId = VaultUtils.isLocalVault(item)

            when {
                !VaultUtils.isLocalVault(vaultKeyId) -> {
                    when {
                        credentialsMode == "credentials_sharing" -> {
                            resetIdentityToDefaults()
                        }

                        identity.id == -1L -> {
                            if (!isLocalVaultId) {
                                resetIdentityToDefaults()
                            }
                        }

                        isCurrentVaultId != null -> {
                            resetIdentityToDefaults()
                        }
                    }
                }

                else -> {
                    if (!isLocalVaultId || isCurrentVaultId != null) {
                        resetIdentityToDefaults()
                    }
                }
            }
        }

    }

    /**
     * An identity flagged isVisible is replaced by a new Identity(). Any other identity is kept,
     * with only its key removed. The view then re-renders with fade.
     */
    fun resetIdentityToDefaults() {
        presenterScope.launch {
            val identity = editedProperties.identity?.takeUnless { it.isVisible } ?: Identity()

            identity.sshKey = null
            editedProperties.identity = identity
            updateIdentityView(editedProperties.identity, hostProperties?.identityData, true)

        }

    }

    fun refreshVaultState() {
        presenterScope.launch {
            viewState.applyVaultState(vaultKeyId)
        }

    }

    /**
     * Runs directly, not in a coroutine. applyUpdatedProperties calls it from inside its own
     * launch.
     */
    fun updateCharsetView() {
        viewState.setCharsetName(resolveCharset(), resolveCharsetData())
    }

    fun updateColorSchemeView() {
        viewState.setColorSchemeName(resolveColorScheme(), resolveColorSchemeData())
    }

    /**
     * Stores the mode, then re-renders without fade, so the multikey and sharing visibility follow
     * at once.
     */
    fun changeCredentialsMode(newCredentialsMode: String) {
        presenterScope.launch {
            credentialsMode = newCredentialsMode
            updateIdentityView(editedProperties.identity, hostProperties?.identityData, false)

        }

    }

    /**
     * isLoading drives the visibility of the credentials mode control, and fadeAnim is passed to
     * setIdentityAttached.
     */
    fun updateVisibilityFlags(isLoading: Boolean, fadeAnim: Boolean) {
        presenterScope.launch {
            viewState.setCredentialsModeVisible(isLoading)
            viewState.setIdentityAttached(fadeAnim)
        }

    }

    /**
     * Replaces the pair at the index. An index out of range is ignored, yet onSaveSuccess is still
     * reported.
     */
    fun updateEnvironmentVariable(updatedVariable: Pair<String, String>, index: Int) {
        presenterScope.launch {
            val currentKeyValues =
                environmentInteractor.toPairs(editedProperties.environmentVariables).toMutableList()

            if (index >= 0 && index <= currentKeyValues.lastIndex) {
                currentKeyValues[index] = updatedVariable
            }

            editedProperties.environmentVariables =
                environmentInteractor.toEnvironmentVariables(currentKeyValues)
            viewState.setEnvironmentVariables(currentKeyValues)
            viewState.onSaveSuccess()
        }

    }

    /**
     * Replaces all three state fields before any rendering, so every resolver and updater that
     * runs afterwards sees the new values.
     */
    fun applyUpdatedProperties(
        updatedSshProperties: SshProperties, properties: SshProperties?, model: GroupDBModel?) {
        presenterScope.launch {
            editedProperties = updatedSshProperties
            hostProperties = properties
            group = model
            updateIdentityView(editedProperties.identity, hostProperties?.identityData, false)

            viewState.setEnvironmentVariables(environmentInteractor.toPairs(editedProperties.environmentVariables))

            updateCharsetView()
            updateColorSchemeView()
        }

    }

    /**
     * The new pair is appended after the existing ones.
     */
    fun addEnvironmentVariable(newVariable: Pair<String, String>) {
        presenterScope.launch {
            val currentKeyValues =
                environmentInteractor.toPairs(editedProperties.environmentVariables).toMutableList()
            currentKeyValues.add(newVariable)

            editedProperties.environmentVariables =
                environmentInteractor.toEnvironmentVariables(currentKeyValues)
            viewState.setEnvironmentVariables(currentKeyValues)
            viewState.onSaveSuccess()
        }

    }

    override fun attachView(view: IdentityEditorView?) {
        super.attachEditorView(view)
    }

    /**
     * Locks the username, password and key fields against editing.
     */
    fun hideAuthFields() {
        presenterScope.launch {
            viewState.setUsernameEditable(false)
            viewState.setPasswordEditable(false)
            viewState.setKeyEditable(false)
        }

    }

    /**
     * Both this method and updateSharingState use canShareCredentials. This one feeds
     * setSyncEnabled.
     */
    fun showSharingOption() {
        presenterScope.launch {
            viewState.setSyncEnabled(canShareCredentials())
        }

    }

    fun updateSharingState() {
        presenterScope.launch {
            viewState.setDeleteVisible(canShareCredentials())
        }

    }

    fun updateProxyView() {
        presenterScope.launch {
            viewState.setProxyAndKey(editedProperties.proxy, vaultKeyId)
        }

    }

    fun updateVaultView() {
        presenterScope.launch {
            viewState.openKey(vaultKeyId)

        }

    }

    fun showMoveDialog() {
        presenterScope.launch {
            // The credentials mode passed here is always "no_credentials_sharing", whatever
            // credentialsMode currently holds.
            val entry = EntryType(
                vaultKeyId, false, "Move", false, true, false, vaultKeyId, "no_credentials_sharing"
            )
            viewState.startVaultFlow(entry, true)
        }
    }

    /**
     * Compares against hostProperties.identity, not identityData. An inherited match leaves an
     * empty Identity in place; anything else leaves null. Then the view re-renders with fade.
     */
    fun resetIdentityFromProperties() {
        presenterScope.launch {
            val hasInheritedIdentity =
                identityChecker.hasInheritedIdentity(editedProperties.identity, hostProperties?.identity)

            editedProperties.identity = if (hasInheritedIdentity) {
                Identity()
            } else {
                null
            }

            updateIdentityView(editedProperties.identity, hostProperties?.identityData, true)
        }

    }

    fun clearSshKeySelection() {
        presenterScope.launch {
            // A null identity stays null here. Only an existing identity loses its key.
            val identity = editedProperties.identity?.also {
                it.sshKey = null
            }

            editedProperties.identity = identity

            // Only the key section is refreshed. The host identity's key is shown as the alias,
            // and the icon is forced to Password.
            val identityData = hostProperties?.identity
            val sshKey = identityData?.sshKey

            viewState.setKeyTitle(null)
            viewState.setAlias(sshKey?.toString())
            viewState.setKeyVisible(sshKey != null)

            viewState.setKeyIconState(
                IdentityEditorLayout.AuthType.Password,
                true
            )
        }

    }

    fun updateVaultPicker() {
        presenterScope.launch {
            viewState.selectKey(vaultKeyId)
        }

    }

    /**
     * The nested launch in showSharingOption runs only when the edited identity does not count as
     * an identity.
     */
    fun showSharingOptionIfNeeded() {
        presenterScope.launch {
            if (!identityChecker.hasIdentity(editedProperties.identity)) {
                showSharingOption()
            }
        }

    }

    /** The password is stored exactly as typed; surrounding spaces belong to it. */
    fun updatePassword(newPassword: String) {
        presenterScope.launch {
            // A missing identity compares as "", so clearing an empty field is a no-op and does
            // not create an identity.
            val password = editedProperties.identity?.password ?: ""

            if (password == newPassword) {
                return@launch
            }

            val identity = editedProperties.identity ?: Identity()
            identity.password = newPassword
            editedProperties.identity = identity

            val inheritedPassword =
                identityChecker.getInheritedPassword(editedProperties.identity, hostProperties?.identity)

            // The inherited hint shows only when the new password is blank and the inherited one
            // is not. For example, "" with inherited "secret" gives true.
            val isVisible =
                newPassword.isBlank() && inheritedPassword != null && !inheritedPassword.isBlank()
            viewState.setPasswordVisible(isVisible)

        }

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

    }

    fun loadIdentityById(id: Long) {
        presenterScope.launch {
            // If no row matches, the edited identity becomes null. The key is loaded only when
            // sshKeyId is set.
            val identityDb = identityAdapter.getItemByLocalId(id)

            editedProperties.identity = identityDb?.let {
                val sshKey = if (it.sshKeyId != null) {
                    sshKeyAdapter.getItemByLocalId(it.sshKeyId.toLong())
                } else {
                    null
                }

                Identity(
                    it.title,
                    it.username,
                    it.password,
                    sshKey,
                    it.idInDatabase,
                    true,
                    it.vaultKeyId
                )
            }

            updateIdentityView(editedProperties.identity, hostProperties?.identityData, true)
        }

    }

    /**
     * Ignored when nothing changed or when the identity is flagged isVisible. The comparison uses
     * the untrimmed input against the stored, trimmed value, so typing "root " over "root" stores
     * "root" again.
     */
    fun updateUsername(newUsername: String) {
        presenterScope.launch {
            val username = editedProperties.identity?.username ?: ""

            val isDiffUsername = username != newUsername
            val isVisible = (editedProperties.identity?.isVisible ?: false)

            if (!isDiffUsername || isVisible) {
                return@launch
            }

            val identity = editedProperties.identity ?: Identity()
            identity.username = newUsername.trim()
            editedProperties.identity = identity

            val inheritedUsername =
                identityChecker.getInheritedUsername(editedProperties.identity, hostProperties?.identity)

            // Same rule as for the password: the inherited username shows only when the input is
            // blank and the inherited one is not.
            val visible =
                newUsername.isBlank() && inheritedUsername != null && !inheritedUsername.isBlank()

            viewState.setUsernameVisible(visible)


        }

    }

    fun checkSharingState() {
        presenterScope.launch {
            val identity = editedProperties.identity

            // updateSharingState is called when there is no identity, when it is flagged
            // isVisible, or when it has no key.
            if ((identity == null || identity.isVisible) || identity.sshKey == null) {
                updateSharingState()
            }
        }

    }

    fun loadSshKeyById(id: Long) {
        presenterScope.launch {
            // A missing row sets the key to null. The identity is still created if it was absent.
            val sshKeyDB =
                sshKeyAdapter.getItemByLocalId(id)
            val identity = editedProperties.identity ?: Identity()
            identity.sshKey = sshKeyDB
            editedProperties.identity = identity

            val hostIdentity = hostProperties?.identity

            val title = getGroupTitleText()

            val isSharedHost = isMultikeyMode(credentialsMode)

            val hasIdentity = identityChecker.hasIdentity(editedProperties.identity)

            // As at the other call sites, the edited identity is checked against the host identity.
            val hasInheritedIdentity =
                identityChecker.hasInheritedIdentity(editedProperties.identity, hostIdentity)

            // Only the key section is re-rendered, with fade. The mode is worked out here the same
            // way updateIdentityView does it.
            val mode = resolveEditorMode(isSharedHost, hasIdentity, hasInheritedIdentity)

            updateSshKeyView(editedProperties.identity, hostIdentity, title, mode, true)
        }

    }


    // Only a username typed directly for the host is validated; a visible identity passes.
    override fun isConfigValid(): Boolean {
        // Gives null when there is no identity or it is flagged isVisible, and the elvis below
        // turns that into true.
        val notEmptySshUser = editedProperties.identity
            ?.takeIf { !it.isVisible }
            ?.let { identity -> UriFactory.isValidSshUser(identity.username) }

        return notEmptySshUser ?: true
    }

    /**
     * Closes the view; nothing else happens.
     */
    fun showDisabledHint() {
        presenterScope.launch {
            viewState.close()
        }

    }

    /**
     * Opens the color scheme picker.
     */
    fun hideSharingHint() {
        presenterScope.launch {
            viewState.openColorSchemePicker()
        }

    }

    /**
     * Opens the charset picker.
     */
    fun showEmptyState() {
        presenterScope.launch {
            viewState.openCharsetPicker()
        }

    }

    /**
     * Opens the editor for a new environment variable.
     */
    fun hideLoadingSpinner() {
        presenterScope.launch {
            viewState.openNewEnvironmentVariable()
        }

    }

    /**
     * Opens the editor with the key, value and index of the chosen pair. An index out of range
     * opens nothing.
     */
    fun showEnvironmentVariableEditor(index: Int) {
        presenterScope.launch {
            val keyValues = environmentInteractor.toPairs(editedProperties.environmentVariables)
            if (index >= 0 && index <= keyValues.lastIndex) {
                val variable = keyValues[index]
                viewState.openEnvironmentVariable(variable.first, variable.second, index)
            }
        }

    }


    /**
     * Only stores the value; the view is not refreshed until updateCharsetView runs. Passing null
     * removes the override, so the host charset or "UTF-8" applies again.
     */
    fun applyCharset(charset: String?) {
        presenterScope.launch {
            editedProperties.charset = charset

        }

    }

    /**
     * Only stores the value; it is not shown until updateColorSchemeView runs. Passing null falls
     * back to the host scheme, then the preference, then the default.
     */
    fun applyColorScheme(colorScheme: String?) {
        presenterScope.launch {
            editedProperties.colorScheme = colorScheme

        }

    }
}
