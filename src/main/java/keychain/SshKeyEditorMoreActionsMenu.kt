package keychain

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/**
 * The key editor's more-actions menu: copy, share or save the public key, show or hide the
 * private key, derive the public key, and delete the key. Editing actions are left out of a
 * key that can't be edited, and delete out of a key opened from a picker.
 */
@Composable
internal fun SshKeyEditorMoreActions(
    canEdit: Boolean,
    fromPicker: Boolean,
    hasPublicKey: Boolean,
    onDismissRequest: () -> Unit,
    onShare: () -> Unit,
    onEdit: () -> Unit,
    onHide: () -> Unit,
    onGenerate: () -> Unit,
    onDelete: () -> Unit,
    onCopy: () -> Unit,
    onExport: () -> Unit,
) {
    val item: @Composable (Int, () -> Unit) -> Unit = { label, action ->
        DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { onDismissRequest(); action() })
    }
    DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
        if (hasPublicKey) {
            item(R.string.ssh_key_export_copy, onCopy)
            item(R.string.ssh_key_export_share, onShare)
            item(R.string.ssh_key_export_save, onExport)
        }
        if (canEdit) {
            item(R.string.ssh_key_editor_menu_reveal, onEdit)
            item(R.string.ssh_key_editor_menu_conceal, onHide)
            if (!hasPublicKey) item(R.string.ssh_key_editor_generate_public_key, onGenerate)
            if (!fromPicker) item(R.string.ssh_key_editor_menu_delete, onDelete)
        }
    }
}
