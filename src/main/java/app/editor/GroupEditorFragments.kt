package app.editor

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.RepositoryProvider
import app.groups.moveGroupToParent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The form of the group editor shown inside ComposeGroupEditorScreen: the group's name. It
 * applies what the screen sends through the active [BaseEditorFragmentViewModel] (save, a chosen
 * parent group) and, once the group is stored, asks the screen to close.
 */
abstract class GroupEditorFragment : Fragment() {

    protected lateinit var titleField: EditText

    /** The parent group (null: the top level). */
    protected var parentGroupId: Long? = null

    private var isSaving = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            titleField = EditText(context).apply {
                id = R.id.group_editor_title
                hint = getString(R.string.group_editor_title_hint)
                inputType = InputType.TYPE_CLASS_TEXT
            }
            addView(titleField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            fillForm()
        }
        val model = BaseEditorFragmentViewModel.activeInstance ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.composeActions.collect { action ->
                    when (action) {
                        ComposeAction.Save -> save(model)
                        is ComposeAction.ParentGroupSelected -> onParentSelected(action.groupId)
                        else -> {}
                    }
                }
            }
        }
    }

    protected abstract fun fillForm()

    /** The group to write the form into: the edited one, or a new one. */
    protected abstract fun targetGroup(): GroupDBModel

    /** A group is never its own parent: picking the edited group itself keeps the old parent. */
    protected open fun onParentSelected(groupId: Long?) {
        parentGroupId = groupId
    }

    private fun save(model: BaseEditorFragmentViewModel) {
        if (isSaving) return
        val title = titleField.text.toString().trim()
        if (title.isEmpty()) {
            titleField.error = getString(R.string.group_editor_title_required)
            return
        }
        val group = targetGroup()
        group.title = title
        isSaving = true
        val parentId = parentGroupId
        if (group.idInDatabase > 0 && parentId != null) {
            // A stored group moved under one of its own subgroups first hands its children to its
            // old parent, so no cycle is made (GroupHierarchyKt).
            val groups = RepositoryProvider.getInstance().groupDBAdapter
            group.parentGroupDBModel = groups.getItemByLocalId(parentId)
            moveGroupToParent(groups, group) { store(model, group) }
        } else {
            group.parentGroupId = parentId
            store(model, group)
        }
    }

    private fun store(model: BaseEditorFragmentViewModel, group: GroupDBModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val repositories = RepositoryProvider.getInstance()
                    val adapter = repositories.groupDBAdapter
                    if (group.idInDatabase > 0) {
                        adapter.editByLocalId(group.idInDatabase, group)
                    } else {
                        group.idInDatabase = adapter.add(group)
                    }
                    repositories.syncServiceHelper.startFullSync()
                }
                model.sendFragmentAction(FragmentAction.Close)
            } catch (t: Throwable) {
                Logger.i(t)
            } finally {
                isSaving = false
            }
        }
    }
}

/**
 * A new group: the arguments may hold its parent ("group_id") with the parent's vault key
 * ("parent_group_vault_key_id"), which the new group takes.
 */
class GeneratedKeyEditorFragment : GroupEditorFragment() {

    override fun fillForm() {
        val arguments = arguments ?: return
        if (arguments.containsKey("group_id")) {
            parentGroupId = arguments.getLong("group_id")
        }
    }

    override fun targetGroup(): GroupDBModel = GroupDBModel(null).apply {
        vaultKeyId = arguments?.let {
            BundleCompat.getParcelable(it, "parent_group_vault_key_id", VaultKeyId::class.java)
        } ?: VaultKeyId.createDefault()
    }
}

/** A stored group, by its local id ("edit_group_model_id"). */
class ImportedKeyEditorFragment : GroupEditorFragment() {

    private val group: GroupDBModel? by lazy {
        arguments?.takeIf { it.containsKey("edit_group_model_id") }?.let {
            RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(it.getLong("edit_group_model_id"))
        }
    }

    override fun fillForm() {
        val group = group ?: return
        titleField.setText(group.title.orEmpty())
        parentGroupId = group.parentGroupId
    }

    override fun onParentSelected(groupId: Long?) {
        if (groupId == null || groupId != group?.idInDatabase) {
            super.onParentSelected(groupId)
        }
    }

    override fun targetGroup(): GroupDBModel = group ?: GroupDBModel(null)
}
