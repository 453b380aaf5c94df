package app.sync

import android.content.SharedPreferences
import android.text.TextUtils
import app.helpers.putBooleanOrRemove
import app.assist.EnterprisePlanInfoRepository
import app.sessionlogs.SyncSessionLogFilesUseCase
import app.subscription.TeamPendingActionStore
import app.vault.update.InitMockedVaultsUseCase
import app.vault.update.LoadVaultsDataUseCase
import app.vault.update.UnshareVaultsDataLocallyUseCase
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.SharingHelper
import com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor
import com.server.auditor.ssh.client.models.account.AccountAccessObject
import com.server.auditor.ssh.client.models.account.AccountSubscriptionPeriod
import com.server.auditor.ssh.client.models.toEnterprisePlanInfo
import com.server.auditor.ssh.client.navigation.NotificationsInteractor
import com.server.auditor.ssh.client.synchronization.api.models.user.AccessObjectResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthorizedFeaturesResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CurrentPeriodResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PersonalSubscriptionResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PromotionsResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamSubscriptionResponse
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import db.models.VaultDbModel
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import logging.Logger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import storage.KeyValueStorage
import app.sync.keys.ApiKeyStorage
import storage.VaultRepository
import java.io.IOException

class AccountSyncHandler(
    private val keyValueStorage: KeyValueStorage,
    private val termiusStorage: TermiusStorage,
    private val avoAnalytics: Analytics,
    private val exceptionLogger: Logger,
    private val centrifugeClientInteractor: CentrifugeClientInteractor,
    private val notificationsInteractor: NotificationsInteractor,
    private val authorizedFeaturesRepository: AuthorizedFeaturesRepository,
    private val enterprisePlanInfoRepository: EnterprisePlanInfoRepository,
    private val teamPendingActionInteractor: TeamPendingActionStore,
    private val sharingHelper: SharingHelper,
    private val vaultsRepository: VaultRepository,
    private val initMockedVaultsUseCase: InitMockedVaultsUseCase,
    private val unshareVaultsDataLocallyUseCase: Lazy<UnshareVaultsDataLocallyUseCase>,
    private val deleteLastConnectionsFromVaultUseCase: Lazy<SyncSessionLogFilesUseCase>,
    private val json: Json
) {
    private val loadVaultsDataUseCase by lazy { LoadVaultsDataUseCase() }

    companion object

    interface SyncCallbacks {
        fun requestUpdateHomeScreenWidget()
        fun requestFirstSync()
        fun isSyncAllowed(): Boolean
    }

    // Deletes the last connections stored for each of the given vaults.
    private suspend fun handleVaultKeys(vaultKeyIds: List<VaultKeyId>) {
        for (vaultKeyId in vaultKeyIds) {
            deleteLastConnectionsFromVaultUseCase.value
                .removeVaultSessionLogFiles(
                    TermiusApplication
                        .getTermiusAppContext(), vaultKeyId
                )
        }
    }

    /**
     * Owner takes precedence over permissions; among non-owners, only the edit-shared-entities
     * permission makes an Editor.
     */
    private fun getTeamRole(teamResponse: TeamResponse): String {
        return if (teamResponse.isOwner) "Owner" else (if (teamResponse.teamPermissions
                .contains("platform__edit_shared_entities")
        ) "Editor" else "Member")
    }

    private fun saveAccessObjects(
        editor: SharedPreferences.Editor,
        accessObjects: List<AccessObjectResponse>?
    ) {
        // A null or empty list removes the stored key instead of saving an empty JSON array.
        if (accessObjects != null && !accessObjects.isEmpty()) {
            val mappedList = accessObjects
                .map { accessObject ->
                    val period = accessObject.period
                    AccountAccessObject(
                        accessObject.title,
                        if ((period == null)
                        ) null else AccountSubscriptionPeriod(
                            period.start,
                            period.end
                        )
                    )
                }

            try {
                editor.putString(
                    "key_bulk_account_access_objects",
                    this.json.encodeToString(
                        ListSerializer(AccountAccessObject.serializer()),
                        mappedList
                    )
                )
            } catch (e: SerializationException) {
                // 200 is passed as the status code even though this is a failure, since
                // serialization fails locally and not on the server.
                this.avoAnalytics.trackSyncFailure(
                    200,
                    Avo.FailReason.SERIALIZATION_ERROR.toString()
                )
                this.exceptionLogger.logException(e)
                // A failed encode removes the key rather than leaving a stale list.
                editor.remove("key_bulk_account_access_objects")
            }
        } else {
            editor.remove("key_bulk_account_access_objects")
        }
    }

    private suspend fun saveAuthorizedFeatures(
        editor: SharedPreferences.Editor,
        authorizedFeatures: AuthorizedFeaturesResponse?
    ) {
        // Without a features block, every feature key is removed, so each one falls back to its
        // reader's default.
        if (authorizedFeatures == null) {
            editor.remove("authorized_feature_show_multikey_promotion")
                .remove("authorized_feature_show_presence_effect")
                .remove("authorized_feature_generate_multi_key_pair")
                .remove("authorized_feature_show_create_team_promo")
                .remove("is_eligible_for_trial_extend").remove("show_bell")
                .remove("AUTHORIZED_FEATURE_MULTIPLE_VAULTS")
        } else {
            val showMulti = authorizedFeatures.showMultiKeyPromotion
            // A missing value defaults to showing the multi-key promotion.
            val isShowMulti = if ((showMulti != null)) showMulti else true
            editor.putBoolean(
                "authorized_feature_show_multikey_promotion",
                isShowMulti
            )
            // Null counts as false: the presence flag is removed and presence updates are stopped.
            if (((authorizedFeatures.showPresenceEffect) == true)) {
                editor.putBoolean("authorized_feature_show_presence_effect", true)
                this.centrifugeClientInteractor.refreshPresence()
            } else {
                editor.remove("authorized_feature_show_presence_effect")
                this.centrifugeClientInteractor.stopPresence()
            }
            // Each call gets the editor from the call nested inside it, so all five feature keys
            // go into the same pending edit.
            putBooleanOrRemove(
                putBooleanOrRemove(
                    putBooleanOrRemove(
                        putBooleanOrRemove(
                            putBooleanOrRemove(
                                editor,
                                "authorized_feature_generate_multi_key_pair",
                                authorizedFeatures.generateMultiKeyPair
                            ),
                            "authorized_feature_show_create_team_promo",
                            authorizedFeatures.showCreateTeamPromotions
                        ),
                        "is_eligible_for_trial_extend",
                        authorizedFeatures.isEligibleForTrialExtend
                    ),
                    "show_bell",
                    authorizedFeatures.showBell
                ), "AUTHORIZED_FEATURE_MULTIPLE_VAULTS", authorizedFeatures.multipleVaults
            )
            // A team's device makes its multi-key pair and stores its public key with the team.
            if (authorizedFeatures.generateMultiKeyPair == true) app.devices.DevicePublicKeyPublisher.publish()
        }
    }

    private fun saveCurrentPeriod(
        editor: SharedPreferences.Editor,
        currentPeriodResponse: CurrentPeriodResponse?
    ) {
        // Both ends of the period are written or removed together, never one alone.
        if (currentPeriodResponse != null) {
            editor.putString(
                "key_user_account_period_from",
                currentPeriodResponse.from
            )
            editor.putString(
                "key_user_account_period_until",
                currentPeriodResponse.until
            )
        } else {
            editor.remove("key_user_account_period_from")
            editor.remove("key_user_account_period_until")
        }
    }

    private fun saveEnterprise(enterpriseResponse: EnterpriseResponse?) {
        if (enterpriseResponse != null) {
            this.enterprisePlanInfoRepository.save(toEnterprisePlanInfo(enterpriseResponse))
            this.avoAnalytics.setEnterpriseId(enterpriseResponse.id)
        } else {
            this.enterprisePlanInfoRepository.clear()
            this.avoAnalytics.clearEnterpriseId()
        }
    }

    private fun saveExpiredScreenType(
        editor: SharedPreferences.Editor,
        expiredScreenType: String?
    ) {
        // In SharedPreferences, putString with null acts like remove, so a null type clears the
        // stored value.
        editor.putString("expired_screen_type", expiredScreenType)
    }

    private fun savePersonalSubscription(
        editor: SharedPreferences.Editor,
        personalSubscriptionResponse: PersonalSubscriptionResponse?
    ) {
        // The flag records only whether the object was present; all four subscription fields are
        // cleared when it is null.
        editor.putBoolean(
            "key_account_has_personal_subscription", personalSubscriptionResponse != null
        )
        this.termiusStorage
            .setPersonalSubscriptionCreatedAt(if ((personalSubscriptionResponse == null)) null else personalSubscriptionResponse.createdAt)
        this.termiusStorage
            .setPersonalSubscriptionValidUntil(if ((personalSubscriptionResponse == null)) null else personalSubscriptionResponse.validUntil)
        this.termiusStorage
            .setPersonalSubscriptionPlatform(if ((personalSubscriptionResponse == null)) null else personalSubscriptionResponse.platform)
        this.termiusStorage
            .setPersonalSubscriptionStatus(if ((personalSubscriptionResponse == null)) null else personalSubscriptionResponse.status)
    }

    private fun savePromotions(
        editor: SharedPreferences.Editor,
        promotions: PromotionsResponse?
    ) {
        putBooleanOrRemove(
            putBooleanOrRemove(
                putBooleanOrRemove(
                    editor, "promotions_has_desktop_device",
                    if ((promotions == null)) null else promotions.hasDesktopDevice
                ),
                "promotions_upgrade_to_business_via_vaults",
                if ((promotions == null)) null else promotions.isUpgradeToBusinessViaVaultsAvailable
            ), "key_is_enterprise_trial_promotion",
            if ((promotions == null)) null else promotions.isEnterpriseTrial
        )
    }

    private fun saveTeam(
        editor: SharedPreferences.Editor,
        teamResponse: TeamResponse?
    ) {
        if (teamResponse != null) {
            val encryptionCredentials = this.termiusStorage
                .createTeamEncryptionCredentials(teamResponse.name.toByteArray(Charsets.UTF_8))
                .withCipherText(teamResponse.owner.toByteArray(Charsets.UTF_8))
                .withIv(
                    teamResponse.ownerFullName?.toByteArray(Charsets.UTF_8)
                )
            val encryptionCredentials1 = teamResponse.ownerLatestActivity?.toByteArray(Charsets.UTF_8)
            encryptionCredentials.withSalt(encryptionCredentials1)
            val encryptionCredentials2 = teamResponse.membersCount.toString().toByteArray(Charsets.UTF_8)
            this.keyValueStorage.putBytes("7494E82A2B9308A609055E3DD465021E71856B74", encryptionCredentials2)
            val keyHash = this.termiusStorage.getTeamKeyHash()
            // Turns encryption on when the user joins a named team and no team key hash exists
            // yet. It never turns encryption off here.
            if (!TextUtils.isEmpty(teamResponse.name) && (keyHash == null || keyHash
                    .isEmpty())
            ) {
                this.termiusStorage.setEncryptionEnabled(true)
            }
            if (teamResponse.teamPermissions
                    .contains("platform__edit_shared_entities")
            ) {
                editor.putBoolean("has_edit_shared_entities_permission", true)
            } else {
                // Reads the stored value, since the editor is not applied yet. Shared entities are
                // reset only when a previously held edit permission has been lost, not on every
                // sync without it.
                val hasEditPermission = this.termiusStorage.getInsensitiveKeyValueRepository()
                    .getBoolean("has_edit_shared_entities_permission", false)
                editor.remove("has_edit_shared_entities_permission")
                if (hasEditPermission) {
                    this.sharingHelper.resetSharedEntities()
                }
            }
            editor.putString(
                "team_data_encryption_schema",
                teamResponse.encryptionSchema
            )
            editor.putBoolean("key_is_team_owner", teamResponse.isOwner)
            editor.putBoolean(
                "key_is_team_require_two_factor_auth", teamResponse.twoFactorAuth
            )
            editor.putInt("team_slots_count", teamResponse.slotsCount)
            editor.putInt("team_id", teamResponse.id)
            editor.putInt("team_owner_id", teamResponse.ownerId)
            this.teamPendingActionInteractor.setPendingAction(teamResponse.pendingAction)
            this.avoAnalytics.setTeamId(teamResponse.id)
        } else {
            // Leaving a team nulls every credential part, including the nonce, which the team
            // branch above never sets.
            this.termiusStorage.createTeamEncryptionCredentials(null)
                .withCipherText(null)
                .withIv(null)
                .withSalt(null)
                .withNonce(null)
            editor.remove("key_is_team_owner").remove("team_slots_count")
                .remove("team_data_encryption_schema")
                .remove("has_edit_shared_entities_permission")
                .remove("key_is_team_require_two_factor_auth")
                .remove("team_id").remove("team_owner_id")
            // Clears any pending team action so it cannot outlive the team.
            this.teamPendingActionInteractor.setPendingAction(null)
        }
    }

    private suspend fun saveTeamSubscription(
        teamSubscriptionResponse: TeamSubscriptionResponse?,
        teamResponse: TeamResponse?
    ) {
        this.termiusStorage
            .setTeamSubscriptionCreatedAt(if ((teamSubscriptionResponse == null)) null else teamSubscriptionResponse.createdAt)
        this.termiusStorage
            .setTeamSubscriptionValidUntil(if ((teamSubscriptionResponse == null)) null else teamSubscriptionResponse.validUntil)
        this.termiusStorage
            .setTeamSubscriptionPlatform(if ((teamSubscriptionResponse == null)) null else teamSubscriptionResponse.platform)
        this.termiusStorage
            .setTeamSubscriptionStatus(if ((teamSubscriptionResponse == null)) null else teamSubscriptionResponse.status)
        // Mocked vaults are set up only for team members, with the role derived from the team
        // response.
        if (teamResponse != null) {
            this.initMockedVaultsUseCase.execute(getTeamRole(teamResponse), false)
        }
    }

    private suspend fun updateVaultSharing(
        hasTeam: Boolean,
        multipleVaults: Boolean
    ) {
        val vaults = this.vaultsRepository.getAllVaults()
        if (hasTeam) {
            // Team members with multiple vaults keep their vaults shared. Without that feature,
            // local and team vaults are unshared, and without a team, shared vaults are unshared
            // too.
            if (!multipleVaults) {
                val vaultKeys = vaults
                    .mapNotNull { vault ->
                        if ((VaultTypeChecks.isLocalVault(vault) || VaultTypeChecks.isTeamVault(vault))) vault.getVaultKeyId() else null
                    }
                // Session log files are removed before the vaults are unshared locally; both steps
                // use the same key list.
                this.handleVaultKeys(vaultKeys)
                this.unshareVaultsDataLocallyUseCase.value
                    .unshare(vaultKeys)
            }
        } else {
            val vaultKeys = vaults
                .mapNotNull { vault ->
                    if ((VaultTypeChecks.isSharedVault(vault) || VaultTypeChecks.isLocalVault(vault) || VaultTypeChecks.isTeamVault(vault))) vault.getVaultKeyId() else null
                }
            this.handleVaultKeys(vaultKeys)
            this.unshareVaultsDataLocallyUseCase.value
                .unshare(vaultKeys)
        }
    }

    /**
     * Stores the account's vaults as the cloud lists them: the personal vault once (as the personal
     * vault model, whose settings are kept under its fixed id), every other vault in place of the
     * stored vault with its key (the team vault set up before the vaults came), still checked or not.
     */
    private suspend fun storeVaults() {
        val result = loadVaultsDataUseCase.fetchVaultsData() as? LoadVaultsDataUseCase.VaultsDataResult.Success ?: return
        val stored = this.vaultsRepository.getAllVaults()
        this.vaultsRepository.insertAllVaults(result.vaults.filterIsInstance<VaultApiModel>().mapNotNull { vault ->
            val keyId = vault.originalKey ?: VaultKeyId.personal().id
            if (VaultUtils.isPersonalVault(VaultKeyId(keyId))) {
                VaultRepository.PERSONAL_VAULT.takeIf { stored.none { VaultTypeChecks.isPersonalVault(it) } }
            } else {
                val same = stored.firstOrNull { it.originalKey == keyId }
                VaultDbModel(same?.localId ?: vault.id, vault.name, vault.id, keyId, vault.role, vault.isDefault, same?.isChecked ?: false)
            }
        })
    }

    private fun updateApiKeyUsername(email: String) {
        val apiKey = this.termiusStorage.getApiKey()
        // Saves only when the stored username differs from the account email, which avoids a write
        // on every sync. Nothing happens when no API key exists.
        if (apiKey != null && apiKey.username != email) {
            apiKey.username = email
            ApiKeyStorage.saveApiKey(this.keyValueStorage, apiKey)
        }
    }

    suspend fun syncBulkAccount(
        bulkAccountResponse: BulkAccountResponse,
        callbacks: SyncCallbacks
    ): Int {
        var status = 200


        // Throws IllegalStateException when the account is missing; only IOException is caught
        // below, so this propagates to the caller and nothing is saved.
        val account = checkNotNull(bulkAccountResponse.account) { "Account is null" }
        // Captured before any write so it holds the pro mode from the previous sync; it is
        // compared with the new value further down to detect a change.
        val isProModeLosed = termiusStorage.isProModeEnabled()
        // One editor collects most of the writes, and nothing reaches storage until apply() in the
        // last block. Any early return or blocked sync discards these edits.
        val editor = termiusStorage.getInsensitiveKeyValueRepository().edit()


        //save user profile data
        updateApiKeyUsername(account.email)
        // These termiusStorage setters bypass the editor. They persist even when the editor is
        // never applied, so profile, subscription and enterprise data can update on a sync that
        // ends as failed.
        termiusStorage.setPlanType(account.planType)
        termiusStorage.setEmailConfirmed(account.isEmailConfirmed)
        termiusStorage.setHasSso(account.hasSSO)
        // The two-factor setting is written only when a user id is present; otherwise the
        // previously stored value stays.
        if (account.userId != null) {
            val id = account.userId!!.toInt()
            termiusStorage.setUserId(id)
            avoAnalytics.setUserId(id.toString())
            exceptionLogger.setUserId(id)
            editor.putBoolean("settingsTwoFactorEnabled", account.twoFactorAuth)
        }
        editor.putString("KEY_ACCOUNT_FULL_NAME", account.fullName)
            .putString("key_account_now", account.now)
            .putString("key_account_user_type", account.userType)
            .putBoolean("key_account_has_team", account.team)
            .putBoolean("key_account_has_two_factor_auth", account.twoFactorAuth)

        savePersonalSubscription(editor, bulkAccountResponse.personalSubscription)
        saveTeamSubscription(bulkAccountResponse.teamSubscription, bulkAccountResponse.team)
        saveEnterprise(bulkAccountResponse.enterprise)

        // Reads pro mode before setProMode() runs, so the widget flag reflects the previous state,
        // not account.proMode from this response.
        editor.putBoolean("is_widget_enabled", termiusStorage.isProModeEnabled())
        editor.putBoolean("key_is_user_profile_received", true)

        var shouldApply = true


        try {
            saveCurrentPeriod(editor, account.currentPeriod)
            // With no stored schema, this defaults to "v3", so a first response with "v5" counts
            // as a switch.
            val secretSchema = termiusStorage.getInsensitiveKeyValueRepository().getString(
                "feature_toggle_encryption_schema", "v3"
            )
            val schema = account.featureToggles.encryptionSchema
            // Switching to v5 requires a local encryption secret. Without one, the sync returns
            // 401, keeps all editor changes unapplied and marks the sync failed, but still turns
            // encryption on directly in storage.
            if ((secretSchema != schema) && ("v5" == schema)) {
                val encryptionSecret = termiusStorage.getEncryptionSecret()
                if (encryptionSecret == null || encryptionSecret.isEmpty()) {
                    status = 401
                    shouldApply = false
                    termiusStorage.setEncryptionEnabled(true)
                    resetSyncState()
                    termiusStorage.syncStatusStore.setValue("failed")
                }
            }

            // The schema and authorized features are stored only when the v5 check passed, so a
            // blocked sync keeps the old schema and will retry the switch next time.
            if (shouldApply) {

                editor.putString("feature_toggle_encryption_schema", schema)
                saveAuthorizedFeatures(editor, account.authorizedFeatures)
            }
        } catch (e: IOException) {
            termiusStorage.syncStatusStore.setValue("failed")
            resetSyncState()
            exceptionLogger.logException(e)
            // Every IOException path returns -1, after marking the sync failed and clearing the
            // in-progress flag.
            return -1
        }





        // Team, promotions and access objects are skipped together with the schema when the sync
        // is blocked.
        if (shouldApply) {
            try {
                saveExpiredScreenType(editor, account.expiredScreenType)
                savePromotions(editor, account.promotions)
                saveTeam(editor, bulkAccountResponse.team)
                saveAccessObjects(editor, bulkAccountResponse.accessObjects)
            } catch (e: IOException) {
                termiusStorage.syncStatusStore.setValue("failed")
                resetSyncState()
                exceptionLogger.logException(e)
                return -1
            }
        }

        try {
            // Runs whether or not shouldApply is set, so local unsharing can happen even on a
            // blocked sync. Null authorized features count as no multiple vaults.
            storeVaults()
            updateVaultSharing(account.team, account.authorizedFeatures?.multipleVaults ?: false)
        } catch (e: IOException) {
            termiusStorage.syncStatusStore.setValue("failed")
            resetSyncState()
            exceptionLogger.logException(e)
            return -1
        }

        try {
            val isProModeEnabled = account.proMode
            // The caller's permission is asked only when pro mode is on; a non-pro account is
            // never blocked here.
            shouldApply = if (shouldApply && isProModeEnabled) callbacks.isSyncAllowed() else shouldApply

            if (shouldApply) {
                editor.apply()
                termiusStorage.setProMode(isProModeEnabled)
                val dbAccountSyncTime = termiusStorage.getInsensitiveKeyValueRepository()
                    .getString("Last Synced Time for bulk", "")

                // An empty or absent bulk sync time means no full sync has happened yet, so a pro
                // account starts one. That first sync takes over the in-progress state; otherwise
                // it is cleared here.
                if (isProModeEnabled && dbAccountSyncTime.isNullOrEmpty()) {
                    callbacks.requestFirstSync()
                } else {
                    resetSyncState()
                }
                // On any pro mode transition, on or off, the trial promo becomes eligible to show
                // again and the widget is refreshed.
                if (isProModeLosed != isProModeEnabled) { // pro mode state has been changed
                    termiusStorage.getInsensitiveKeyValueRepository().edit()
                        .putBoolean("IS_TRIAL_PROMO_SHOWED", false).apply()
                    callbacks.requestUpdateHomeScreenWidget()
                }
                termiusStorage.syncStatusStore.setValue("success")

                if (authorizedFeaturesRepository.isAllowed()) {
                    notificationsInteractor.showNotifications()
                }
            } else {
                resetSyncState()
                termiusStorage.syncStatusStore.setValue("failed")
                // A sync the caller refused returns 0, while a 401 from the schema check is kept
                // as is.
                if (status == 200) status = 0
            }
        } catch (e: IOException) {
            termiusStorage.syncStatusStore.setValue("failed")
            resetSyncState()
            exceptionLogger.logException(e)
            return -1
        }


        return status
    }


    /**
     * Clears the in-progress flag in both the preferences and the observable store so they stay
     * consistent.
     */
    fun resetSyncState() {
        termiusStorage.getInsensitiveKeyValueRepository().edit()
            .putBoolean("sync_in_progress", false)
            .apply()
        termiusStorage.syncInProgressStore.setValue(false)
    }


}
