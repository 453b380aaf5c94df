package app.vault

import app.vaults.ui.VaultKeyService
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Guard for editing entity that uses vault key.
 *
 * Callbacks:
 *
 * - [VaultKeyCallback.adjustUIToLockEditing] - The vault key cannot be used.
 * - [VaultKeyCallback.onKeyExists] - Editing can continue.
 */
class VaultKeyEditGuard {

    interface VaultKeyCallback {
        /**
         * Indicates that editing can continue.
         */
        fun onKeyExists()

        /**
         * Lock editing because the vault key cannot be used.
         */
        fun adjustUIToLockEditing(showKeyLockedMessage: Boolean = false)
    }

    /**
     * SupervisorJob keeps one failed check from cancelling the other checks launched on this
     * scope.
     */
    private val job = SupervisorJob()
    /**
     * Callbacks run on the main dispatcher, so they may update the UI directly; the job is never
     * cancelled here, so launched checks outlive the caller.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Check and lock editing if key is missing.
     */
    fun lockEditingIfKeyMissing(
        vaultKeyId: VaultKeyId,
        callback: VaultKeyCallback
    ) {
        // Only calls back when the key cannot be used, and then without the locked message;
        // nothing is reported when the key is usable.
        scope.launch {
            val canUseKey = VaultKeyService().canUseVaultKey(vaultKeyId)

            if (!canUseKey) {
                callback.adjustUIToLockEditing()
            }
        }
    }

    /**
     * Check and lock editing if key is missing.
     *
     * Otherwise, notify callback that key exists.
     */
    fun notifyKeyExists(
        vaultKeyId: VaultKeyId,
        callback: VaultKeyCallback
    ) {
        scope.launch {
            val canUseKey = VaultKeyService().canUseVaultKey(vaultKeyId)

            if (canUseKey) {
                callback.onKeyExists()
            } else {
                callback.adjustUIToLockEditing(showKeyLockedMessage = true)
            }
        }
    }

    /**
     * Lock editing if key is missing and [lockEditingAnyway] is true.
     *
     * Otherwise, notify callback that key exists.
     */
    fun checkKeyWithFallback(
        vaultKeyId: VaultKeyId,
        callback: VaultKeyCallback,
        lockEditingAnyway: Boolean
    ) {
        scope.launch {
            val canUseKey = VaultKeyService().canUseVaultKey(vaultKeyId)

            // A missing key still reports onKeyExists unless lockEditingAnyway is true, so callers
            // opt in to locking.
            if (!canUseKey && lockEditingAnyway) {
                callback.adjustUIToLockEditing(showKeyLockedMessage = true)
            } else {
                callback.onKeyExists()
            }
        }
    }
}
