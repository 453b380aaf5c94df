/*
 * Prompts for an SSH private key's passphrase in a Material dialog, checks the passphrase, and
 * turns the key into a decrypted SshKey off the main thread. show builds the dialog and, on OK,
 * either prompts again or hands the key and passphrase to decryptPrivateKey. decryptPrivateKey
 * runs the libtermius Keygen calls on Dispatchers.Default under the shared SupervisorJob and
 * delivers the key on the main thread. cancel stops that job, so a decryption still in flight
 * gives no result and later decryptions on the same instance never start.
 */
package app.keygen

import android.app.Activity
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivateKeyDecryptor {

    /** Whether the passphrase dialog offers to save the passphrase with the key. */
    private var canSavePassphrase = false

    /**
     * The no-argument form leaves canSavePassphrase false, so the save checkbox stays hidden and
     * savePassphrase is reported as false.
     */
    constructor()

    constructor(canSavePassphrase: Boolean) {
        this.canSavePassphrase = canSavePassphrase
    }

    /** What the passphrase dialog reports: the decrypted key, or that it was cancelled. */
    interface Callback {
        fun onPassphraseEntered(key: SshKey, passphrase: String?, savePassphrase: Boolean)
        fun onCancel()
    }

    /**
     * Asks for the passphrase of [privateKey], decrypts it with the passphrase given and reports
     * the key; a passphrase that does not open the key asks again.
     */
    fun show(activity: Activity, privateKey: String, callback: Callback) {
        val passphraseField = EditText(activity).apply {
            hint = activity.getString(R.string.passphrase_dialog_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val saveBox = CheckBox(activity).apply {
            text = activity.getString(R.string.passphrase_dialog_save)
            visibility = if (canSavePassphrase) android.view.View.VISIBLE else android.view.View.GONE
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(passphraseField)
            addView(saveBox)
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.passphrase_dialog_title)
            .setView(content)
            .setPositiveButton(R.string.ok) { _, _ ->
                val passphrase = passphraseField.text.toString()
                // PuTTY keys skip this check and go straight to decryption; any other key is first
                // tested against the typed passphrase.
                if (!Keygen.checkPrivateKeyIsPuttyKey(privateKey) &&
                    !Keygen.checkPrivateKeyEncryptedWithPassword(privateKey, passphrase)
                ) {
                    // The OK button has already closed this dialog, so a failing passphrase opens
                    // a fresh one with an empty field, repeating until the check passes or the
                    // user cancels.
                    show(activity, privateKey, callback)
                    return@setPositiveButton
                }
                // The save flag is true only when saving is offered and the box is ticked.
                decryptPrivateKey(privateKey, passphrase) { key ->
                    callback.onPassphraseEntered(key, passphrase, canSavePassphrase && saveBox.isChecked)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> callback.onCancel() }
            .setOnCancelListener { callback.onCancel() }
            .show()
    }
    /**
     * Parent of every decryption launched here; as a SupervisorJob it lets one failed decryption
     * leave the others running.
     */
    private val scope = SupervisorJob()

    fun cancel() {
        scope.cancel()
    }

    fun decryptPrivateKey(privateKey: String, passphrase: String, onResult: (SshKey) -> Unit) {
        CoroutineScope(Dispatchers.Default + scope).launch {
            val isPuttyKey = Keygen.checkPrivateKeyIsPuttyKey(privateKey)

            // PuTTY keys are converted by generateSshKeyFromPuttyKey, which is told whether the
            // key is encrypted; other formats go through resetPrivateKeyPassword with the entered
            // passphrase.
            val key = if (isPuttyKey) {
                val isPuttyKeyEncrypted = Keygen.checkPuttyKeyIsEncrypted(privateKey)
                Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, isPuttyKeyEncrypted)
            } else {
                Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
            }

            // Switches back to the main thread so onResult, and the Callback behind it, run on the
            // same thread as the dialog handlers.
            withContext(Dispatchers.Main) {
                onResult.invoke(key!!)
            }
        }
    }
}
