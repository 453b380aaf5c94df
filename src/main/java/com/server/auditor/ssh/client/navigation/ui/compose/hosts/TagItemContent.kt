/*
 * Renders the action menu for a tag as a column of two full-width rows, Edit and Remove. Each row
 * has a 16dp icon, a 10dp gap and a label, and calls onEdit or onRemove when it is tapped.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

internal class TagItemContent(
    private val onEdit: () -> Unit,
    private val onRemove: () -> Unit
) {
    @Composable
    fun invoke() {
        // The column adds 10dp above and below, and spacedBy puts another 10dp between the rows,
        // on top of each row's own 10dp vertical padding.
        Column(
            Modifier
                .wrapContentHeight()
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // clickable comes before fillMaxWidth and padding, so the touch target and ripple
            // cover the whole width, including the 20dp and 10dp padding, not just the icon and
            // label.
            Row(
                Modifier
                    .clickable(onClick = onEdit)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative; the Text label beside it names the action.
                Icon(
                    Icons.Default.Edit,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.colors.iconColor
                )
                Spacer(modifier = Modifier.width(10.dp))
                // fillMaxWidth makes the text take the rest of the row after the icon and spacer.
                Text(
                    stringResource(R.string.edit_tag),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textColor,
                    style = AppTheme.typography.body
                )
            }
            // Same layout as the edit row, differing only in icon, label and callback.
            Row(
                Modifier
                    .clickable(onClick = onRemove)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.colors.iconColor
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    stringResource(R.string.remove),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textColor,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
