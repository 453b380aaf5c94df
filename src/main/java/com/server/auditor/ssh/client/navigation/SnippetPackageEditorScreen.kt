/*
 * Hosts the screen that edits a snippet package's name and the vault it belongs to, with a Moxy
 * presenter making the decisions and this fragment carrying them out. Most presenter callbacks go
 * through CoroutineHelper before touching the view binding, which exists only between onCreateView
 * and onDestroyView. A shared PackageEditorScreenViewModel passes Back and Save actions in from
 * the compose side and receives unsaved-changes, save-button, back and package-selection updates.
 * Vault choices come from two bottom sheets and an inline selector, while results of the
 * team-vault setup and conflict screens come back through two activity result launchers and go to
 * the presenter.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.SnippetPackageEditorView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.SnippetEditorListener
import com.server.auditor.ssh.client.widget.SnippetVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView.VaultSelectionListener
import databinding.FragmentSnippetPackageEditorBinding
import app.helpers.AccountStateChecks
import app.keyboard.KeyboardUtils
import app.vaults.ui.VaultRepositories
import app.vaults.ui.VaultSelectorHelper
import vaultflow.EntryType
import vaultflow.HostSelectorItem
import di.CoroutineHelper
import dialogs.DialogBuilderWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class SnippetPackageEditorScreen : MvpAppCompatFragment(), SnippetPackageEditorView,
    VaultSelectionListener, VaultSelectorCallback,
    SnippetEditorListener {
    companion object

    private var _binding : FragmentSnippetPackageEditorBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws IllegalStateException, so
     * view work should run only while a view exists.
     */
    private val binding  : FragmentSnippetPackageEditorBinding
        get() = _binding ?: throw IllegalStateException()

    private var vaultSelectorSheet: VaultSelectorBottomSheet? = null
    private var snippetVaultSelectorSheet: SnippetVaultSelectorSheet? = null

    /**
     * Because this is lazy, getInstance is called on first use (onViewCreated or the first compose
     * action), and it throws then if no shared instance exists yet.
     */
    private val viewModel by lazy {
        PackageEditorScreenViewModel.getInstance() ?: throw IllegalStateException(
            "View model is not initialized"
        )
    }

    private val navArgs by navArgs<SnippetPackageEditorScreenArgs>()

    /**
     * The presenter is created once with the package id from the navigation arguments, and
     * confirmVaultFlow is given that same id again later.
     */
    private val presenter by moxyPresenter {
        SnippetPackageEditorPresenter(navArgs.snippetPackageToEditId)
    }

    /**
     * This is registered during field initialization because registerForActivityResult has to be
     * called before the fragment is created. It receives the result of the team-vault setup flow
     * started in openSetupTeamVault.
     */
    private val keyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleVaultResult(it)
    }

    /**
     * This is assigned in onCreate, so the conflict screens can only be launched after onCreate
     * has run. Its results go to handleFlowResult.
     */
    private lateinit var conflictsFlowActivityLauncher : ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value returned by super is ignored, and the inflated binding root is used as the
        // view instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSnippetPackageEditorBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the views be freed while the fragment itself may stay
        // alive, and after this point any use of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same panel layout is applied to both the root and the scroll view, based on the
        // fragment arguments and whether the shared view model reports panel mode.
        PanelLayoutUtils.applyPanelLayout(binding.root, this.arguments, viewModel.isInPanel())
        PanelLayoutUtils.applyPanelLayout(binding.scrollView, this.arguments, viewModel.isInPanel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conflictsFlowActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleFlowResult(it) }

        // repeatOnLifecycle stops collecting when the fragment drops below STARTED and starts
        // again on return, so compose actions are handled only while the screen is visible. Back
        // goes to the presenter, and Save submits whatever text is in the name field at that
        // moment.
        lifecycleScope.launch {
          repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.composeActions.collect {
              when (it) {
                PackageEditorScreenViewModel.ComposeAction.Back -> presenter.onBackPressed()
                PackageEditorScreenViewModel.ComposeAction.Save -> onNameSubmitted()
              }
            }
          }
        }
    }

    /**
     * Each vault change rebuilds the inline selector for the new vault, and the lock state is
     * checked only when the new vault is a team vault.
     */
    override fun onCurrentVaultChanged(isVaultLocked: Boolean, currentVaultKeyId: VaultKeyId) {
        CoroutineHelper.launchInView(this) {
            VaultSelectorHelper.setupVaultSelector(
                binding.vaultSelector,
                currentVaultKeyId,
                this@SnippetPackageEditorScreen
            )
            if (VaultUtils.isTeamVault(currentVaultKeyId)) onVaultAccessChanged(isVaultLocked)
        }
    }

    private fun onVaultAccessChanged(isVaultLocked: Boolean) {
        // When the team vault is unlocked and a switch is required, the repository's current vault
        // is given to the presenter and also selected in the inline selector, so both stay in
        // sync.
        if (!isVaultLocked && AccountStateChecks.isVaultSwitchRequired()) {
            val vaultId = VaultRepositories.getCurrentVaultKeyId()
            presenter.onVaultKeySelected(vaultId)
            setSelectedVault(vaultId)
        }
    }

    override fun enableNameField() {
        CoroutineHelper.launchInView(this) { binding.nameEditText.isEnabled = true }
    }

    override fun disableNameField() {
        CoroutineHelper.launchInView(this) { binding.nameEditText.isEnabled = false }
    }

    override fun setName(label: Editable) {
        CoroutineHelper.launchInView(this) { binding.nameEditText.setText(label) }
    }

    /**
     * setLabel does the same as setName: both write into the single name field.
     */
    override fun setLabel(label: Editable) {
        CoroutineHelper.launchInView(this) { binding.nameEditText.setText(label) }
    }

    override fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem) {
        CoroutineHelper.launchInView(this) {
            // A new sheet is built every time, and the old reference is replaced without being
            // dismissed here. Both sheets are shown under the same fragment tag.
            vaultSelectorSheet = VaultSelectorBottomSheet(
                vaultSelectorFlowData,
                this@SnippetPackageEditorScreen
            )
            vaultSelectorSheet?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun showVaultSelectorForFlow(vaultFlowData: EntryType) {
        CoroutineHelper.launchInLifecycle(this) {
            // The generic vault sheet is closed first, so the snippet sheet does not open on top
            // of it.
            hideVaultSelector()
            snippetVaultSelectorSheet =
                SnippetVaultSelectorSheet(this@SnippetPackageEditorScreen, vaultFlowData, true)
            snippetVaultSelectorSheet?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun hideVaultSelector() {
        CoroutineHelper.launchInView(this) { vaultSelectorSheet?.dismiss() }
    }

    override fun dismissSnippetVaultSheet() {
        CoroutineHelper.launchInView(this) { snippetVaultSelectorSheet?.dismiss() }
    }

    override fun openSetupTeamVault(snippetPackage: SnippetPackageDBModel, analyticsFunnelId: String) {
        CoroutineHelper.launchInView(this) {
            // Starts team-vault onboarding for a single entity, identified by the package's
            // database id and its class. The result comes back through keyLauncher to the
            // presenter.
            NavigationPopUpWhenLargeActivity.navigate(
                keyLauncher,
                requireContext(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                    NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                        listOf(
                            TypedEntityIdentifier(
                                snippetPackage.getIdInDatabase(),
                                snippetPackage.javaClass
                            )
                        ),
                        analyticsFunnelId
                    )
                )
            )
        }
    }

    /**
     * These two updates call the view model directly instead of going through CoroutineHelper, and
     * they do not touch the binding.
     */
    override fun setHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        viewModel.updateHasUnsavedChanges(hasUnsavedChanges)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        viewModel.updateSaveButton(enabled)
    }

    /**
     * Back is sent to the shared view model as an action, and this fragment does not pop itself.
     */
    override fun sendBackAction() {
        CoroutineHelper.launchInView(this) {
            viewModel.sendFragmentAction(PackageEditorScreenViewModel.FragmentAction.Back)
        }
    }

    override fun showOwnerOnlyDialog() {
        CoroutineHelper.launchInView(this) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showPortForwardingConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<out ConflictsArgData>,
        sourceEntitiesArgData: Array<out SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        // The action string tells NavigationRouterActivity to open the port-forwarding conflicts
        // screen, and the builder's values are passed through unchanged. The result comes back
        // through conflictsFlowActivityLauncher.
        CoroutineHelper.launchInLifecycle(this) {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
                action = "showPFConflictsScreen"
                putExtras(
                    PortForwardingConflictArgs.Builder(
                        "editor_screen",
                        vaultWizardId,
                        -1,
                        "No conflicts",
                        targetVaultKeyId,
                        credentialsMode,
                        sourceEntitiesArgData,
                        conflictsArgData
                    ).build().toBundle()
                )
            }
            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    override fun showOrdinaryConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<out ConflictsArgData>,
        sourceEntitiesArgData: Array<out SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        // This mirrors the port-forwarding case but uses a different action string and a builder
        // that takes no message text.
        CoroutineHelper.launchInLifecycle(this) {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
                action = "showOrdinaryConflictsScreen"
                putExtras(
                    OrdinaryConflictsScreenArgs.Builder(
                        "editor_screen",
                        vaultWizardId,
                        -1,
                        targetVaultKeyId,
                        credentialsMode,
                        sourceEntitiesArgData,
                        conflictsArgData
                    ).build().toBundle()
                )
            }
            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    override fun hideKeyboard() {
        CoroutineHelper.launchInView(this) {
            // This does nothing if no view in the activity has focus. Otherwise it hides the
            // keyboard for that view and then clears its focus.
            val currentFocus = requireActivity().currentFocus
            if (currentFocus != null) {
                KeyboardUtils.hideSoftKeyboard(this@SnippetPackageEditorScreen.activity, currentFocus)
                currentFocus.clearFocus()
            }
        }
    }

    override fun requestKeyboardHide() {
        // The presenter's request is handed on to hideKeyboard, which launches its own block in
        // turn.
        CoroutineHelper.launchInView(this) {
            hideKeyboard()
        }
    }

    override fun onNameSubmitted() {
        // The whole current text is submitted. The compose Save action also reaches the presenter
        // through this method.
        CoroutineHelper.launchInView(this) { presenter.submitName(binding.nameEditText.text.toString()) }
    }

    override fun onVaultFlowConfirmed(vaultFlowData: EntryType) {
        CoroutineHelper.launchInView(this) {
            presenter.confirmVaultFlow(
                vaultFlowData,
                binding.nameEditText.text?.toString() ?: "",
                navArgs.snippetPackageToEditId
            )
        }
    }

    override fun onNameReset() {
        CoroutineHelper.launchInLifecycle(this) {
            presenter.resetName()
        }
    }

    override fun onVaultFlowSelected(vaultFlowData: EntryType) {
        CoroutineHelper.launchInLifecycle(this) {
            // The selected flow is sent with the current name, and a null text becomes an empty
            // string.
            presenter.selectVaultFlow(vaultFlowData, binding.nameEditText.text?.toString() ?: "")
        }
    }

    override fun enableNameInputField() {
        CoroutineHelper.launchInView(this) {
            binding.nameEditText.isEnabled = true
        }
    }

    override fun showNameError(error: HelpTopic?) {
        CoroutineHelper.launchInLifecycle(this) {
            // A null topic sets the layout's error to null. Otherwise the message is resolved with
            // the current context.
            binding.viewPackageTitleLayout.error = error?.getMessage(requireContext())
        }
    }

    override fun clearSelections() {
        CoroutineHelper.launchInView(this) {
            // Both sheets are cleared, and any sheet that was never created is null and skipped.
            vaultSelectorSheet?.clearSelection()
            snippetVaultSelectorSheet?.clearSelection()
        }
    }

    override fun onSnippetPackageSelected(id: Long) {
      CoroutineHelper.launchInView(this) {
        // The chosen package id goes to the shared view model instead of the presenter.
        viewModel.sendFragmentAction(PackageEditorScreenViewModel.FragmentAction.SelectPackage(id))
      }
    }

    override fun onVaultSelectionCleared() {

    }

    override fun setSelectedVault(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launchInView(this) {
            binding.vaultSelector.selectVault(vaultKeyId)
        }
    }

    override fun attachNameWatcherAsync() {
        CoroutineHelper.launchInView(this) {
            // Every call adds one more listener to the name field.
            attachNameWatcher()
        }
    }

    override fun showInfoDialog() {
        CoroutineHelper.launchInView(this) {
            // Builds the info dialog with a single OK button that closes it.
            DialogBuilderWrapper(MaterialAlertDialogBuilder(requireActivity()))
                .prepareInfoDialog()
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun attachNameWatcher() = with(binding.nameEditText) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the full field text to the presenter, with null sent as an empty
                // string.
                presenter.onNameChanged(s?.toString() ?: "")
            }
        })
    }

    private fun handleFlowResult(result: ActivityResult) {
        CoroutineHelper.launchInLifecycle(this) {
            // Only result code 1001 is passed on to the presenter, and every other code, including
            // cancellation, is ignored.
            if (result.resultCode == 1001) {
                presenter.onFlowResultOk()
            }
        }
    }

    /**
     * The raw result code from the team-vault flow is passed on without any filtering.
     */
    private fun handleVaultResult(result: ActivityResult) =
        presenter.onKeyResult(result.resultCode)
}
