package com.server.auditor.ssh.client.presenters

import android.app.Activity
import android.text.SpannableStringBuilder
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.SnippetPackageEditorView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter
import vaultflow.EntryType

/**
 * Creates or renames a snippet package ([packageId] > 0 edits that stored package). The name must
 * not be blank; saving stores the package for the next sync, starts the sync and hands the
 * package's local id back to the screen.
 */
class SnippetPackageEditorPresenter(
    private val packageId: Long,
) : MvpPresenter<SnippetPackageEditorView>() {

    private val repositoryProvider = RepositoryProvider.getInstance()
    private val packageDbAdapter = repositoryProvider.snippetPackageDBAdapter
    private val storedPackage: SnippetPackageDBModel? =
        if (packageId > 0) packageDbAdapter.getItemByLocalId(packageId) else null

    private val originalName: String = storedPackage?.label.orEmpty()
    private var currentName: String = originalName
    private var targetVaultKeyId: VaultKeyId = storedPackage?.vaultKeyId ?: VaultKeyId.personal()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setName(SpannableStringBuilder(originalName))
        viewState.attachNameWatcherAsync()
        viewState.setSelectedVault(targetVaultKeyId)
        viewState.enableNameField()
        updateSaveState()
    }

    fun onNameChanged(name: String) {
        currentName = name
        viewState.showNameError(null)
        updateSaveState()
    }

    /** Saves the package under [name], or shows why it cannot be saved. */
    fun submitName(name: String) {
        currentName = name
        val label = name.trim()
        if (label.isEmpty()) {
            viewState.showNameError(HelpTopic.StringResource(R.string.snippet_package_name_required))
            return
        }
        val apiAdapter = ApiAdapterAbstract(packageDbAdapter)
        val savedId = if (storedPackage != null) {
            storedPackage.label = label
            storedPackage.vaultKeyId = targetVaultKeyId
            apiAdapter.putItem(storedPackage)
            storedPackage.idInDatabase
        } else {
            apiAdapter.postItem(SnippetPackageDBModel(label).apply { vaultKeyId = targetVaultKeyId })
        }
        repositoryProvider.syncServiceHelper.startFullSync()
        viewState.setHasUnsavedChanges(false)
        viewState.hideKeyboard()
        viewState.onSnippetPackageSelected(savedId)
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        viewState.sendBackAction()
    }

    fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        targetVaultKeyId = vaultKeyId
        updateSaveState()
    }

    /** A vault was picked in the selector sheet: the package goes there once the move is confirmed. */
    fun selectVaultFlow(entryType: EntryType, name: String) {
        currentName = name
        viewState.hideVaultSelector()
        viewState.showVaultSelectorForFlow(entryType)
    }

    fun confirmVaultFlow(entryType: EntryType, name: String, packageId: Long) {
        currentName = name
        targetVaultKeyId = entryType.vaultKeyId
        viewState.dismissSnippetVaultSheet()
        viewState.setSelectedVault(targetVaultKeyId)
        updateSaveState()
    }

    /** The move was not confirmed: the typed name stays, the selections are cleared. */
    fun resetName() {
        viewState.clearSelections()
        viewState.setName(SpannableStringBuilder(currentName))
    }

    /** The conflicts screen finished the move: the package now lives elsewhere, so leave. */
    fun onFlowResultOk() {
        viewState.sendBackAction()
    }

    /** The team vault setup returned; when it completed the editor is left. */
    fun onKeyResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) viewState.sendBackAction()
    }

    private fun updateSaveState() {
        val hasChanges = currentName != originalName ||
            (storedPackage != null && storedPackage.vaultKeyId != targetVaultKeyId)
        viewState.setSaveEnabled(currentName.isNotBlank())
        viewState.setHasUnsavedChanges(hasChanges)
    }
}
