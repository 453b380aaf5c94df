/*
 * Chooses the editor's navigation icon: a back arrow when back navigation is possible or the icon
 * flag is off, otherwise a close mark.
 */
package keychain

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

internal class SshKeyEditorBackIconContent(
    private val canNavigateBack: Boolean,
    private val showIcon: Boolean,
) {
    @Composable
    fun drawBackIcon() {
        // For example, canNavigateBack false with showIcon true gives Close, and every other pair
        // of values gives the arrow.
        Icon(
            imageVector = if (canNavigateBack || !showIcon)
                Icons.AutoMirrored.Filled.ArrowBack
            else Icons.Filled.Close,
            contentDescription = stringResource(R.string.content_description_back),
        )
    }
}
