package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vaultflow.EntryType

/**
 * The sheet that confirms a move to another vault and how credentials go with it. In its conflict
 * variant ([isConflict]) it also offers to share the credentials as a multikey. The choice goes to
 * [listener]; closing it without a choice reports that too. A sheet restored without its listener
 * (the device rotated or the process was recreated) closes at once.
 */
class SnippetVaultSelectorSheet(
    private val listener: SnippetEditorListener?,
    private val entryType: EntryType?,
    private val isConflict: Boolean,
) : BottomSheetDialogFragment() {

    constructor() : this(null, null, false)

    private var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (listener == null || entryType == null) return list
        val modes = if (isConflict) listOf("default", "multikey") else listOf(entryType.credentialsMode)
        for (mode in modes) {
            list.addView(TextView(context).apply {
                text = mode
                setOnClickListener {
                    confirmed = true
                    listener.onVaultChosen(entryType.copy(credentialsMode = mode))
                }
            })
        }
        return list
    }

    override fun onDestroyView() {
        if (!confirmed) listener?.onNoopCallback()
        super.onDestroyView()
    }

    fun clearSelection() {
        confirmed = false
    }

    /** Closes the sheet once the move it confirmed is done. */
    fun dismissSheet() {
        confirmed = true
        if (isAdded) dismissAllowingStateLoss()
    }
}
