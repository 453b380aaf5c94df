package dialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R

/** Fills a dialog builder with the app's prepared dialogs. */
class DialogBuilderWrapper(private val builder: MaterialAlertDialogBuilder) {

    /** The note on what vaults are: each item lives in one vault, personal or shared with a team. */
    fun prepareInfoDialog(): MaterialAlertDialogBuilder =
        builder.setTitle(R.string.vault_info_dialog_title).setMessage(R.string.vault_info_dialog_message)

    /** The question whether to delete the key [label] that [hosts] (models.Host) use. */
    fun setHostsMessage(label: String?, hosts: List<*>): MaterialAlertDialogBuilder {
        val names = hosts.joinToString(", ") { host ->
            (host as? com.server.auditor.ssh.client.models.Host)?.let { it.title ?: it.address }.orEmpty()
        }
        return builder.setMessage(builder.context.getString(R.string.delete_key_used_by_hosts, label.orEmpty(), names))
    }

    /** The question before several selected items are deleted. */
    fun prepare(): MaterialAlertDialogBuilder =
        builder.setTitle(R.string.delete_selected_items_title).setMessage(R.string.delete_selected_items_message)

    /** The question whether to go on with a change that removes a part of the key. */
    fun withConfirmationContent(): MaterialAlertDialogBuilder =
        builder.setTitle(R.string.ssh_key_editor_confirm_title).setMessage(R.string.ssh_key_editor_confirm_message)

    /** The question whether to remove the key's stored passphrase. */
    fun withAlternativeConfirmationContent(): MaterialAlertDialogBuilder =
        builder.setTitle(R.string.ssh_key_editor_confirm_title).setMessage(R.string.ssh_key_editor_confirm_passphrase_message)
}
