/*
 * Draws the top bar's overflow icon and, while the menu is open, the more-actions menu, forwarding
 * each flag and callback unchanged to SshKeyEditorMoreActions.
 */
package keychain

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class SaveActionContent(
    private val showActions: Boolean,
    private val canEdit: Boolean,
    private val fromPicker: Boolean,
    private val hasPublicKey: Boolean,
    private val onDismissMore: () -> Unit,
    private val onShare: () -> Unit,
    private val onEdit: () -> Unit,
    private val onHide: () -> Unit,
    private val onGenerate: () -> Unit,
    private val onDelete: () -> Unit,
    private val onCopy: () -> Unit,
    private val onExport: () -> Unit,
) {
    @Composable
    fun drawSaveAction() {
        // The overflow icon opens the
        // more-actions menu.
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "More actions",
        )
        // The menu is composed only while showActions is true. In the editor screen that value is
        // the showMoreMenu state, which onDismissMore asks the view model to set to false.
        if (showActions) {
            SshKeyEditorMoreActions(
                canEdit = canEdit,
                fromPicker = fromPicker,
                hasPublicKey = hasPublicKey,
                onDismissRequest = onDismissMore,
                onShare = onShare,
                onEdit = onEdit,
                onHide = onHide,
                onGenerate = onGenerate,
                onDelete = onDelete,
                onCopy = onCopy,
                onExport = onExport,
            )
        }
    }
}
