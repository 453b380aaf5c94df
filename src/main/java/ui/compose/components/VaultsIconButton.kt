package ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * The tab bar's vaults button without its title (the bar's wide layout): the vaults icon on a
 * 30 dp square, tinted [color] (the selected terminal's background) or the theme's content colour.
 */
@Composable
@JvmName("VaultsIconButton")
fun VaultsIconButton(color: Color?, onClick: () -> Unit = {}) {
    val tint = color ?: AppTheme.colors.contentColor
    Surface(
        onClick = onClick,
        modifier = Modifier.size(30.dp),
        shape = RoundedCornerShape(10.dp),
        color = tint.copy(alpha = 0.1f),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_one_vault_new),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
    }
}
