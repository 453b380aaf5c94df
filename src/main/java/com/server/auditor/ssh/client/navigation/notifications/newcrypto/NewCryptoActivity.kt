/*
 * Builds its whole screen in code in onCreate and wires three workers to it: the migration check,
 * the password interactor and the code presenter, each reporting through the callbacks this
 * activity implements. The check is launched first, and every check callback in this class goes
 * through checked(), which shows what was found and only then enables the two move buttons. A
 * click hex-encodes the typed password and launches the interactor in lifecycleScope. Its outcome
 * callbacks land in show(), which writes to the message line and re-enables the buttons. Success
 * and already-migrated both switch the encryption flag on and finish.
 */
package com.server.auditor.ssh.client.navigation.notifications.newcrypto

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assist.EncryptedKeySetRepository
import app.assist.SyncServiceWatchRepository
import app.auth.MigrationCheckInteractor
import app.keys3.KeyPassphraseStore
import app.sync.StaleSyncRepository
import app.team.TeamOwnerFlag
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaRepository
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject
import cryptosystem.CryptoSystem
import app.auth.CodeResendPresenter
import app.auth.MigrationSrpSession
import app.auth.PasswordMigrationInteractor
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.sync.ChangePasswordModelProvider
import app.sync.ChangeUpdatedAtRepository
import app.sync.CountdownTimer
import app.sync.CurrentApiKeyRepository
import app.sync.MigrateToNewCryptoRepository
import app.sync.SrpSaltRepository
import app.sync.TableUpdateFailureMarker
import app.sync.TeamInfoRepository
import app.sync.crypto.TeamKeyManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.repo.InAppNotificationsCacheRepository
import com.server.auditor.ssh.client.app.repo.NewCryptoCodeRepo
import com.server.auditor.ssh.client.interactors.LastSyncTimeStorage
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.repositories.auth.DevicePasswordRecoveryApiRepo
import com.server.auditor.ssh.client.repositories.auth.MigrationSecurityTokenApiRepository
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The move to the new encryption, opened by the prompts that ask for it (the snippet editor's
 * variables, the migration's in-app message): the account's password moves it
 * ([PasswordMigrationInteractor.migrateWithOldPassword]); a forgotten one is replaced by a new one
 * ([PasswordMigrationInteractor.changeWithNewPassword]) after the code the service mails
 * ([CodeResendPresenter]). A finished move turns the new encryption on and closes with RESULT_OK.
 */
class NewCryptoActivity : AppCompatActivity(), PasswordMigrationInteractor.MigrationView, CodeResendPresenter.ResendCallback,
    MigrationCheckInteractor.MigrationCallback {
    /**
     * One shared storage instance serves the interactor's repositories, the check's settings and
     * the encryption flag set on success.
     */
    private val storage = TermiusStorage.getInstance()
    /**
     * Both are created in onCreate; the click handlers and callbacks assume onCreate has already
     * run.
     */
    private lateinit var interactor: PasswordMigrationInteractor
    private lateinit var codePresenter: CodeResendPresenter

    /**
     * These views are built in code in onCreate, not inflated, and touching them before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var password: EditText
    lateinit var newPassword: EditText
    lateinit var message: TextView
    lateinit var migrateButton: Button
    lateinit var newPasswordButton: Button
    lateinit var codeButton: Button
    /** What the migration check found: the devices (and a team owner's members) still on the old encryption. */
    lateinit var staleDevices: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapters = RepositoryProvider.getInstance()
        val io = ServiceLocator.ioDispatcher
        // The activity is passed in first as the view that receives the migration outcome
        // callbacks below.
        interactor = PasswordMigrationInteractor(
            this,
            MigrationSrpSession(storage),
            SrpSaltRepository(),
            CurrentApiKeyRepository(storage),
            ChangePasswordModelProvider(storage, adapters, io),
            ChangeUpdatedAtRepository(LastSyncTimeStorage(storage.insensitiveKeyValueRepository)),
            MigrationSecurityTokenApiRepository(),
            CryptoRegenerateApiRepository(),
            DevicePasswordRecoveryApiRepo(),
            MigrateToNewCryptoRepository(),
            TableUpdateFailureMarker(
                io, adapters.groupDBAdapter, adapters.hostDBAdapter, adapters.sshConfigDBAdapter,
                adapters.telnetConfigDBAdapter, adapters.identityDBAdapter, adapters.sshKeyDBAdapter,
                adapters.sshCertificateDBAdapter, adapters.proxyDBAdapter, adapters.snippetPackageDBAdapter,
                adapters.snippetDBAdapter, adapters.pfRulesDBAdapter, adapters.tagDBAdapter, adapters.knownHostsDBAdapter,
            ),
            SyncServiceWatchRepository(ServiceLocator.syncServiceHelper),
            CountdownTimer(io),
            InAppNotificationsCacheRepository(),
            TeamKeyManager(),
            Logger,
            TeamInfoRepository(storage),
        )
        // An intent without the extra passes 0 as the notification id.
        intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0).let { interactor.setNotificationId(it) }
        // This gets its own CountdownTimer instance, separate from the interactor's, so the resend
        // countdown runs on its own.
        codePresenter = CodeResendPresenter(this, NewCryptoCodeRepo(), CountdownTimer(io))

        password = EditText(this).apply {
            setHint(R.string.new_crypto_password_hint)
            // Combining the text class with the password variation masks the typed characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        newPassword = EditText(this).apply {
            setHint(R.string.new_crypto_new_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        message = TextView(this)
        migrateButton = Button(this).apply {
            setText(R.string.new_crypto_migrate)
            setOnClickListener { migrate() }
        }
        codeButton = Button(this).apply {
            setText(R.string.new_crypto_send_code)
            // The presenter reports progress and the resend countdown through the ResendCallback
            // methods near the end of the class.
            setOnClickListener { lifecycleScope.launch { codePresenter.requestCodeAndNotify(lifecycleScope) } }
        }
        newPasswordButton = Button(this).apply {
            setText(R.string.new_crypto_set_new_password)
            setOnClickListener { setNewPassword() }
        }
        staleDevices = TextView(this).apply { setText(R.string.new_crypto_checking) }
        // The check runs first (the key set, a sync, the devices still to update): the moves wait for it.
        migrateButton.isEnabled = false
        newPasswordButton.isEnabled = false
        val settings = storage.insensitiveKeyValueRepository
        val check = MigrationCheckInteractor(
            this, StaleSyncRepository(ServiceLocator.syncApiClientFactory, io), TeamOwnerFlag(settings), EncryptionSchemaRepository(settings),
            SyncServiceWatchRepository(ServiceLocator.syncServiceHelper), EncryptedKeySetRepository(ServiceLocator.syncApiClientFactory, io),
            KeyPassphraseStore(TermiusStorage.getKeyStorage(), CryptoSystem.CryptoSystemFactory()),
        )
        // The views the check writes to are created above, so a callback that arrives before
        // setContentView still finds them.
        lifecycleScope.launch { check.start() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Converts 16 dp into pixels; at density 2.0 the padding is 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(this@NewCryptoActivity).apply { setText(R.string.new_crypto_title) })
            addView(staleDevices)
            addView(password)
            addView(migrateButton)
            addView(TextView(this@NewCryptoActivity).apply { setText(R.string.new_crypto_forgot_password) })
            addView(codeButton)
            addView(newPassword)
            addView(newPasswordButton)
            addView(message)
        })
    }

    /** The key manager takes a password as the hex of its bytes. */
    private fun hex(text: String): ByteArray =
        text.toByteArray(Charsets.UTF_8).joinToString("") { "%02x".format(it) }.toByteArray(Charsets.US_ASCII)

    private fun migrate() {
        val entered = password.text.toString()
        // Only an empty field is refused, so a password of spaces goes through as typed. Returning
        // here skips setBusy, which leaves the buttons enabled.
        if (entered.isEmpty()) return message.setText(R.string.new_crypto_password_empty)
        // setBusy runs before the launch, so the disabled buttons ignore further taps while this
        // run is in flight.
        setBusy(true)
        // The password is hex-encoded first, so "ab" becomes the ASCII bytes of "6162".
        lifecycleScope.launch { interactor.migrateWithOldPassword(hex(entered), lifecycleScope) }
    }

    private fun setNewPassword() {
        val entered = newPassword.text.toString()
        if (entered.isEmpty()) return message.setText(R.string.new_crypto_password_empty)
        setBusy(true)
        // The new password goes both as typed and hex-encoded, the two forms the interactor's
        // change takes.
        lifecycleScope.launch { interactor.changeWithNewPassword(entered, hex(entered), lifecycleScope) }
    }

    /**
     * Disables both move buttons while busy. Clearing busy leaves the message untouched, which
     * show() relies on to keep its text.
     */
    private fun setBusy(busy: Boolean) {
        migrateButton.isEnabled = !busy
        newPasswordButton.isEnabled = !busy
        if (busy) message.setText(R.string.new_crypto_in_progress)
    }

    /**
     * Callbacks may arrive off the main thread, so the view work is posted with runOnUiThread.
     * Every error or detail goes through here, so each one also re-enables the buttons for another
     * try.
     */
    private fun show(text: String) = runOnUiThread {
        message.text = text
        setBusy(false)
    }

    private fun showError(id: Int) = show(getString(id))

    override fun onMigratingEnterPassword() = runOnUiThread { setBusy(true) }
    /**
     * An empty message from the interactor is replaced by the generic invalid-password text.
     */
    override fun onMigrationEnterPasswordInvalid(s: String) = show(s.ifEmpty { getString(R.string.new_crypto_invalid_password) })
    override fun onMigrationEnterPasswordThrottlingError(remainingTime: Int?) = throttled(remainingTime)
    override fun onMigrationEnterPasswordNetworkError() = showError(R.string.new_crypto_network_error)
    override fun onMigrationEnterPasswordUnexpectedError() = showError(R.string.new_crypto_migration_unexpected_error)
    override fun onMigratingNewPassword() = runOnUiThread { setBusy(true) }
    override fun onMigrationNewPasswordFailedCodeInvalid() = showError(R.string.new_crypto_code_invalid)
    override fun onMigrationNewPasswordFailedCodeExpired() = showError(R.string.new_crypto_code_expired)
    override fun onMigrationNewPasswordDetailedError(s: String) = show(s)
    override fun onMigrationNewPasswordUnexpectedError() = showError(R.string.new_crypto_migration_unexpected_error)
    override fun onMigrationNewPasswordNetworkError() = showError(R.string.new_crypto_network_error)
    override fun onMigrationNewPasswordThrottlingError(remainingTime: Int?) = throttled(remainingTime)

    /**
     * With a remaining time, the value fills the throttled string's placeholder. With null, only
     * the buttons come back and the in-progress text stays.
     */
    private fun throttled(remainingTime: Int?) {
        if (remainingTime == null) runOnUiThread { setBusy(false) }
        else show(getString(R.string.new_crypto_throttled, remainingTime))
    }

    /**
     * The flag is set before setResult and finish, so it is already on when this screen closes.
     */
    override fun onMigratedSuccessfully() = runOnUiThread {
        storage.setEncryptionEnabled(true)
        message.setText(R.string.new_crypto_done)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Handled exactly like a success: the flag is switched on and the screen returns RESULT_OK.
     */
    override fun onAlreadyMigrated() = runOnUiThread {
        storage.setEncryptionEnabled(true)
        message.setText(R.string.new_crypto_done)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Apart from setBusy(false), this is the only place that enables the move buttons. Each
     * migration-check callback ends here, errors included, so even a failed check lets the user
     * try.
     */
    private fun checked(text: String) = runOnUiThread {
        staleDevices.text = text
        migrateButton.isEnabled = true
        newPasswordButton.isEnabled = true
    }

    /**
     * Each device reads as its name plus its email in parentheses, with any null part dropped. Two
     * devices, one with both and one with a name only, read "A (email), B".
     */
    private fun devicesText(devices: List<StaleDeviceObject>) =
        devices.joinToString(", ") { listOfNotNull(it.name, it.userEmail?.let { email -> "($email)" }).joinToString(" ") }

    override fun onShowDevicesToUpdate(devices: List<StaleDeviceObject>) =
        checked(getString(R.string.new_crypto_devices_to_update, devicesText(devices)))

    /**
     * Members are only counted; their details are not shown.
     */
    override fun onShowDevicesAndMembersToUpdate(devices: List<StaleDeviceObject>, members: List<Any>) =
        checked(getString(R.string.new_crypto_devices_and_members_to_update, devicesText(devices), members.size))

    override fun onCheckingSetupError() = checked(getString(R.string.new_crypto_check_failed))
    override fun onCheckingSetupException() = checked(getString(R.string.new_crypto_check_failed))
    override fun onCheckingSetupNetworkError() = checked(getString(R.string.new_crypto_network_error))

    /**
     * Request failures show in the shared message line, and the code button's state is left to the
     * resend callbacks.
     */
    override fun onRequestCodeNetworkErrorRetryAvailable() = showError(R.string.new_crypto_network_error)
    override fun onRequestCodeErrorRetryAvailable(error: String) = show(error)
    override fun onInfoCodeResendAvailable() = runOnUiThread { codeButton.isEnabled = true }
    /**
     * During the countdown the button stays off and the message line shows the seconds left,
     * overwriting any earlier text there.
     */
    override fun onInfoCodeResendNotYetAvailable(seconds: Int) = runOnUiThread {
        codeButton.isEnabled = false
        message.text = getString(R.string.new_crypto_code_sent, seconds)
    }
    override fun onInfoIsNotAvailable() = runOnUiThread { codeButton.isEnabled = false }
    override fun onCodeSendingProgress() = runOnUiThread { message.setText(R.string.new_crypto_in_progress) }
    /**
     * Left empty, so the message keeps the in-progress text until another callback replaces it.
     */
    override fun onCodeSendingFinished() = Unit
    /**
     * Invalid and expired codes reuse the info handlers, so every resend state maps either to the
     * countdown or to an enabled button.
     */
    override fun onInvalidCodeResendNotYetAvailable(seconds: Int) = onInfoCodeResendNotYetAvailable(seconds)
    override fun onInvalidCodeResendAvailable() = onInfoCodeResendAvailable()
    override fun onExpiredCodeResendAvailable() = onInfoCodeResendAvailable()
    override fun onInvalidCodeResendAvailableByTimer() = onInfoCodeResendAvailable()

    companion object {
        /** The in-app message that asked for the move, dropped from the cached messages once it is done. */
        const val EXTRA_NOTIFICATION_ID = "notification_id"
    }
}
