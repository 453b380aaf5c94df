package keychain

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/**
 * The biometric key editor's more-actions menu. Editing actions are left out of a key that
 * can't be edited, delete out of a key opened from a picker, and the key's copy/export out of a
 * key without a public key.
 */
@Composable
internal fun KeyEditorMoreMenu(
    canEdit: Boolean,
    fromPicker: Boolean,
    hasPublicKey: Boolean,
    onDismissRequest: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit,
    onSwitchClick: () -> Unit,
    onExportClick: () -> Unit,
    onGenerateClick: () -> Unit,
    onNewClick: () -> Unit,
) {
    val item: @Composable (Int, () -> Unit) -> Unit = { label, action ->
        DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { onDismissRequest(); action() })
    }
    DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
        if (hasPublicKey) {
            item(R.string.ssh_key_export_copy, onCopyClick)
            item(R.string.ssh_key_export_share, onSwitchClick)
            item(R.string.ssh_key_export_save, onExportClick)
        }
        if (canEdit) {
            item(R.string.ssh_key_editor_menu_reveal, onEditClick)
            item(R.string.ssh_key_editor_menu_conceal, onNewClick)
            if (!hasPublicKey) item(R.string.ssh_key_editor_generate_public_key, onGenerateClick)
            if (!fromPicker) item(R.string.ssh_key_editor_menu_delete, onDeleteClick)
        }
    }
}
