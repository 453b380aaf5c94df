package app.keys

import android.text.TextUtils
import app.assist.HostLoader
import app.di.KeyValueRepository
import app.groups.HostUtils
import app.keyboard.SessionConnectionListener
import keepalive.KeepAliveSettings
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.arch.KeyExportExecCommand
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.connections.ConnectionType
import java.util.Locale

/**
 * Sends the selected key to a remote host using exec mode (without binding to a host).
 */
class KeyExportManager(
    private val sessionManager: SessionManager,
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val hostDBRepository: HostLoader,
    private val callback: KeyExportCallback,
) {

    /**
     * Reports the progress and the outcome of a key export.
     */
    interface KeyExportCallback {
        fun onExportStarted()
        fun onExportFailed()
        fun onExportSucceeded()
    }

    /**
     * -1 means no export is in flight; the close and verify checks only act on a real connection
     * id.
     */
    private var activeConnectionId: Int = -1

    /**
     * Called when a connection closes; fails the export if it was the active one.
     */
    fun onConnectionClosed(connectionId: Int) {
        // A close for any other connection id is ignored, so an unrelated session ending cannot
        // fail this export.
        if (activeConnectionId != -1 && activeConnectionId == connectionId) {
            activeConnectionId = -1
            callback.onExportFailed()
        }
    }

    /**
     * Checks that the active exec session is still alive and,
     * if it has died, reports a failure.
     */
    fun verifyActiveConnection() {
        // Uses the SessionManager singleton rather than the injected sessionManager to look up the
        // connection.
        if (activeConnectionId != -1
            && SessionManager.getInstance().getActiveConnection(activeConnectionId) == null
        ) {
            activeConnectionId = -1
            callback.onExportFailed()
        }
    }

    /**
     * Exports the public key of the given key to the host:
     * - Resolve the host by hostId; if null -> onExportFailed
     * - Prepare the host: HostUtils.prepareHost(hostDb); setConfig(telnet); useMosh=false
     * - Connection settings with keep-alive and autoreconnect = false
     * - A public key with "\n" / "\r" removed
     * - Connect via SessionManager.connectExecSession; the result arrives in the listener
     *
     * Returns nothing: success and failure come via the callback
     * (onExportStarted/onExportSucceeded/onExportFailed).
     */
    suspend fun exportKey(
        publicKeyPermissions: String,
        publicKeyName: String,
        publicKeyFolderPath: String,
        selectSshKeyDbModel: SshKeyDBModel,
        hostId: Long,
    ) {
        // A missing host fails the export before onExportStarted, so callers may get a failure
        // with no start.
        val hostDb = hostDBRepository.getHostDetails(hostId) ?: run {
            activeConnectionId = -1
            callback.onExportFailed()
            return
        }
        callback.onExportStarted()
        HostUtils.prepareHost(hostDb)
        hostDb.setConfig(ConnectionType.telnet, null)

        // The settings object has keep-alive and auto-reconnect turned off, so a dropped exec
        // session ends the export instead of reconnecting.
        val keyApplyQuery = KeepAliveSettings(insensitiveKeyValueRepository).apply {
            this.isKeepAliveEnabled = false
            this.isAutoReconnect = false
        }

        // Line breaks are stripped only for a key stored in the database (idInDatabase not 0); a
        // key with id 0 is sent with its text unchanged.
        val keyApplyString = if (selectSshKeyDbModel.idInDatabase != 0L) {
            selectSshKeyDbModel.publicKey
                .replace("\n", "")
                .replace("\r", "")
        } else {
            selectSshKeyDbModel.publicKey
        }

        val keyApplyCommand = KeyExportExecCommand(
            publicKeyFolderPath,
            publicKeyPermissions,
            publicKeyName,
            keyApplyString,
            true
        )

        // Mosh is turned off for this host object before connecting, so the key command runs over
        // the plain exec session.
        hostDb.safeSshProperties.isUseMosh = false
        activeConnectionId = sessionManager.connectExecSession(
            hostDb, keyApplyCommand, object : SessionConnectionListener {
                override fun onSessionConnected(session: TerminalSession) {
                    // do not react
                }

                override fun onSessionDisconnected(session: TerminalSession) {
                    // Success needs both a command that ran and response code 0; a disconnect
                    // before execution counts as a failure.
                    if (keyApplyCommand.isExecuted && keyApplyCommand.responseCode == 0) {
                        activeConnectionId = -1
                        callback.onExportSucceeded()
                    } else {
                        activeConnectionId = -1
                        callback.onExportFailed()
                    }
                }

                override fun onSessionConnectFailed(errorCode: Int) {
                    if (!TextUtils.isEmpty(keyApplyCommand.errorMessage)) {
                        // The formatted messages are built and then dropped; either way the
                        // failure path below runs.
                        String.format(
                            Locale.ENGLISH,
                            "Error type=%1\$d; code=%2\$d; message=%3\$s",
                            keyApplyCommand.errorType,
                            keyApplyCommand.errorCode,
                            keyApplyCommand.errorMessage
                        )
                    } else if (keyApplyCommand.responseCode != 0 && !TextUtils.isEmpty(keyApplyCommand.responseMessage)) {
                        String.format(
                            Locale.ENGLISH,
                            "Response code=%1\$d; message=%2\$s",
                            keyApplyCommand.responseCode,
                            keyApplyCommand.responseMessage
                        )
                    }
                    // Every listener outcome resets the active id to -1, so a later close of the
                    // same id does not report a second result.
                    activeConnectionId = -1
                    callback.onExportFailed()
                }
            }, keyApplyQuery
        )
    }

    companion object
}
