/*
 * Draws one tappable bottom-sheet row, icon then text, with colours and type from the app theme.
 * Java callers reach it through the BottomSheetOptions class name that this annotation sets.
 */
@file:JvmName("BottomSheetOptions")

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** One choice of a bottom sheet: its icon and text in a row that runs [onClick] when tapped. */
@Composable
fun optionItem(icon: Painter, modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The click handler comes before the padding in the modifier chain, so the whole full-width
    // row takes taps, padding included.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no content description, accessibility services read only the text beside the icon.
        Icon(painter = icon, contentDescription = null, tint = AppTheme.colors.icon)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = text, style = AppTheme.typography.body, color = AppTheme.colors.text)
    }
}
