package dialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R

/** Fills a dialog builder with the app's prepared dialogs. */
class DialogBuilderWrapper(private val builder: MaterialAlertDialogBuilder) {

    /** The note on what vaults are: each item lives in one vault, personal or shared with a team. */
    fun prepareInfoDialog(): MaterialAlertDialogBuilder =
        builder.setTitle(R.string.vault_info_dialog_title).setMessage(R.string.vault_info_dialog_message)
}
