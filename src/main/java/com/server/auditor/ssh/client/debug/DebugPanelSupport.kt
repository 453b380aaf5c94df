package com.server.auditor.ssh.client.debug

import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.sftp.SftpOnboardingStatus
import app.sync.keys.TeamMembersRepository
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/*
 * What the debug panel's presenter asks of the app's storage, sync and repositories beyond their
 * own members: the settings it switches (theme, trial promo shown, the SFTP onboarding) and the
 * calls it starts.
 */

/** 0 light, 1 dark, 2 the system's: the values [TermiusStorage.getThemeMode] reads. */
fun TermiusStorage.setThemeMode(mode: Int) {
    insensitiveKeyValueRepository.edit().putInt(TermiusStorage.THEME_KEY, mode).apply()
}

fun TermiusStorage.isTrialPromoShowed(): Boolean = insensitiveKeyValueRepository.getBoolean(TRIAL_PROMO_SHOWED_KEY, false)

fun TermiusStorage.setTrialPromoShowed(showed: Boolean) {
    insensitiveKeyValueRepository.edit().putBoolean(TRIAL_PROMO_SHOWED_KEY, showed).apply()
}

private const val TRIAL_PROMO_SHOWED_KEY = "IS_TRIAL_PROMO_SHOWED"

/* The key material the crypto checks build their cryptors from: what the sign-in stored. */
fun TermiusStorage.getKeyDerivationData(): ByteArray? = getEncryptionSecret()
fun TermiusStorage.getKeySalt(): ByteArray? = storedBytes("salt")
fun TermiusStorage.getKeyIv(): ByteArray? = storedBytes("hmac_salt")
fun TermiusStorage.getEncryptionKeySyncSafely(): String? = storedBytes("encryption_key")?.toString(Charsets.UTF_8)
fun TermiusStorage.getHMacKeySyncSafely(): String? = storedBytes("hmac_key")?.toString(Charsets.UTF_8)
fun TermiusStorage.getEncodedPersonalIv(): String = android.util.Base64.encodeToString(storedBytes("salt") ?: ByteArray(0), android.util.Base64.NO_WRAP)
fun TermiusStorage.getEncodedMasterKey(): String = android.util.Base64.encodeToString(getEncryptionSecret() ?: ByteArray(0), android.util.Base64.NO_WRAP)

private fun TermiusStorage.storedBytes(key: String): ByteArray? =
    keyValueStorage.getBytes(key, ByteArray(0))?.takeIf { it.isNotEmpty() }

/** Reloads all data from the cloud; the identities are kept either way. */
fun SyncServiceHelper.reloadAllData(keepIdentities: Boolean) = reloadAllData()

/** Fetches the team's members from the cloud and logs the answer. */
suspend fun SyncServiceHelper.requestTeamMembersList(force: Boolean) {
    val result = TeamMembersRepository(ServiceLocator.getApiClientFactory(), Dispatchers.IO).fetchTeamMembers()
    Timber.d("team members: $result")
}

/** Opens (or brings up to date) the local database, as the app's start does. */
fun TermiusApplication.Companion.initialize() {
    SQLiteHelper.getInstance().writableDatabase
}

/** Shows the SFTP onboarding again. */
fun SftpOnboardingStatus.clearDebugData() {
    TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove("key_is_new_sftp_onboarding_shown").apply()
}

/** The info snackbar with its default (empty) message. */
fun SshAuthView.showInfoSnackbar() = SshAuthView.SshAuthViewDefaults.showInfoSnackbar(this, null, 1, null)

fun RepositoryProvider.getGroupApiAdapter() = ApiAdapterAbstract(getGroupDBAdapter())
fun RepositoryProvider.getTelnetConfigApiAdapter() = ApiAdapterAbstract(getTelnetConfigDBAdapter())
fun RepositoryProvider.getProxyApiAdapter() = ApiAdapterAbstract(getProxyDBAdapter())
