/*
 * Drives the screen that creates a biometric-bound SSH key. On first attach and on each resume it
 * reads the strong-biometric status and enables or disables generation. A generate click creates
 * and stores the key off the main thread, then reports the key or a failure to the view. The
 * enrolled and generating flags together decide whether the button is enabled.
 */
package com.server.auditor.ssh.client.presenters.biometrickeys

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.views.biometrickeys.GenerateBiometricKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import moxy.MvpPresenter
import moxy.presenterScope
import org.apache.sshd.common.config.keys.PublicKeyEntry
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.UUID

/**
 * Makes an SSH key whose private half stays in the Android keystore, usable only after a strong
 * biometric check: an ECDSA P-256 pair under a new alias, stored in the personal vault with its
 * OpenSSH public key and the alias. Generating needs an enrolled strong biometric.
 */
class GenerateBiometricKeyPresenter : MvpPresenter<GenerateBiometricKeyView>() {

    private var keyTitle = ""
    /**
     * Set from the latest biometric status read; generating is refused while false.
     */
    private var isEnrolled = false
    /**
     * True from a generate click until its coroutine finishes, so resume checks keep the button
     * disabled meanwhile.
     */
    private var isGenerating = false
    private val funnelId = UUID.randomUUID().toString()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupNoteText()
        checkBiometrics(reportUnsupported = true)
    }

    /** Back from the system settings a biometric may have been enrolled. */
    fun onScreenResumed() = checkBiometrics(reportUnsupported = false)

    /**
     * Resumes pass false, so the unsupported notice can only come from the first attach, for a
     * status that is neither success nor none-enrolled. A none-enrolled status shows the
     * enrollment error and disables the button without that notice.
     */
    private fun checkBiometrics(reportUnsupported: Boolean) {
        val status = BiometricManager.from(TermiusApplication.getAppContext())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        isEnrolled = status == BiometricManager.BIOMETRIC_SUCCESS
        viewState.showNotEnrolledError(status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        if (reportUnsupported && !isEnrolled && status != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            viewState.showBiometricNotSupported()
        }
        viewState.setGenerateEnabled(isEnrolled && !isGenerating)
    }

    fun onKeyTitleChanged(title: CharSequence?) {
        keyTitle = title?.toString().orEmpty()
    }

    fun onDocumentationLinkClicked() = viewState.openNoteLink()

    fun onBackPressed() = viewState.onFinishRequested()

    fun onGenerateKeyClicked() {
        // A click while a generation runs, or any click without enrollment, does nothing.
        if (!isEnrolled || isGenerating) return
        isGenerating = true
        viewState.setGenerateEnabled(false)
        viewState.showKeyGenProgress()
        // Blank titles fall back to the default, so a title of only spaces is stored as Biometric
        // Key.
        val label = keyTitle.trim().ifEmpty { DEFAULT_LABEL }
        presenterScope.launch {
            // Keystore generation and the database insert run on the IO dispatcher; the view calls
            // below run back in the presenter scope.
            val key = withContext(Dispatchers.IO) { generateAndStore(label) }
            isGenerating = false
            viewState.dismissProgress()
            // Uses the current enrollment, which a resume during generation may have changed.
            viewState.setGenerateEnabled(isEnrolled)
            if (key != null) {
                viewState.onKeyGenerated(key, funnelId)
            } else {
                viewState.showCannotAuthenticate()
            }
        }
    }

    /**
     * Returns the stored key with its database id, or null when any step throws or the insert
     * reports -1; failures are only logged.
     */
    private fun generateAndStore(label: String): SshKeyDBModel? = try {
        val alias = "biometric_key_" + UUID.randomUUID()
        // Each key gets a fresh alias and so its own keystore entry. It signs with SHA-256 on
        // P-256, needs user authentication, and becomes unusable once a new biometric is enrolled.
        val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .build()
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, TermiusApplication.KEY_STORE_PROVIDER)
        generator.initialize(spec)
        val pair = generator.generateKeyPair()
        val model = SshKeyDBModel(label, "", "", PublicKeyEntry.toString(pair.public))
        model.biometricAlias = alias
        model.vaultKeyId = VaultKeyId.defaultKeyId()
        val id = RepositoryProvider.getInstance().getSshKeyDBAdapter().add(model)
        if (id == -1L) {
            null
        } else {
            model.idInDatabase = id
            // A full sync starts only after a successful insert.
            RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync()
            model
        }
    } catch (error: Exception) {
        Logger.i(error)
        null
    }

    private companion object {
        const val DEFAULT_LABEL = "Biometric Key"
    }
}
