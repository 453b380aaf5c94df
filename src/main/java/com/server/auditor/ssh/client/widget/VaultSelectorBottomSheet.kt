package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.vaults.ui.VaultRepositories
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/**
 * The sheet that lists the vaults to move or copy entities to. Picking a vault reports it, with
 * the action the sheet was opened for, to [listener]; closing it reports no choice. A sheet restored
 * without its listener (the device rotated or the process was recreated) closes at once.
 */
class VaultSelectorBottomSheet(
    private val args: HostSelectorItem?,
    private val showShareButton: Boolean = false,
    private val listener: VaultSelectorCallback?,
) : BottomSheetDialogFragment() {

    constructor(args: HostSelectorItem, listener: VaultSelectorCallback) : this(args, false, listener)

    constructor() : this(null, false, null)

    private var vaultList: LinearLayout? = null
    private var chosen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        vaultList = list
        if (args == null || listener == null) return list
        if (showShareButton) {
            list.addView(TextView(inflater.context).apply {
                text = "Share"
                setOnClickListener { listener.onShareClick() }
            })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            for (vault in VaultRepositories.fetchVaults()) {
                list.addView(TextView(inflater.context).apply {
                    text = vault.name
                    isSelected = vault.vaultKeyId == args.selectedVaultKeyId
                    setOnClickListener {
                        chosen = true
                        listener.onVaultSelected(EntryType(vault.vaultKeyId, args.action, "default"))
                    }
                })
            }
        }
        return list
    }

    override fun onDestroyView() {
        if (!chosen) listener?.onVaultSelectionCleared()
        vaultList = null
        super.onDestroyView()
    }

    /** Shows no vault as picked. */
    fun clearSelection() {
        chosen = false
        vaultList?.let { list -> for (i in 0 until list.childCount) list.getChildAt(i).isSelected = false }
    }

    /** The vaults changed while the sheet is open: it lists them again. */
    fun onVaultsUpdated() {
        val list = vaultList ?: return
        list.removeAllViews()
        if (!isAdded) return
        val wasChosen = chosen
        chosen = true
        parentFragmentManager.beginTransaction().detach(this).commitNowAllowingStateLoss()
        chosen = wasChosen
        parentFragmentManager.beginTransaction().attach(this).commitNowAllowingStateLoss()
    }

    /** Closes the sheet once the move or copy it was opened for is done. */
    fun dismissSheet() {
        chosen = true
        if (isAdded) dismissAllowingStateLoss()
    }
}
