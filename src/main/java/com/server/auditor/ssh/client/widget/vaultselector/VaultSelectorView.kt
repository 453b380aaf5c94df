package com.server.auditor.ssh.client.widget.vaultselector

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import db.models.VaultDbModel
import kotlinx.coroutines.launch
import storage.VaultRepository
import vaultflow.EntryType

/**
 * The editors' vault field: shows the vault an entity goes to and, when it was initialized with a
 * callback, lets the user pick another one: a [VaultSelectionListener] opens its selector sheet on
 * a tap; any other callback gets the repository's vaults in a menu, and each pick is reported to it
 * with whether that vault is locked.
 */
class VaultSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Told about every vault the user selects. */
    interface Callback {
        fun onCurrentVaultChanged(isVaultLocked: Boolean, currentVaultKeyId: VaultKeyId)
    }

    /**
     * A screen whose vault field opens the vault selector sheet: a tap on the field is reported
     * with [onVaultSelectorClicked], and the closed sheet with [onSheetDismissed].
     */
    interface VaultSelectionListener : Callback {
        override fun onCurrentVaultChanged(isVaultLocked: Boolean, currentVaultKeyId: VaultKeyId) {}

        /** A listener that doesn't take the tap leaves it to the field, which shows its vaults menu. */
        fun onVaultSelectorClicked(): Unit = throw VaultMenuRequest()

        fun onSheetDismissed() {}

        /** The selector's offer to set up a team vault for the entity was taken. */
        fun onMoveToTeamVaultClicked() {}

        /** The screen should hide the soft keyboard (the selector is about to open). */
        fun onHideKeyboardRequested() {}
    }

    interface IVaultSelectionListener : Callback

    private var repository: VaultRepository? = null
    private var callback: Callback? = null
    private var vaults: List<VaultDbModel> = emptyList()
    /** The vaults the entity may go to, as bindVaults was given them: the only ones the menu offers. */
    private var offered: List<VaultKeyId>? = null
    var selectedVaultKeyId: VaultKeyId? = null
        private set

    /** The vault the field shows (the personal vault before one is set). */
    val currentVaultKeyId: VaultKeyId
        get() = selectedVaultKeyId ?: VaultKeyId.personal()

    fun initialize(repository: VaultRepository?, callback: Callback?) {
        this.repository = repository
        this.callback = callback
        // A screen that opens the vault selector sheet itself is told about the tap; other
        // callbacks get the vaults to pick from here.
        setOnClickListener(
            when (callback) {
                null -> null
                is VaultSelectionListener -> { _ -> onSelectorClicked(callback) }
                else -> { _ -> showVaults() }
            }
        )
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            vaults = repository?.getAllVaults().orEmpty()
            selectedVaultKeyId?.let { showTitle(it) }
        }
    }

    /**
     * Shows the vaults the entity may go to; a tap on the field asks [listener] to open the
     * vault selector sheet.
     */
    fun bindVaults(vaults: List<EntryType>, listener: VaultSelectionListener) {
        isEnabled = vaults.isNotEmpty()
        offered = vaults.map { it.vaultKeyId }
        callback = listener
        setOnClickListener { onSelectorClicked(listener) }
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            this@VaultSelectorView.vaults = VaultRepository.getInstance().getAllVaults()
            selectedVaultKeyId?.let { showTitle(it) }
        }
    }

    /** Shows the vault as selected. */
    fun showSelectedVault(vaultKeyId: VaultKeyId) {
        displayVault(vaultKeyId)
    }

    /** Selects the vault (as the screen sets it; only the user's picks are reported). */
    fun selectVault(vaultKeyId: VaultKeyId) {
        displayVault(vaultKeyId)
    }

    /** Shows the vault as selected and keeps the user from choosing another one. */
    fun lockVault(vaultKeyId: VaultKeyId) {
        displayVault(vaultKeyId)
        setOnClickListener(null)
        isEnabled = false
    }

    /** Shows the vault as selected. */
    fun displayVault(vaultKeyId: VaultKeyId) {
        selectedVaultKeyId = vaultKeyId
        showTitle(vaultKeyId)
    }

    private fun showTitle(vaultKeyId: VaultKeyId) {
        text = vaults.firstOrNull { it.vaultKeyId == vaultKeyId }?.name ?: ""
    }

    internal class VaultMenuRequest : RuntimeException()

    private fun onSelectorClicked(listener: VaultSelectionListener) {
        try { listener.onVaultSelectorClicked() } catch (_: VaultMenuRequest) { showVaults() }
    }

    private fun showVaults() {
        val popup = PopupMenu(context, this)
        vaults.forEachIndexed { index, vault ->
            if (offered?.contains(vault.vaultKeyId) != false) popup.menu.add(0, index, index, vault.name)
        }
        popup.setOnMenuItemClickListener { item ->
            val vaultKeyId = vaults[item.itemId].vaultKeyId
            selectVault(vaultKeyId)
            callback?.onCurrentVaultChanged(VaultUtils.isVaultLocked(vaultKeyId), vaultKeyId)
            true
        }
        popup.show()
    }
}
