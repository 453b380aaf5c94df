/*
 * Hosts the form for editing a biometric SSH key's label and certificate, driven by two presenters
 * and a screen model shared with the top bar. Moxy builds an edit presenter from the fragment
 * arguments. That presenter pushes key details and certificate state back through the
 * BiometricKeyEditorView callbacks, which write into the inflated form and do nothing once the
 * view is destroyed. Typing in the label field forwards the text to that presenter and toggles the
 * top bar's save state, a SaveClicked from the screen model triggers the certificate save, and a
 * stored key closes the editor. Separately, compose actions from the fragment-scoped view model
 * are dispatched to the other presenter through a nested collector.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.databinding.BiometricKeyEditorScreenBinding
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel.BiometricKeyEditorScreenComposeAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.keychain.AddSshCertificateBottomSheet
import app.keychain.KeyFileImporter
import app.keychain.SshKeyExportFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.EditBiometricSshKeyBinding
import com.server.auditor.ssh.client.contracts.views.biometrickeys.BiometricKeyEditorView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.presenters.biometrickeys.EditBiometricSshKeyPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class BiometricKeyEditorScreen : MvpAppCompatFragment(), BiometricKeyEditorView {

    /**
     * Evaluated only when called, so the null check happens when the presenter is created; a
     * fragment started without arguments fails there with an IllegalStateException naming the
     * fragment.
     */
    private val fragmentArgumentsProvider: () -> Bundle = {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private lateinit var presenter: BiometricKeyEditorScreenPresenter
    private lateinit var binding: BiometricKeyEditorScreenBinding
    private lateinit var keyFileImporter: KeyFileImporter
    /**
     * Fragment-scoped model: its composeActions feed ComposeActionCollector, and it backs
     * screenViewModel whenever getInstance returns null, so save state and close requests reach
     * whichever model exists.
     */
    private val viewModel: BiometricKeyEditorScreenViewModel by viewModels()

    /** The form's own presenter: the label and the certificate, and saving them. */
    private val editPresenter by moxyPresenter {
        // Args are parsed from the bundle on first access, and a missing funnelId becomes an empty
        // string rather than null.
        val args = BiometricKeyEditorScreenArgs.fromBundle(fragmentArgumentsProvider())
        EditBiometricSshKeyPresenter(args.editKeyData, false, args.funnelId.orEmpty())
    }
    private var editBinding: EditBiometricSshKeyBinding? = null
    /**
     * Label last loaded from or stored through the presenter; it is null until showKeyDetails
     * runs, and while it is null the save button stays disabled whatever is typed.
     */
    private var savedLabel: String? = null

    /** The editor's compose screen's model (its top bar's save and close), shared with this form. */
    private val screenViewModel: BiometricKeyEditorScreenViewModel
        get() = BiometricKeyEditorScreenViewModel.getInstance() ?: viewModel
    private var exportKeyLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started; each result is handed to importKeyResult inside lifecycleScope because that
        // function suspends.
        exportKeyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                lifecycleScope.launch { importKeyResult(result = activityResult) }
            }

        // Collection starts here rather than in onViewCreated, so it follows the fragment's
        // lifecycle instead of each view instance.
        showScreenComposeActions()
    }

    private fun showScreenComposeActions() {
        lifecycleScope.launch {
            // The inner launch is a child of the outer coroutine and suspends in collect until the
            // flow completes or lifecycleScope is cancelled.
            launch { collectComposeActions() }
        }
    }

    private suspend fun showShareSshKeySheet(hasCertificate: Boolean, keyName: String, keyId: VaultKeyId) {
        // The listener is assigned after show(); each callback dismisses the sheet first and then
        // forwards to a presenter call.
        val sheet = SshKeyExportFragment(hasCertificate, keyName, keyId)
        sheet.show(parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        sheet.actionListener = object : SshKeyExportFragment.ActionListener {
            override fun onCopy() {
                sheet.dismiss()
                presenter.onCopySshKeyOrCertificate()
            }

            override fun onShare() {
                sheet.dismiss()
                presenter.onShareCertificate()
            }

            override fun onExport() {
                sheet.dismiss()
                presenter.onDeleteCertificate()
            }

            override fun onSave() {
                sheet.dismiss()
                presenter.onSaveSshCertificateInFile()
            }

            override fun onAttach() {
                sheet.dismiss()
                presenter.onShareSshKeyByCertificate()
            }
        }
    }

    /**
     * Builds a listener that dismisses the given sheet and then routes its primary or secondary
     * button to the matching presenter call.
     */
    private fun createAddCertificateSheetListener(sheet: AddSshCertificateBottomSheet) =
        object : AddSshCertificateBottomSheet.ActionListener {
            override fun onPrimaryAction() {
                sheet.dismiss()
                presenter.onCertificateSheetPrimaryAction()
            }

            override fun onSecondaryAction() {
                sheet.dismiss()
                presenter.onCertificateSheetSecondaryAction()
            }
        }

    private suspend fun importKeyResult(result: ActivityResult) {
        // A cancelled or failed picker returns without touching the presenter.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // A result with no Intent or no data URI is ignored as well.
        val uri = result.data?.data ?: return
        // The importer reads the URI with the fragment's context; a null result is dropped and the
        // presenter is not called.
        val editKeyData: EditKeyData? = keyFileImporter.importKey(uri, requireContext())
        if (editKeyData != null) {
            presenter.onKeyImported(editKeyData)
        }
    }

    private suspend fun showExpirationTime(expirationTime: Long?) {
        // The value is in seconds, and multiplying by 1000 gives the milliseconds Date expects, so
        // 1_700_000_000 becomes 1_700_000_000_000; Locale.ENGLISH keeps month names in English
        // whatever the device language.
        expirationTime?.let { expTimeSeconds ->
            val sdf = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
            binding.certificateItemTime.text =
                "Exp: ${sdf.format(Date(expTimeSeconds * 1000))}"
        }

        // A null time hides the row; the old text is left in place because only the visibility
        // changes.
        binding.certificateItemTime.visibility = if (expirationTime != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private suspend fun exportKeyFile(name: String) {
        val saveFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setTypeAndNormalize("*/*")
            putExtra(Intent.EXTRA_TITLE, "$name.pub")
        }

        // The launcher is null until onCreate registers it, and in that case this call does
        // nothing.
        exportKeyLauncher?.launch(saveFileIntent)
    }

    private suspend fun shareKeyText(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // Wraps the send intent in a chooser so the user picks the receiving app each time.
        val shareIntent = Intent.createChooser(sendIntent, "Email:")
        startActivity(shareIntent)
    }

    private suspend fun collectComposeActions() {
        // Reads viewModel directly, not screenViewModel, so these actions come from this
        // fragment's own model even when a shared instance exists.
        viewModel.composeActions.collect(ComposeActionCollector(screen = this@BiometricKeyEditorScreen))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the form layout is inflated; BiometricKeyEditorScreenBinding is built from its root
        // and its certificate time view, so both bindings point into the same view hierarchy.
        val form = EditBiometricSshKeyBinding.inflate(inflater, container, false)
        editBinding = form
        binding = BiometricKeyEditorScreenBinding(form.root, form.certificateItemTime)
        return form.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if onCreateView stored no form binding.
        val form = editBinding ?: return
        form.keyTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Every edit is pushed to the presenter, including the one caused by setText in
                // showKeyDetails.
                editPresenter.setKeyAlias(s?.toString().orEmpty())
                // Save is enabled only after a label has been loaded and the text differs from it:
                // with savedLabel "prod", typing "prod2" enables it, and deleting back to "prod"
                // disables it again.
                screenViewModel.updateSaveEnabled(savedLabel != null && s?.toString() != savedLabel)
            }
        })
        // The top bar's save stores the label (and the certificate) through the presenter.
        viewLifecycleOwner.lifecycleScope.launch {
            // Scoped to viewLifecycleOwner, so this collector stops with the view and a new one
            // starts with the next view; any action other than SaveClicked is ignored.
            screenViewModel.screenActions.collect { action ->
                if (action == BiometricKeyEditorScreenViewModel.ComposeAction.SaveClicked) {
                    editPresenter.updateCertificateInfo()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding turns every null-guarded view callback below into a no-op until the
        // next onCreateView.
        editBinding = null
        super.onDestroyView()
    }

    override fun showKeyDetails(label: String, publicKey: String, datetime: String?, isBiometricDisabled: Boolean) {
        val form = editBinding ?: return
        // savedLabel is set before setText because setText fires afterTextChanged; with the
        // matching label already stored, that echo leaves save disabled.
        savedLabel = label
        form.keyTitleEdit.setText(label)
        form.sshPublicKeyValue.text = publicKey
        form.sshPublicKeyValueLong.text = publicKey
        form.privateKeyItemTitle.setText(com.server.auditor.ssh.client.R.string.biometric_key_private_key_title)
        form.privateKeyItemTime.text = datetime.orEmpty()
        // The disclaimer is shown only when biometrics are disabled.
        form.disclaimerGroup.visibility = if (isBiometricDisabled) View.VISIBLE else View.GONE
    }

    override fun setCertificateHintVisible(visible: Boolean) {
        editBinding?.addCertificateButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCertificateText(certificate: String) {
        editBinding?.certificateMaterial?.text = certificate
    }

    override fun setEditorEnabled(enabled: Boolean, isBiometricDisabled: Boolean) {
        // Options stay disabled whenever biometrics are disabled: (true, true) gives false, and
        // only (true, false) enables them.
        editBinding?.certificateOptions?.isEnabled = enabled && !isBiometricDisabled
    }

    override fun setCertificateValidity(validBefore: Long?) {
        // showExpirationTime suspends, so it runs in a coroutine; the form check happens when the
        // coroutine runs and skips the update if no form view exists at that point.
        lifecycleScope.launch { if (editBinding != null) showExpirationTime(validBefore) }
    }

    override fun setCertificateInvalid(invalid: Boolean) {
        // An invalid certificate dims the icon to 40% opacity rather than hiding it.
        editBinding?.certificateIcon?.alpha = if (invalid) 0.4f else 1f
    }

    /** The key is stored: the editor closes and the list behind it refreshes. */
    override fun setEditKeyId(id: Int) {
        // The current text becomes the new saved label, so the text watcher sees no difference and
        // save stays off.
        savedLabel = editBinding?.keyTitleEdit?.text?.toString()
        screenViewModel.updateSaveEnabled(false)
        // Close goes through the same screen model call that closeView uses.
        screenViewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.Close)
    }

    override fun setContainsHostGroup(containsHostGroup: Boolean) {
        editBinding?.attachedToPanel?.visibility = if (containsHostGroup) View.VISIBLE else View.GONE
    }

    override fun setEditable(editable: Boolean) {
        editBinding?.keyTitleEdit?.isEnabled = editable
    }

    override fun setVisibilityEnabled(enabled: Boolean) {
        editBinding?.vaultSelector?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Writes into the same view as setCertificateText, so whichever of the two calls comes last is
     * what is shown.
     */
    override fun showPublicKeyInput(input: String) {
        editBinding?.certificateMaterial?.text = input
    }

    override fun closeView() {
        screenViewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.Close)
    }

    /**
     * Save visibility is expressed as the screen model's save-enabled flag.
     */
    override fun showSaveButton() = screenViewModel.updateSaveEnabled(true)
    override fun hideSaveButton() = screenViewModel.updateSaveEnabled(false)
    /**
     * The remaining view callbacks are accepted and ignored by this screen.
     */
    override fun showLoadingIndicator() = Unit
    override fun hideLoadingIndicator() = Unit
    override fun setProgressVisible(visible: Boolean) = Unit
    override fun showLocalDetails() = Unit
    override fun showRemoteDetails() = Unit
    override fun hideDetails() = Unit
    override fun openFileChooser() = Unit
    override fun showDeleteDialog() = Unit
    override fun showErrorMessage() = Unit
    override fun showHostGroups(hostGroupItems: ArrayList<Any>) = Unit
    override fun showKeyInfo(label: String, publicKey: String) = Unit
    override fun showPublicKeyView(label: String, publicKey: String) = Unit
    override fun setCertificateTemplateVisible(visible: Boolean) = Unit
    override fun openKeyGenerator(isReadOnly: Boolean, label: String, vaultKeyId: VaultKeyId) = Unit
    override fun showSshKeyModel(sshKey: SshKeyDBModel) = Unit
    override fun showBiometricPrompt() = Unit

    /**
     * Turns the fragment-scoped model's compose actions into presenter calls, reading the screen's
     * presenter anew for each action as it arrives.
     */
    private class ComposeActionCollector(
        private val screen: BiometricKeyEditorScreen
    ) : FlowCollector<BiometricKeyEditorScreenComposeAction> {

        override suspend fun emit(value: BiometricKeyEditorScreenComposeAction) {
            handleAction(action = value)
        }

        private suspend fun handleAction(action: BiometricKeyEditorScreenComposeAction) {
            when (action) {
                BiometricKeyEditorScreenComposeAction.ShowExportOptions -> {
                    // Nothing to do for this action.
                }

                is BiometricKeyEditorScreenComposeAction.ImportCertificate -> {
                    // The action carries its own fragment, which is passed on to the presenter.
                    screen.presenter.onImportCertificate(fragment = action.fragment)
                }

                BiometricKeyEditorScreenComposeAction.ShowImportOptions -> {
                    screen.presenter.onShowImportOptions()
                }

                is BiometricKeyEditorScreenComposeAction.CopyPublicKey -> {
                    // The key text comes from the action itself, not from the form.
                    screen.presenter.onCopyPublicKey(text = action.key)
                }

                BiometricKeyEditorScreenComposeAction.GeneratePubToken -> {
                    screen.presenter.onGeneratePubToken()
                }

                BiometricKeyEditorScreenComposeAction.ShareSshKeyByKey -> {
                    screen.presenter.onShareSshKeyByKey()
                }

                BiometricKeyEditorScreenComposeAction.ShareSshKeyByCertificate -> {
                    screen.presenter.onShareSshKeyByCertificate()
                }

                BiometricKeyEditorScreenComposeAction.CopySshKeyOrCertificate -> {
                    screen.presenter.onCopySshKeyOrCertificate()
                }

                BiometricKeyEditorScreenComposeAction.SaveSshCertificationInFile -> {
                    screen.presenter.onSaveSshCertificateInFile()
                }

                BiometricKeyEditorScreenComposeAction.ShareCertificate -> {
                    screen.presenter.onShareCertificate()
                }

                BiometricKeyEditorScreenComposeAction.DeleteCertificate -> {
                    screen.presenter.onDeleteCertificate()
                }
            }
        }
    }

    /**
     * Clips a view to an oval inscribed in its measured size, so a square view becomes a circle; a
     * view that has not been measured yet gives a zero-size oval.
     */
    private class OvalOutlineProvider : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(Rect(0, 0, view.measuredWidth, view.measuredHeight));
        }
    }
}
