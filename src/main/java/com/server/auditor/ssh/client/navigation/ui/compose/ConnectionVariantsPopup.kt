/*
 * Shows a fixed-width popup of three tappable text rows, each reporting a fixed string to the
 * caller's onSelected. Dismissal goes through onDismiss.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * The plus button's menu of new connections: a terminal, a serial or an SFTP connection. The
 * picked variant goes to [onSelected] as "terminal", "serial" or "sftp" (NewConnectionRequest's
 * kinds); a tap outside dismisses.
 */
object ConnectionVariantsPopup {
    @JvmStatic
    @Composable
    fun show(onSelected: (String) -> Unit, onDismiss: () -> Unit = {}) {
        // focusable = true lets the popup take focus, so back presses and outside taps reach
        // onDismissRequest. With the default no-op onDismiss, the popup stays until the caller
        // stops composing it.
        Popup(onDismissRequest = onDismiss, properties = PopupProperties(focusable = true)) {
            Surface(
                modifier = Modifier.width(220.dp),
                shape = RoundedCornerShape(12.dp),
                color = AppTheme.colors.popupBackground,
            ) {
                Column {
                    // Picking a row only calls onSelected and does not dismiss, so the caller must
                    // remove the popup itself.
                    Variant(stringResource(R.string.new_terminal_connection)) { onSelected("terminal") }
                    Variant(stringResource(R.string.serial_connection_title)) { onSelected("serial") }
                    Variant(stringResource(R.string.new_sftp_connection)) { onSelected("sftp") }
                }
            }
        }
    }

    @Composable
    private fun Variant(text: String, onClick: () -> Unit) {
        // clickable comes before padding in the chain, so the tap area includes the 16 by 12 dp
        // padding.
        Text(
            text = text,
            modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppTheme.colors.foreground,
            style = AppTheme.typography.body,
        )
    }
}
