/*
 * Draws the back-button icon for the identity editor's top bar from the lock and panel flags.
 */
package keychain

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

class IdentityEditorBackButton(
    val isLocked: Boolean,
    val inPanel: Boolean
) {

    @Composable
    fun drawBackButton() {
        // Locked, or not in a panel, shows an arrow; only unlocked in a panel shows a close icon.
        // The description stays "back" either way.
        Icon(
            imageVector = if (isLocked || !inPanel) Icons.AutoMirrored.Default.ArrowBack
            else Icons.Default.Close,
            contentDescription = stringResource(R.string.content_description_back)
        )
    }
}
