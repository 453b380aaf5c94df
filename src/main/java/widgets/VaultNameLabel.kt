package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The name of the vault a picker lists from; nothing when there is no name to show. */
@Composable
fun VaultNameLabel(vaultName: String?, modifier: Modifier = Modifier) {
    if (vaultName.isNullOrEmpty()) return
    Text(
        text = vaultName,
        modifier = modifier,
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.secondaryText,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
