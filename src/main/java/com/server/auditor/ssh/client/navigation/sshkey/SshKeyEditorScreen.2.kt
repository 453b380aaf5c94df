/*
 * Acts as the passive view of an MVP pair: SshKeyEditorPresenter decides what the SSH key editor
 * shows and calls the SshKeyEditorView methods here, which update the EditSshKeyBinding widgets or
 * pass state on to the shared SshKeyEditorScreenViewModel. User input goes the other way. Click
 * listeners, popup menus and text watchers report to the presenter, and file pickers started
 * through activity-result launchers hand their chosen Uri back to it. Screen-level outcomes such
 * as close, saved, open certificate and export leave through viewModel.sendFragmentAction. Actions
 * published on the view model's screenActions flow are collected in onCreate and passed back into
 * the presenter. The binding is usable only between onCreateView and onDestroyView, and the
 * view-model singleton must already exist when viewModel is first read.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeTransform
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.sshkey.SshKeyEditorView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.setupPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.presenters.sshkey.SshKeyEditorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import recycler.RecyclerDecorator
import dialogs.DialogBuilderWrapper
import app.keyboard.KeyboardUtils
import app.keychain.ContainerListAdapter
import app.keychain.KeyFileImporter
import keys.KeyType
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import uithread.launchOnUiThread
import di.runOnUiThread
import vaultflow.VaultFlowData
import vaultflow.HostSelectorItem
import vaultflow.EntryType
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import app.binding.EditSshKeyBinding
import app.helpers.SnackbarHelper
import viewutils.applyRippleBackground
import viewutils.setCornerRadius
import java.util.Locale

/**
 * Besides the editor view contract, the fragment acts as the click listener for the
 * attached-containers list and as the callback for both the inline vault selector and the vault
 * selector bottom sheet, so vault choices from either one end up in handleVaultFlow.
 */
class SshKeyEditorScreen : MvpAppCompatFragment(), SshKeyEditorView, ContainerPickerListener,
    VaultSelectorView.VaultSelectionListener, VaultSelectorCallback {
    companion object

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView;
     * the binding getter throws IllegalStateException outside that window, so a view method called
     * while there is no view fails instead of touching stale widgets.
     */
    private var _binding: EditSshKeyBinding? = null
    private val binding get() = _binding ?: throw IllegalStateException()
    /**
     * Resolved lazily from a process-wide singleton rather than from ViewModelProvider. The first
     * read throws if the instance was never created, and on tablets onAttach already reads
     * uniqueId from it, so the singleton must exist before the fragment attaches.
     */
    private val viewModel: SshKeyEditorScreenViewModel by lazy { createViewModel() }
    private val navArgs: SshKeyEditorScreenArgs by navArgs()
    /**
     * Created through createPresenter, so the presenter is built from the navigation arguments and
     * the raw fragment arguments on first access.
     */
    private val presenter by moxyPresenter { createPresenter() }
    /**
     * Starts with an empty list that setAttachedContainers fills in place. The trailing lambda
     * reports every change of the attached list to the presenter.
     */
    private val vaultListAdapter = ContainerListAdapter(ArrayList(), this) {
        presenter.onAttachedListChanged()
    }
    /**
     * Assigned in onCreate. Every launch uses ?., so a picker requested before onCreate silently
     * does nothing instead of throwing.
     */
    private var importSshKeyLauncher: ActivityResultLauncher<Intent>? = null
    private var importCertificateLauncher: ActivityResultLauncher<Intent>? = null
    private var chooseFileForSaveLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the most recently shown bottom sheet so that dismissVaultSelector and
     * notifyVaultSelectorUpdated reach it. Each showVaultSelector call replaces this reference.
     */
    private var vaultSelectorBottomSheet: VaultSelectorBottomSheet? = null
    private val sharedSelectionState = KeyFileImporter()
    /**
     * Registered in the property initializer, which runs before the fragment is created, as
     * registerForActivityResult requires. Only the result code reaches the presenter; the result
     * Intent is dropped.
     */
    private val vaultFlowLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onVaultFlowResult(result.resultCode)
        }

    /**
     * Gives the presenter the key data and funnel id from the nav args, the key-picker flag and
     * the vault id from the plain argument bundle. Both are read when the presenter is first
     * built.
     */
    private fun createPresenter(): SshKeyEditorPresenter {
        return SshKeyEditorPresenter(
            navArgs.sshKeyData,
            isFromObleZa(),
            getCurrentVaultKeyId(),
            navArgs.funnelId
        )
    }

    /**
     * Returns false both when the fragment has no arguments and when "is_from_key_picker" is
     * absent.
     */
    private fun isFromObleZa(): Boolean {
        return arguments?.getBoolean("is_from_key_picker", false) ?: false
    }

    /**
     * Falls back to VaultKeyId.default when there are no arguments or no "current_vault_key_id"
     * parcelable, so the presenter always receives a vault id.
     */
    private fun getCurrentVaultKeyId(): VaultKeyId {
        return arguments?.let {
            BundleCompat.getParcelable(
                it,
                "current_vault_key_id",
                VaultKeyId::class.java
            )
        } ?: VaultKeyId.default
    }

    /**
     * Throws with a message instead of creating a new instance, so this screen only works inside a
     * host that set up the singleton first.
     */
    private fun createViewModel(): SshKeyEditorScreenViewModel {
        return SshKeyEditorScreenViewModel.getInstance() ?: throw IllegalStateException(
            "View model is " +
                    "not initialized"
        )
    }

    /**
     * Loads the monospaced font used for public key and certificate text. A new lookup runs on
     * every reveal or conceal call.
     */
    private fun createPassphraseTypeface(): Typeface? {
        return ResourcesCompat.getFont(requireContext(), R.font.ibm_plex_mono_regular)
    }

    /**
     * The binding is dropped after super so later view calls fail fast through the binding getter
     * instead of holding on to the destroyed view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // the collector when it drops below. Screen actions are therefore handed to the presenter
        // only while the screen is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenActions.collect { action ->
                    presenter.onScreenAction(action)
                }
            }
        }
        // All three file launchers are registered in onCreate, before the fragment is started, as
        // the Activity Result API requires. Each result is routed to its own handler below.
        importSshKeyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleImportSshKeyResult
        )
        importCertificateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleImportCertificateResult
        )
        chooseFileForSaveLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleChooseFileForSaveResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditSshKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dirty check is registered only in the tablet layout, where an activity-level
        // DirtyCheckViewModel is consulted before this pane is replaced.
        val isTablet =
            SessionManager.getInstance().terminalSessionHelper.isTabletLayout.value
        if (isTablet) {
            // The DirtyCheckViewModel is scoped to the activity and keyed by the editor's
            // uniqueId. The lambda reports unsaved changes whenever the presenter's current key
            // hash differs from the hash it started with.
            ViewModelProvider(requireActivity())
                .get(DirtyCheckViewModel::class.java)
                .registerDirtyCheck(viewModel.uniqueId) { presenter.currentKeyHash() != presenter.initialKeyHash() }
        }
    }

    override fun onDetach() {
        // Unregisters unconditionally, so on phones, where nothing was registered, this is a call
        // with an id that was never added.
        ViewModelProvider(requireActivity())
            .get(DirtyCheckViewModel::class.java)
            .unregisterDirtyCheck(viewModel.uniqueId)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the shared panel helper lay out nestedLayout using the same argument bundle the
        // presenter was built from.
        setupPanelLayout(binding.nestedLayout, arguments)
    }

    override fun updatePublicKeyType(sshKeyType: KeyType) {
        runOnUiThread {
            viewModel.updatePublicKeyType(sshKeyType)
        }
    }

    override fun triggerSave() {
        runOnUiThread {
            presenter.save()
        }
    }

    /**
     * Called once the passphrase is accepted. The validate button gets its completed state, the
     * editable field is hidden, and the read-only field that carries the passphrase menu shows the
     * value.
     */
    override fun showValidatedPassphrase(passphrase: String) {
        runOnUiThread {
            binding.validatePassphraseButton.setCompleteButtonState(false)
            binding.passphraseLayout.isVisible = false
            binding.passphraseReadonlyValue.setText(passphrase)
            binding.passphraseReadonlyLayout.isVisible = true
        }
    }

    override fun revealCertificateMaterial() {
        runOnUiThread {
            // AutoTransition fades and moves views in sequence by default; setting ordering 0
            // (together) runs those parts at once. beginDelayedTransition must come before the
            // constraint change so the change is captured and animated.
            val transition: TransitionSet = AutoTransition().apply { setOrdering(0) }
            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)
            // Cloning copies the panel's current constraints, so applyTo changes only the two
            // visibilities set here and keeps every other constraint in the panel.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.sshCertificatePanel)
            constraintSet.setVisibility(binding.certificateMaterial.id, View.VISIBLE)
            constraintSet.setVisibility(binding.certificateDivider.id, View.VISIBLE)
            constraintSet.applyTo(binding.sshCertificatePanel)
            // Once revealed, the certificate text can be selected and uses the monospaced font.
            // concealCertificateMaterial only hides the views and does not undo these settings.
            binding.certificateMaterial.setTextIsSelectable(true)
            binding.certificateMaterial.typeface = createPassphraseTypeface()
        }
    }

    override fun concealCertificateMaterial() {
        runOnUiThread {
            val set: TransitionSet = AutoTransition()
            set.setOrdering(0)
            TransitionManager.beginDelayedTransition(binding.nestedLayout, set)

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.sshCertificatePanel)
            constraintSet.setVisibility(binding.certificateMaterial.id, View.GONE)
            constraintSet.setVisibility(binding.certificateDivider.id, View.GONE)

            constraintSet.applyTo(binding.sshCertificatePanel)
        }
    }

    /**
     * One of two ways to report a saved key: this one sends KeySaved with a vault key id, while
     * returnSavedKey sends it with the database id.
     */
    override fun returnSavedKeyVaultId(vaultKeyId: VaultKeyId) {
        runOnUiThread {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.FragmentAction.KeySaved(vaultKeyId = vaultKeyId)
            )
        }
    }

    override fun setAddCertificateButtonVisible(isVisible: Boolean) {
        runOnUiThread {
            binding.addCertificateButton.isVisible = isVisible
        }
    }

    override fun selectVault(vaultKeyId: VaultKeyId) {
        runOnUiThread {
            binding.vaultSelector.selectVault(vaultKeyId)
        }
    }

    override fun openOnboarding() {
        runOnUiThread {
            OnboardingActivity.start(requireActivity(), 124)
        }
    }

    override fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem) {
        runOnUiThread {
            // A new sheet is built on every call from the flow data the presenter supplies, with
            // this fragment as its VaultSelectorCallback, and shown on the activity's fragment
            // manager.
            vaultSelectorBottomSheet =
                VaultSelectorBottomSheet(vaultSelectorFlowData, listener = this@SshKeyEditorScreen)
            vaultSelectorBottomSheet?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun dismissVaultSelector() {
        runOnUiThread {
            vaultSelectorBottomSheet?.dismiss()
        }
    }

    override fun setKeyName(keyName: String) {
        runOnUiThread {
            binding.editForTitleOfPublicKey.setText(keyName)
        }
    }

    override fun close() {
        runOnUiThread {
            viewModel.sendFragmentAction(SshKeyEditorScreenViewModel.FragmentAction.Close)
        }
    }

    override fun setPrivateKey(privateKey: String) {
        runOnUiThread {
            binding.privateKeyMaterial.setText(privateKey)
        }
    }

    override fun setKeyType(type: String) {
        runOnUiThread {
            binding.privateKeyItemTitle.setText(type)
        }
    }

    /**
     * Reveal shows the full-length public key view and hides the short one inside publicKeyLayout,
     * with the same animated ConstraintSet swap used for the other panels.
     */
    override fun revealPublicKey() {
        runOnUiThread {
            val transition: TransitionSet = AutoTransition().apply { setOrdering(0) }
            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.publicKeyLayout)
            constraintSet.setVisibility(binding.sshPublicKeyValueLong.id, View.VISIBLE)
            constraintSet.setVisibility(binding.sshPublicKeyValue.id, View.GONE)
            constraintSet.applyTo(binding.publicKeyLayout)

            // Both views are made selectable and given the monospaced font, even though only the
            // long one is visible after this swap.
            binding.sshPublicKeyValueLong.setTextIsSelectable(true)
            binding.sshPublicKeyValueLong.typeface = createPassphraseTypeface()

            binding.sshPublicKeyValue.setTextIsSelectable(true)
            binding.sshPublicKeyValue.typeface = createPassphraseTypeface()
        }
    }

    /**
     * Conceal brings back the short view as an ellipsized, non-selectable single value and hides
     * the long one.
     */
    override fun concealPublicKey() {
        runOnUiThread {
            val transition: TransitionSet = AutoTransition().apply { setOrdering(0) }
            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.publicKeyLayout)
            constraintSet.setVisibility(binding.sshPublicKeyValueLong.id, View.GONE)
            constraintSet.setVisibility(binding.sshPublicKeyValue.id, View.VISIBLE)
            constraintSet.applyTo(binding.publicKeyLayout)

            binding.sshPublicKeyValue.setTextIsSelectable(false)
            binding.sshPublicKeyValue.ellipsize = TextUtils.TruncateAt.END
            binding.sshPublicKeyValue.typeface = createPassphraseTypeface()
        }
    }

    /**
     * Opens the system create-document picker with the title as the suggested file name. The
     * result comes back through chooseFileForSaveLauncher to handleChooseFileForSaveResult.
     */
    override fun choosePublicKeyExportFile(title: String, publicKey: String) {
        runOnUiThread {
            // The chosen file is passed back to the presenter, which writes the key
            val intent: Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_TITLE, title)
                type = "text/plain"
            }
            chooseFileForSaveLauncher?.launch(intent)
        }
    }

    override fun openSetupTeamVault(
        typedEntityToShareIdentifiers: List<TypedEntityIdentifier>,
        analyticsFunnelId: String
    ) {
        runOnUiThread {
            // Starts the team vault setup flow at its onboarding step with the entities to share.
            // The result code reaches the presenter through vaultFlowLauncher.
            NavigationPopUpWhenLargeActivity.navigate(
                vaultFlowLauncher, requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                    NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                        typedEntityToShareIdentifiers,
                        analyticsFunnelId
                    )
                )
            )
        }
    }

    /**
     * Fills both public key views so a later reveal or conceal only switches visibility. An empty
     * key hides the whole public key row and the export button; for example "" gives isNotEmpty()
     * false, and both views become GONE.
     */
    override fun setPublicKey(publicKey: String) {
        runOnUiThread {
            binding.sshPublicKeyValueLong.text = publicKey
            binding.sshPublicKeyValue.text = publicKey
            binding.publicKeyLayout.isVisible = publicKey.isNotEmpty()
            binding.exportPublicKeyButton.isVisible = publicKey.isNotEmpty()
        }
    }

    override fun chooseCertificateFile() {
        runOnUiThread {
            val title: String = getString(R.string.select_file)
            val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
            val mimeType: String = "*/*".lowercase(Locale.getDefault())
            intent.type = mimeType
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            val chooseIntent: Intent = Intent.createChooser(intent, title)
            importCertificateLauncher?.launch(chooseIntent)
        }
    }

    override fun showPublicKeySaved() {
        runOnUiThread {
            SnackbarHelper
                .makeInfo(
                    requireContext(), binding.root,
                    R.string.public_key_saved_to_file_successfully,
                    BaseTransientBottomBar.LENGTH_SHORT
                )
                .show()
        }
    }

    override fun showPublicKeySaveFailed() {
        runOnUiThread {
            SnackbarHelper
                .makeError(
                    requireContext(), binding.root,
                    R.string.public_key_save_to_file_failed,
                    BaseTransientBottomBar.LENGTH_SHORT
                )
                .show()
        }
    }

    /**
     * Builds the public key popup anchored to its options button. The menu items only call the
     * presenter, which then calls revealPublicKey or concealPublicKey.
     */
    override fun showPublicKeyMenu() {
        runOnUiThread {
            val textPopupMenu: PopupMenu = PopupMenu(
                requireContext(),
                binding.publicKeyOptions,
                Gravity.TOP or Gravity.END
            )
            textPopupMenu.menuInflater.inflate(
                R.menu.keychain_public_key_context_menu,
                textPopupMenu.menu
            )

            // The short value view is visible only in the concealed state set by concealPublicKey,
            // so the reveal item is offered while it is visible and the conceal item otherwise.
            val publicKeyRevealed = binding.sshPublicKeyValue.isVisible
            textPopupMenu.menu.findItem(R.id.reveal).setVisible(publicKeyRevealed)
            textPopupMenu.menu.findItem(R.id.conceal).setVisible(!publicKeyRevealed)

            textPopupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.reveal -> {
                        presenter.onRevealPublicKeyClicked()
                    }

                    R.id.conceal -> {
                        presenter.onConcealPublicKeyClicked()
                    }
                }
                true
            }
            textPopupMenu.show()
        }
    }

    override fun showPrivateKeyMenu() {
        runOnUiThread {
            val textPopupMenu =
                PopupMenu(requireContext(), binding.privateKeyOptions, Gravity.TOP or Gravity.END)
            textPopupMenu.menuInflater.inflate(
                R.menu.keychain_private_key_context_menu,
                textPopupMenu.menu
            )

            // Reveal and conceal are chosen from whether the private key text is currently
            // visible. Replace and delete are always hidden in this menu, leaving reveal or
            // conceal plus copy, which the handler below also handles.
            val privateKeyRevealed = binding.privateKeyMaterial.isVisible
            textPopupMenu.menu.findItem(R.id.reveal).setVisible(!privateKeyRevealed)
            textPopupMenu.menu.findItem(R.id.conceal).setVisible(privateKeyRevealed)
            textPopupMenu.menu.findItem(R.id.replace).setVisible(false)
            textPopupMenu.menu.findItem(R.id.delete).setVisible(false)

            textPopupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.reveal -> {
                        presenter.onRevealPrivateKeyClicked()
                    }

                    R.id.conceal -> {
                        presenter.onConcealPrivateKeyClicked()
                    }

                    R.id.copy -> {
                        presenter.onCopyPrivateKeyClicked()
                    }
                }
                true
            }
            textPopupMenu.show()
        }
    }

    override fun concealPassphrase() {
        runOnUiThread {
            binding.passphraseReadonlyValue.transformationMethod = PasswordTransformationMethod()
        }
    }

    override fun revealPassphrase() {
        runOnUiThread {
            binding.passphraseReadonlyValue.transformationMethod = null
        }
    }

    override fun showIncorrectPassphraseError() {
        runOnUiThread {
            binding.layoutEditPassphrase.error =
                getString(R.string.ssh_key_incorrect_passphrase_error)
            binding.validatePassphraseButton.setDefaultButtonState()
        }
    }

    override fun showPassphraseValidationProgress() {
        runOnUiThread {
            binding.layoutEditPassphrase.error = null
            binding.validatePassphraseButton.setIndeterminateButtonState()
        }
    }

    override fun resetPassphrase() {
        runOnUiThread {
            binding.run {
                passphraseReadonlyLayout.visibility = View.GONE
                passphraseLayout.visibility = View.VISIBLE

                passphraseReadonlyValue.setText("")
                editForPassphrase.setText("")

                validatePassphraseButton.setDefaultButtonState()
                validatePassphraseButton.isClickable = true
            }
        }
    }

    /**
     * The presenter decides whether delete is offered. Reveal or conceal is chosen from the
     * read-only field's current masking.
     */
    override fun showPassphraseMenu(showDeletePassphraseOption: Boolean) {
        runOnUiThread {
            val textPopupMenu: PopupMenu = PopupMenu(
                requireContext(),
                binding.passphraseReadonlyOptions,
                Gravity.TOP or Gravity.END
            )
            textPopupMenu.menuInflater.inflate(
                R.menu.keychain_passphrase_context_menu,
                textPopupMenu.menu
            )

            // A PasswordTransformationMethod on the read-only field means the passphrase is
            // masked, so reveal is offered. After revealPassphrase sets it to null, conceal is
            // offered instead.
            val textPasswordMasked =
                binding.passphraseReadonlyValue.transformationMethod is PasswordTransformationMethod
            textPopupMenu.menu.findItem(R.id.reveal).setVisible(textPasswordMasked)
            textPopupMenu.menu.findItem(R.id.conceal).setVisible(!textPasswordMasked)
            textPopupMenu.menu.findItem(R.id.delete).setVisible(showDeletePassphraseOption)

            textPopupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.reveal -> {
                        presenter.onRevealPassphraseClicked()
                    }

                    R.id.conceal -> {
                        presenter.onConcealPassphraseClicked()
                    }

                    R.id.delete -> {
                        presenter.onDeletePassphraseClicked()
                    }
                }
                true
            }
            textPopupMenu.show()
        }
    }

    /**
     * Reuses the private key menu resource for the certificate. Replace requires both flags in the
     * right state; for example canDelete true with isUpgradeRequired true shows delete but hides
     * replace.
     */
    override fun showCertificateMenu(canDelete: Boolean, isUpgradeRequired: Boolean) {
        runOnUiThread {
            val textPopupMenu = PopupMenu(
                requireContext(),
                binding.certificateOptions,
                Gravity.TOP or Gravity.END
            )
            textPopupMenu.menuInflater.inflate(
                R.menu.keychain_private_key_context_menu,
                textPopupMenu.menu
            )

            // Reveal and conceal follow the current visibility of the certificate text, mirroring
            // revealCertificateMaterial and concealCertificateMaterial.
            val certificateRevealed = binding.certificateMaterial.isVisible
            textPopupMenu.menu.findItem(R.id.reveal).setVisible(!certificateRevealed)
            textPopupMenu.menu.findItem(R.id.conceal).setVisible(certificateRevealed)
            textPopupMenu.menu.findItem(R.id.delete).setVisible(canDelete)
            textPopupMenu.menu.findItem(R.id.replace).setVisible(canDelete && !isUpgradeRequired)

            textPopupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.conceal -> presenter.onConcealCertificateClicked()
                    R.id.copy -> presenter.onCopyCertificateClicked()
                    R.id.delete -> presenter.onDeleteCertificateClicked()
                    R.id.replace -> presenter.onReplaceCertificateClicked()
                    R.id.reveal -> presenter.onRevealCertificateClicked()
                }
                true
            }
            textPopupMenu.show()
        }
    }

    /**
     * Shows or hides the private key text and its divider inside privateKeyItemLayout. The
     * visibility of privateKeyMaterial is what showPrivateKeyMenu later reads to pick reveal or
     * conceal.
     */
    override fun revealPrivateKeyMaterial() {
        runOnUiThread {
            val transition: TransitionSet = AutoTransition().apply { setOrdering(0) }
            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.privateKeyItemLayout)
            constraintSet.setVisibility(binding.privateKeyMaterial.id, View.VISIBLE)
            constraintSet.setVisibility(binding.privateKeyDivider.id, View.VISIBLE)
            constraintSet.applyTo(binding.privateKeyItemLayout)
        }
    }

    override fun concealPrivateKeyMaterial() {
        runOnUiThread {
            val transition: TransitionSet = AutoTransition().apply { setOrdering(0) }
            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)

            val constraintSet: ConstraintSet = ConstraintSet()
            constraintSet.clone(binding.privateKeyItemLayout)
            constraintSet.setVisibility(binding.privateKeyMaterial.id, View.GONE)
            constraintSet.setVisibility(binding.privateKeyDivider.id, View.GONE)
            constraintSet.applyTo(binding.privateKeyItemLayout)
        }
    }

    override fun setCertificate(certificate: String) {
        runOnUiThread {
            binding.certificateMaterial.text = certificate
        }
    }

    override fun showKeyVault(visible: Boolean, title: String, sshKeyVaultKeyId: VaultKeyId) {
        runOnUiThread {
            viewModel.updateKeyVault(visible, title, sshKeyVaultKeyId)
        }
    }

    override fun setSshKeyPanelVisible(visible: Boolean) {
        runOnUiThread {
            binding.sshKeyPanel.isVisible = visible
        }
    }

    override fun setPrivateKeyItemVisible(visible: Boolean) {
        runOnUiThread {
            binding.privateKeyItemLayout.isVisible = visible
        }
    }

    override fun setTitlePlaceholder(placeholder: String) {
        runOnUiThread {
            binding.inputLayoutForTitleOfPublicKey.placeholderText = placeholder
        }
    }

    override fun openCertificate(certificate: String) {
        runOnUiThread {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.FragmentAction.OpenCertificate(certificate)
            )
        }
    }

    /**
     * Writes the same value into the read-only field and the editable field. Setting the editable
     * field also fires its TextWatcher, so the presenter receives this value through
     * onPassphraseChanged.
     */
    override fun setPassphrase(passphrase: String) {
        runOnUiThread {
            binding.passphraseReadonlyValue.setText(passphrase)
            binding.editForPassphrase.setText(passphrase)
        }
    }

    override fun copyPublicKey(publicKey: String) {
        runOnUiThread { copyToClipboard(publicKey, false) }
    }

    /**
     * Public keys are always copied as non-sensitive; only this path can mark the clip as
     * sensitive.
     */
    override fun copyPrivateKey(privateKey: String, isSensitive: Boolean) {
        runOnUiThread { copyToClipboard(privateKey, isSensitive) }
    }

    override fun openSshKey(sshKeyId: Long) {
        runOnUiThread {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.FragmentAction.OpenSshKey(sshKeyId)
            )
        }
    }

    override fun updateSshKeyId(sshKeyId: Long?) {
        runOnUiThread { viewModel.updateSshKeyId(sshKeyId) }
    }

    override fun updateScreenTitle(title: String?) {
        runOnUiThread { viewModel.updateTitle(title) }
    }

    override fun updateMoreButton(isVisible: Boolean) {
        runOnUiThread { viewModel.updateMoreButton(isVisible) }
    }

    override fun updateSaveButton(isEnabled: Boolean) {
        runOnUiThread { viewModel.updateSaveButton(isEnabled) }
    }

    override fun notifyVaultSelectorUpdated() {
        runOnUiThread {
            vaultSelectorBottomSheet?.onVaultsUpdated()
        }
    }

    override fun showPrivateKeyNotAttachedError() {
        runOnUiThread {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.private_key_is_not_attached_error_dialog_title)
                .setMessage(R.string.private_key_is_not_attached_error_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    override fun showConfirmationDialog() {
        runOnUiThread {
            val builder = DialogBuilderWrapper(MaterialAlertDialogBuilder(requireActivity()))
                .withConfirmationContent()
            builder.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                presenter.onConfirmationAccepted()
            }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    override fun showAlternativeConfirmationDialog() {
        runOnUiThread {
            val builder = DialogBuilderWrapper(MaterialAlertDialogBuilder(requireActivity()))
                .withAlternativeConfirmationContent()
            builder.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                presenter.onConfirmationAccepted()
            }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * The upgrade branch installs a click handler on the upgrade icon and greys out the
     * certificate icon, time, label and text with the disabled tint. When isUpgradeVisible is
     * false, this method changes no listeners or colours.
     */
    override fun setCertificatePanel(visible: Boolean, isUpgradeVisible: Boolean) {
        runOnUiThread {
            binding.sshCertificatePanel.isVisible = visible
            binding.certificateUpgradeIcon.isVisible = isUpgradeVisible
            if (isUpgradeVisible) {
                binding.certificateUpgradeIcon.setOnClickListener {
                    presenter.onCertificateUpgradeClicked()
                }
                val color = ContextCompat.getColor(
                    requireContext(),
                    R.color.disabled_certificate_item_tint
                )
                val colorStateList = ColorStateList.valueOf(color)
                binding.certificateIcon.backgroundTintList = colorStateList
                binding.certificateItemTime.setTextColor(color)
                binding.certificateLabelReadonly.setTextColor(color)
                binding.certificateMaterial.setTextColor(color)
            }
        }
    }

    override fun setCurrentVault(vaultId: VaultKeyId) {
        runOnUiThread { this.binding.vaultSelector.showSelectedVault(vaultId) }
    }

    override fun setAddPrivateKeyButtonVisible(isVisible: Boolean) {
        runOnUiThread { this.binding.addPrivateKeyButton.isVisible = isVisible }
    }

    override fun triggerRefresh() {
        runOnUiThread { presenter.refresh() }
    }

    override fun setupVaultSelector(
        isVisible: Boolean,
        vaults: List<*>
    ) {
        runOnUiThread {
            binding.vaultSelector.isVisible = isVisible
            // Only EntryType elements are passed to the selector; for example a list holding one
            // EntryType and one other object binds just the EntryType. Choices in the selector
            // come back through onCurrentVaultChanged.
            binding.vaultSelector.bindVaults(vaults.filterIsInstance<EntryType>(), this@SshKeyEditorScreen)
        }
    }

    override fun setPassphraseLayoutVisible(isVisible: Boolean) {
        runOnUiThread { binding.passphraseLayout.isVisible = isVisible }
    }

    override fun setPublicKeyVisible(isVisible: Boolean) {
        runOnUiThread {
            binding.exportPublicKeyButton.isVisible = isVisible
            binding.publicKeyLayout.isVisible = isVisible
        }
    }

    override fun updateHasPublicKey(hasCertificates: Boolean) {
        runOnUiThread { viewModel.updateHasPublicKey(hasCertificates) }
    }

    /**
     * Picks the icon background from whether a public key was added: the unknown-key background
     * when it was, the regular editor background otherwise.
     */
    override fun setCertificateIconUnknown(isPublicKeyAdded: Boolean) {
        runOnUiThread {
            binding.certificateIcon.background = ContextCompat.getDrawable(
                requireContext(),
                if (isPublicKeyAdded) R.drawable.private_key_editor_unknown_icon_background
                else R.drawable.private_key_editor_icon_background
            )
        }
    }

    /**
     * Expands or collapses the attached-to list while rotating the toggle. ChangeTransform is
     * added to the transition so the rotation animates, and the interpolator eases both ends.
     */
    override fun setAttachedListExpanded(showAttachedTo: Boolean) {
        runOnUiThread {
            val constraintSet = ConstraintSet()
            val transition: TransitionSet = AutoTransition().apply {
                setOrdering(0)
                setInterpolator(AccelerateDecelerateInterpolator())
                addTransition(ChangeTransform())
            }
            // The pivot is moved to the toggle's centre so it turns in place; for a 48-pixel-wide
            // view pivotX is 24. Integer division drops the half, so a width of 25 also gives 12.
            binding.attachedToExpandToggle.pivotX = (binding.attachedToExpandToggle.width / 2).toFloat()
            binding.attachedToExpandToggle.pivotY = (binding.attachedToExpandToggle.height / 2).toFloat()
            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)

            constraintSet.clone(binding.attachedToPanel)
            constraintSet.setVisibility(
                binding.attachedList.id,
                if (!showAttachedTo) View.GONE else View.VISIBLE
            )
            // The rotation is part of the ConstraintSet, so it is animated together with the list
            // visibility: 180 degrees when expanded, 0 when collapsed.
            constraintSet.setRotation(binding.attachedToExpandToggle.id, if (showAttachedTo) 180f else 0f)
            constraintSet.applyTo(binding.attachedToPanel)
        }
    }

    override fun hideKeyboard() {
        runOnUiThread {
            // Only acts when some view in the activity has focus. That view loses focus after the
            // keyboard is hidden.
            requireActivity().currentFocus?.let { view ->
                KeyboardUtils.hideSoftKeyboard(activity, view)
                view.clearFocus()
            }
        }
    }

    /** A vault picked in the form's vault field takes the key on save. */
    override fun onCurrentVaultChanged(isVaultLocked: Boolean, currentVaultKeyId: VaultKeyId) =
        handleVaultFlow(EntryType(currentVaultKeyId, "Select", "default"))

    override fun handleVaultFlow(vaultFlowData: VaultFlowData) {
        // Runs through launchOnUiThread rather than runOnUiThread. Both the bottom sheet and the
        // inline selector reach the presenter through this method.
        launchOnUiThread {
            presenter.onVaultFlowData(vaultFlowData)
        }
    }

    override fun setAttachedToPanelVisible(isVisible: Boolean) {
        runOnUiThread {
            binding.attachedToPanel.isVisible = isVisible
        }
    }

    /**
     * Reports the save with the key's database id, unlike returnSavedKeyVaultId, which sends a
     * vault key id.
     */
    override fun returnSavedKey(sshKeyDBModel: SshKeyDBModel) {
        runOnUiThread {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.FragmentAction.KeySaved(sshKeyDBModel.idInDatabase)
            )
        }
    }

    /**
     * Runs once the presenter knows the permissions. Each helper wires listeners or states on the
     * binding, and canEditUnknownKey controls the private key options, the validate button, the
     * title field and the passphrase field together.
     */
    override fun setupViews(
        canEditUnknownKey: Boolean,
        canAddCertificate: Boolean
    ) {
        runOnUiThread {
            viewModel.updateCanEdit(canEditUnknownKey)
            setupPublicKeyLayoutOptions()
            setupPrivateKeyOptions(canEditUnknownKey)
            setupCertificateOptions()
            updateAddCertificateButton(canAddCertificate)
            bindAddPrivateKeyButton()
            setupPassphraseAccessibility()
            setupPassphraseReadonlyOptions()
            updateValidatePassphraseButton(canEditUnknownKey)
            setupExportPublicKeyButton()
            updatePassphraseEditState(canEditUnknownKey)
            setupAttachedList()
            setupPublicKeyTitleEdit()
            setupPassphraseEditListeners(canEditUnknownKey)
        }
    }

    /**
     * Replaces the adapter's items in place and rebinds everything; an empty list leaves the
     * attached-to list empty.
     */
    override fun setAttachedContainers(containers: List<ContainerItem>) {
        runOnUiThread {
            vaultListAdapter.items.clear()
            vaultListAdapter.items.addAll(containers)
            vaultListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends ExportKey to the host and also opens a share chooser carrying the key text.
     */
    override fun exportKey(key: String) {
        runOnUiThread {
            viewModel.sendFragmentAction(SshKeyEditorScreenViewModel.FragmentAction.ExportKey(key))
            emailKey(key)
        }
    }

    /**
     * Shares the text as text/plain through the system chooser; any app that accepts ACTION_SEND
     * can receive it.
     */
    private fun emailKey(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, "Email:"))
    }

    override fun updatePrivateKeyType(sshKeyType: KeyType) {
        runOnUiThread {
            viewModel.updatePrivateKeyType(sshKeyType)
        }
    }

    override fun onItemClick(position: Int, item: ContainerItem) {
    }

    override fun onItemLongClick(position: Int, point: Point, item: ContainerItem): Boolean = false

    override fun onItemSelect(position: Int, item: ContainerItem): Boolean = false

    override fun onDataChanged() {
    }

    override fun showAddSshKeyBottomSheet() {
        runOnUiThread {
            // waits for AddSshKeyModalActionBottomSheet (the first commit doesn't hold it)
//            val modal = AddSshKeyModalActionBottomSheet(true)
//            modal.show(parentFragmentManager, "AddSshKeyModalActionBottomSheet")
//            // The listener is set after show(); the sheet closes itself before handing the action
//            // to the presenter.
//            modal.setOnActionSelectedListener { action ->
//                modal.dismiss()
//                presenter.onAddSshKeyActionSelected(action)
//            }
        }
    }

    override fun showAddCertificateBottomSheet() {
        runOnUiThread {
            // waits for AddSshCertificateBottomSheet (the first commit doesn't hold it)
//            val modal = AddSshCertificateBottomSheet()
//            modal.show(parentFragmentManager, "AddSshCertificateModalActionBottomSheet")
//            modal.setOnActionSelectedListener { action ->
//                modal.dismiss()
//                presenter.onAddCertificateActionSelected(action)
//            }
        }
    }

    override fun chooseSshKeyFile() {
        runOnUiThread {
            val title = getString(R.string.select_file)
            val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
            val mimeType: String = "*/*".lowercase(Locale.getDefault())
            intent.type = mimeType
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            val chooseIntent: Intent = Intent.createChooser(intent, title)
            importSshKeyLauncher?.launch(chooseIntent)
        }
    }

    /**
     * Cancelled pickers and results without a Uri are ignored; only a RESULT_OK result with a Uri
     * reaches the presenter, which writes the export.
     */
    private fun handleChooseFileForSaveResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                presenter.onFileForSaveChosen(uri)
            }
        }
    }

    /**
     * The presenter call runs in a coroutine on the fragment's lifecycleScope, tied to the
     * fragment's lifecycle. As with the save handler, only RESULT_OK with a Uri is passed on.
     */
    private fun handleImportCertificateResult(result: ActivityResult) {
        lifecycleScope.launch {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri: Uri ->
                    presenter.onCertificateFileChosen(uri)
                }
            }
        }
    }

    /**
     * Same routing as the certificate import, but the chosen file goes to the presenter as an SSH
     * key file.
     */
    private fun handleImportSshKeyResult(result: ActivityResult) {
        lifecycleScope.launch {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri: Uri ->
                    presenter.onSshKeyFileChosen(uri)
                }
            }
        }
    }

    /**
     * Does nothing when the clipboard service is not available. The clip is always plain text.
     */
    private fun copyToClipboard(text: String, isSensitive: Boolean) {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.let {
            val clip = ClipData.newPlainText("", text)
            // EXTRA_IS_SENSITIVE is added to the clip description only when the caller asks for
            // it.
            if (isSensitive) {
                // Keeps the copied key out of clipboard previews
                clip.description.extras = PersistableBundle().apply {
                    putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                }
            }
            it.setPrimaryClip(clip)
        }
    }

    private fun setupCertificateOptions() {
        binding.certificateOptions.applyRippleBackground()
        binding.certificateOptions.setOnClickListener {
            presenter.onCertificateOptionsClicked()
        }
    }

    private fun setupPassphraseReadonlyOptions() {
        binding.passphraseReadonlyOptions.applyRippleBackground()
        binding.passphraseReadonlyOptions.setOnClickListener {
            presenter.onPassphraseOptionsClicked()
        }
    }

    private fun setupPublicKeyLayoutOptions() {
        binding.run {
            // The public key row gets the same corner radius as the add certificate button.
            // Tapping the row and tapping its options button are reported to the presenter
            // separately.
            publicKeyLayout.setCornerRadius(resources.getDimension(R.dimen.materialButtonCornerRadius))
            publicKeyLayout.setOnClickListener {
                presenter.onPublicKeyLayoutClicked()
            }
            publicKeyOptions.applyRippleBackground()
            publicKeyOptions.setOnClickListener {
                presenter.onPublicKeyOptionsClicked()
            }
        }
    }

    private fun setupAttachedList() {
        binding.attachedList.adapter = vaultListAdapter
        binding.attachedList.layoutManager = LinearLayoutManager(requireContext())
        RecyclerDecorator().attach(requireActivity(), binding.attachedList)
        // The click decides between collapse and expand from whether the list is visible now. The
        // presenter then answers through setAttachedListExpanded.
        binding.attachedToPanel.setOnClickListener {
            if (binding.attachedList.isVisible) presenter.onCollapseAttachedToClicked()
            else presenter.onExpandAttachedToClicked()
        }
    }

    /**
     * Tells accessibility services that the passphrase field holds a password, whatever
     * transformation it is showing.
     */
    private fun setupPassphraseAccessibility() {
        binding.editForPassphrase.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isPassword = true
            }
        }
    }

    /**
     * When editing is not allowed the field is disabled and given no input type. The watcher and
     * focus listener are still added in both cases.
     */
    private fun setupPassphraseEditListeners(editable: Boolean) {
        if (!editable) {
            binding.editForPassphrase.isEnabled = false
            // TYPE_NULL also keeps the soft keyboard from opening on the disabled field.
            binding.editForPassphrase.inputType = InputType.TYPE_NULL
        }
        binding.editForPassphrase.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Every change is forwarded, including text set from code by setPassphrase and
            // resetPassphrase, not just typing.
            override fun afterTextChanged(s: Editable?) {
                presenter.onPassphraseChanged(s.toString())
            }
        })
        // The passphrase is shown in plain text only while the field has focus and is masked again
        // as soon as focus leaves.
        binding.editForPassphrase.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                binding.editForPassphrase.transformationMethod = null
            } else {
                binding.editForPassphrase.transformationMethod = PasswordTransformationMethod()
            }
        }
    }

    private fun setupExportPublicKeyButton() {
        binding.exportPublicKeyButton.setOnClickListener {
            presenter.onExportPublicKeyClicked()
        }
    }

    /**
     * Forwards each title change to the presenter. setKeyName also triggers it, because setText
     * runs the watcher.
     */
    private fun setupPublicKeyTitleEdit() {
        binding.editForTitleOfPublicKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty title instead of the string "null".
                presenter.onTitleChanged(s?.toString().orEmpty())
            }
        })
    }

    /**
     * Without edit rights the options button is hidden and gets no listener, so the private key
     * menu cannot be opened.
     */
    private fun setupPrivateKeyOptions(canEdit: Boolean) {
        if (canEdit) {
            binding.privateKeyOptions.applyRippleBackground()
            binding.privateKeyOptions.setOnClickListener {
                presenter.onPrivateKeyOptionsClicked()
            }
        } else {
            binding.privateKeyOptions.isVisible = false
        }
    }

    /**
     * The click passes canAddCertificate to the presenter, which decides what happens. The upgrade
     * icon on the button is shown exactly when canAddCertificate is true.
     */
    private fun updateAddCertificateButton(canAddCertificate: Boolean) {
        binding.addCertificateButton.setOnClickListener {
            presenter.onAddCertificateClicked(canAddCertificate)
        }
        binding.addCertificateUpgradeIcon.isVisible = canAddCertificate
        binding.addCertificateButton.setCornerRadius(resources.getDimension(R.dimen.materialButtonCornerRadius))
    }

    /**
     * The button is only ever hidden here, never made visible again. The click listener is
     * installed even when the button is hidden.
     */
    private fun updateValidatePassphraseButton(showPassphraseEdit: Boolean) {
        binding.run {
            if (!showPassphraseEdit) validatePassphraseButton.isVisible = false
            validatePassphraseButton.setOnClickListener {
                presenter.onValidatePassphraseClicked()
            }
        }
    }

    private fun bindAddPrivateKeyButton() {
        binding.addPrivateKeyButton.setOnClickListener {
            presenter.onAddPrivateKeyClicked()
        }
    }

    /**
     * Without edit rights the key title input is disabled and given no input type. The expanded
     * hint is turned off in every case, so the hint stays in its collapsed position.
     */
    private fun updatePassphraseEditState(editable: Boolean) {
        if (!editable) {
            binding.run {
                inputLayoutForTitleOfPublicKey.isEnabled = false
                editForTitleOfPublicKey.inputType = InputType.TYPE_NULL
            }
        }
        binding.inputLayoutForTitleOfPublicKey.isExpandedHintEnabled = false
    }
}
