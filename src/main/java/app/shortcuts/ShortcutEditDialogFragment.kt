/*
 * Lets the user build a group of exactly four keys as a shortcut. Taps in the key grid append to
 * selectedKeys and fill the four edit slots in order. Backspace clears the last slot. Save stores
 * the group through the shortcuts adapter and signals the activity-scoped view model. The save
 * button stays dimmed until the group is complete. onViewCreated wires the slots, listeners and
 * grid decorator, and it must run before any tap; onDestroyView detaches the decorator.
 */
package app.shortcuts

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel
import com.server.auditor.ssh.client.fragments.shortcuts.CreateShortcutsViewModel
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyViewStyler
import binding.ShortcutEditBinding
import app.di.RepositoryProvider
import recycler.RecyclerDecorator

class ShortcutEditDialogFragment : DialogFragment() {

    companion object {
        private const val MAX_KEYS = 4
    }

    /**
     * Keys chosen so far, in tap order; index i is always shown in editKeys[i], so the list and
     * the slots stay in step.
     */
    private val selectedKeys = ArrayList<String>(MAX_KEYS)
    private val shortcutsAdapter = RepositoryProvider.getInstance().shortcutsTrainDBAdapter
    private var binding: ShortcutEditBinding? = null

    private lateinit var gridLayoutManagerComponent: RecyclerDecorator
    private lateinit var keysRecyclerAdapter: ShortcutKeysAdapter
    private lateinit var editKeys: Array<KeyTextView>
    private lateinit var createShortcutsViewModel: CreateShortcutsViewModel
    private var toast: Toast? = null

    /**
     * On tablets the fragment is closed as a dialog; otherwise the parent fragment manager's back
     * stack is popped.
     */
    private fun dismissDialog() {
        if (resources.getBoolean(R.bool.isTablet)) {
            this.dismiss()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * True only when exactly four keys are chosen and none is null or empty; both saving and the
     * save button's alpha depend on it.
     */
    private fun isGroupComplete(): Boolean {
        if (selectedKeys.size != MAX_KEYS) {
            return false
        }
        for (key in selectedKeys) {
            if (TextUtils.isEmpty(key)) {
                return false
            }
        }
        return true
    }

    private fun getBinding(): ShortcutEditBinding {
        return binding ?: throw IllegalStateException()
    }

    private fun setupKeysRecycler() {
        keysRecyclerAdapter = ShortcutKeysAdapter { key ->
            addCommandToGroup(key)
        }
        keysRecyclerAdapter.reloadKeys()
        val recyclerKeys = getBinding().recyclerKeys
        recyclerKeys.adapter = keysRecyclerAdapter
    }

    private fun addCommandToGroup(command: String) {
        // Cancels any earlier toast so repeated taps don't queue messages.
        toast?.cancel()
        if (!selectedKeys.contains(command)) {
            // When four keys are already chosen, the tap is ignored without a message.
            if (selectedKeys.size < MAX_KEYS) {
                selectedKeys.add(command)
                // The new key lands in the slot matching its position: a second key makes size 2,
                // so it goes into editKeys[1].
                KeyViewStyler.reset(editKeys[selectedKeys.size - 1])
                KeyViewStyler.bind("Non Terminal Light", editKeys[selectedKeys.size - 1], command, selectedKeys.size)
            }
        } else {
            toast = Toast.makeText(activity, R.string.shortcut_already_in_group, Toast.LENGTH_SHORT)
            toast?.show()
        }
        updateSaveButtonAlpha()
    }

    private fun removeLastKey(view: View) {
        if (selectedKeys.size > 0) {
            // The slot is cleared before the removal because its index comes from the current
            // size; with three keys, editKeys[2] is blanked and then the third key is dropped.
            KeyViewStyler.reset(editKeys[selectedKeys.size - 1])
            KeyViewStyler.bind("Non Terminal Light", editKeys[selectedKeys.size - 1], "", selectedKeys.size)
            selectedKeys.removeAt(selectedKeys.size - 1)
            updateSaveButtonAlpha()
        }
    }

    private fun onCancelClicked(view: View) {
        dismissDialog()
    }

    private fun onSaveClicked(view: View) {
        // The dialog closes only when the group was stored; an incomplete group keeps it open and
        // shows an error toast.
        if (saveShortcut()) {
            dismissDialog()
        } else {
            Toast.makeText(context, R.string.shortcuts_edit_empty_error_toast,
                    Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveShortcut(): Boolean {
        if (!isGroupComplete()) {
            return false
        }
        // The new group's order is 100 below the adapter's minOrder, e.g. a minOrder of 0.0 gives
        // -100.0.
        val order = shortcutsAdapter.minOrder - 100.0
        val shortcutsTrainDBModel = ShortcutsTrainDBModel(selectedKeys.toTypedArray(), order)
        shortcutsAdapter.add(shortcutsTrainDBModel)
        // postValue tells observers of the activity-scoped view model that a shortcut was created.
        createShortcutsViewModel.shortcutsCreate.postValue(true)
        return true
    }

    /**
     * Full opacity marks a complete group and half opacity marks an incomplete one; the button
     * still takes clicks either way, and saving an incomplete group shows the error toast.
     */
    private fun updateSaveButtonAlpha() {
        if (isGroupComplete()) {
            getBinding().saveButton.alpha = 1f
        } else {
            getBinding().saveButton.alpha = .5f
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShortcutEditBinding.inflate(layoutInflater, container, false)
        val view = getBinding().root
        view.fitsSystemWindows = !resources.getBoolean(R.bool.isTablet)
        return view
    }

    override fun onDestroyView() {
        gridLayoutManagerComponent.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the key list each time the screen resumes, so a change to the extra-keys
        // setting shows up.
        keysRecyclerAdapter.reloadKeys()
        keysRecyclerAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Stretches the window to fill the screen on a transparent background, then insets
                // the content by the padding dimensions, using a separate value for the top.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val padding = resources.getDimension(R.dimen.create_shortcut_dialog_paddings).toInt()
                val paddingTop = resources.getDimension(R.dimen.create_shortcut_dialog_padding_top).toInt()
                window.decorView.setPadding(padding, paddingTop, padding, padding)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            // Scoped to the activity, so other fragments of the same activity get the same view
            // model instance.
            createShortcutsViewModel = ViewModelProvider(activity).get(CreateShortcutsViewModel::class.java)
        }

        setupKeysRecycler()

        // The four slots are collected in order so editKeys[i] shows selectedKeys[i]; this has to
        // happen before any tap reaches addCommandToGroup.
        editKeys = arrayOf(
                getBinding().editKey1,
                getBinding().editKey2,
                getBinding().editKey3,
                getBinding().editKey4
        )
        for (editKey in editKeys) {
            editKey.setState(KeyTextView.State.Initial)
        }

        val keyBackspace: TextView = view.findViewById(R.id.key_backspace)!!
        KeyViewStyler.setIcon(keyBackspace, R.drawable.ic_backspace)
        keyBackspace.setOnClickListener { removeLastKey(it) }

        val cancelBtn: View? = view.findViewById(R.id.cancel)
        cancelBtn?.setOnClickListener { onCancelClicked(it) }

        getBinding().saveButton.setOnClickListener { onSaveClicked(it) }

        updateSaveButtonAlpha()

        gridLayoutManagerComponent = RecyclerDecorator()
        gridLayoutManagerComponent.attach(getActivity(), getBinding().recyclerKeys,
                requireActivity().resources.getDimensionPixelSize(R.dimen.key_column_width))
    }
}
