/*
 * Fragment logic for editing an SSH key, acting as the link between the screen, its view model and
 * the presenter held in presenterOf. User events reach the presenter by two routes: actions
 * collected from viewModel.composeActions, and callbacks from the bottom sheets this screen shows.
 * In the other direction, helpers called with presenter data update the bound views or the title,
 * or start system intents for saving and sending text. Picked files come back as an
 * ActivityResult, are parsed through sharedSelectionState, and the result is passed to the
 * presenter.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.keychain.AddSshCertificateBottomSheet
import app.keychain.SshKeyExportFragment
import keys.KeyType
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SshKeyEditorScreen : Fragment() {

    /**
     * The when is used as an expression, so it must cover every KeyType constant; adding a
     * constant to KeyType stops compilation until it is placed in one of the two branches.
     */
    private fun updateTitle(keyType: KeyType) {
        val titleId = when (keyType) {
            KeyType.RSA,
            KeyType.DSA,
            KeyType.ECDSA,
            KeyType.ED25519,
            KeyType.RSA4096
            -> R.string.edit_key_title

            KeyType.HYBRID,
            KeyType.RESIDENT
            -> R.string.edit_fido2_key_screen_title
        }

        viewModel.updateScreenTitle(title = getString(titleId))
    }

    private fun exportPublicKey(publicKey: String) {
        // ACTION_CREATE_DOCUMENT asks the user where to write a new file, and CATEGORY_OPENABLE
        // limits the choices to documents that can be opened as a stream.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setTypeAndNormalize("text/plain")
            // Suggested file name only, which the user can change; an argument of "abc" proposes
            // "abc.pub".
            putExtra(Intent.EXTRA_TITLE, "$publicKey.pub")
        }

        // The safe call means nothing is launched, and nothing is reported, when vaultFlowLauncher
        // is null.
        vaultFlowLauncher?.launch(intent)
    }

    private fun emailKey(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // createChooser shows the app picker every time, even when the user has set a default app
        // for ACTION_SEND.
        startActivity(Intent.createChooser(intent, "Email:"))
    }

    private fun expirationTime(timeStamp: Long?) {
        timeStamp?.let {
            // Locale.ENGLISH keeps the month abbreviation in English whatever the device language
            // is.
            val sdf = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
            // The timestamp is given in seconds
            val dateString = sdf.format(Date(it * 1000))
            viewBinding.certificateItemTime.text = "Exp: $dateString"
        }

        // A null timestamp hides the row but leaves its earlier text in place.
        viewBinding.certificateItemTime.visibility =
            if (timeStamp != null) View.VISIBLE else View.GONE
    }

    private fun privateKeyTime(text: String?) {
        // TextUtils.isEmpty is true for both null and "", so either value hides the row.
        if (!TextUtils.isEmpty(text)) {
            viewBinding.privateKeyItemTime.text = text
            if (viewBinding.privateKeyItemTime.visibility != View.VISIBLE) {
                viewBinding.privateKeyItemTime.visibility = View.VISIBLE
            }
        } else {
            viewBinding.privateKeyItemTime.visibility = View.GONE
        }
    }

    private suspend fun importKeyFromUri(activityResult: ActivityResult) {
        val uri: Uri? = activityResult.data?.data

        // A cancelled picker or a result with no URI is ignored.
        if (activityResult.resultCode == Activity.RESULT_OK && uri != null) {
            // Takes the certificate path; when importCertificate returns null, the presenter is
            // not called.
            sharedSelectionState.importCertificate(uri, requireContext())?.let {
                presenterOf.onKeyDataImported(it)
            }
        }
    }

    private suspend fun importKeyFromUriAlt(activityResult: ActivityResult) {
        val uri: Uri? = activityResult.data?.data

        if (activityResult.resultCode == Activity.RESULT_OK && uri != null) {
            // Same flow as importKeyFromUri, except that the picked file is read with importKey
            // instead of importCertificate.
            sharedSelectionState.importKey(uri, requireContext())?.let {
                presenterOf.onKeyDataImported(it)
            }
        }
    }

    /**
     * Overrides the method without calling super, so the event is not filled in with the default
     * details of the host view.
     */
    class EmptyAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            //Leave empty on purpose
        }
    }

    private fun shareKey(isShared: Boolean, keyId: VaultKeyId, modelId: String) {
        // The listener is attached just after show; the callbacks only fire later, when the user
        // taps an option.
        val sharingBottomSheet = SshKeyExportFragment(isShared, modelId, keyId)
        sharingBottomSheet.show(parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        sharingBottomSheet.setActionListener(object : SshKeyExportFragment.ActionListener {
            override fun onShare() {
                // Each callback dismisses the sheet first, so it is already closing when the
                // presenter reacts to the choice.
                sharingBottomSheet.dismiss()
                presenterOf.onShareClicked()
            }

            override fun onCopy() {
                sharingBottomSheet.dismiss()
                presenterOf.onCopyClicked()
            }

            override fun onSave() {
                sharingBottomSheet.dismiss()
                presenterOf.onSaveClicked()
            }

            override fun onAttach() {
                sharingBottomSheet.dismiss()
                presenterOf.onAttachClicked()
            }

            override fun onExport() {
                sharingBottomSheet.dismiss()
                presenterOf.onExportClicked()
            }
        })
    }

    /**
     * Keeps both the dialog and the screen so that either button closes the sheet and then reports
     * the choice to presenterOf.
     */
    class KeyOptionsDialogListener(
        private val dialog: AddSshCertificateBottomSheet,
        private val sshKeyEditorScreen: SshKeyEditorScreen
    ) : AddSshCertificateBottomSheet.ConfirmationDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
            sshKeyEditorScreen.presenterOf.onCertificateDialogConfirmed()
        }

        override fun onCancel() {
            dialog.dismiss()
            sshKeyEditorScreen.presenterOf.onCertificateDialogCancelled()
        }
    }

    private suspend fun composeActions() {
        // collect suspends the calling coroutine for as long as the flow keeps running and passes
        // each action to emit in turn.
        viewModel.composeActions.collect(ComposeActionCollector(this))
    }

    class ComposeActionCollector(
        private val sshKeyEditorScreen: SshKeyEditorScreen
    ) : FlowCollector<ComposeAction> {
        /**
         * Forwards each action to the presenter method of the same name; actions that carry data
         * pass their Boolean field along.
         */
        override suspend fun emit(value: ComposeAction) {
            when (value) {
                ComposeAction.AddCertificateClicked -> sshKeyEditorScreen.presenterOf.onAddCertificateClicked()

                ComposeAction.AttachClicked -> sshKeyEditorScreen.presenterOf.onAttachClicked()

                ComposeAction.CopyClicked -> sshKeyEditorScreen.presenterOf.onCopyClicked()

                ComposeAction.ExportClicked -> sshKeyEditorScreen.presenterOf.onExportClicked()

                ComposeAction.ImportKeyClicked -> sshKeyEditorScreen.presenterOf.onImportKeyClicked()

                ComposeAction.DeleteKeyClicked -> sshKeyEditorScreen.presenterOf.onDeleteKeyClicked()

                ComposeAction.SaveClicked -> sshKeyEditorScreen.presenterOf.onSaveClicked()

                ComposeAction.RemoveCertificateClicked -> sshKeyEditorScreen.presenterOf.onRemoveCertificateClicked()

                ComposeAction.ShareClicked -> sshKeyEditorScreen.presenterOf.onShareClicked()

                is ComposeAction.DoneClicked -> sshKeyEditorScreen.presenterOf.onDoneClicked()

                is ComposeAction.CertificateInfoChanged -> sshKeyEditorScreen.presenterOf.onCertificateInfoChanged(value.showCertificateInfo)

                is ComposeAction.CertificateInfoClicked -> sshKeyEditorScreen.presenterOf.onCertificateInfoClicked(value.showCertificateInfo)

                is ComposeAction.PrivateKeyVisibilityChanged -> sshKeyEditorScreen.presenterOf.onPrivateKeyVisibilityChanged(value.showEncryptedPrivateKey)
            }
        }
    }
}
