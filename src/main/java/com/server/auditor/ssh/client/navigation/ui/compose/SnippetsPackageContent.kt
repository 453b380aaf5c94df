/*
 * Fills the top bar's title area. When a package name is set, it shows a package icon followed by
 * the name on one line. Otherwise it falls back to VaultsTopBarContent, which gets the vault
 * selector state and the back callback. Because content reads packageName.value, the title
 * switches whenever that state changes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import ui.compose.components.VaultsTopBarContent
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultsSelectorState

internal class SnippetsPackageContent(
    private val vaultsState: VaultsSelectorState,
    private val onBackClick: Function0<Unit>,
    private val packageName: State<String>
) {

    @Composable
    fun content() {
        // This uses the same non-empty test as NavigationBackContent and SearchIconContent, so the
        // title, icon and back action switch together.
        if (packageName.value.length > 0) {
            Row(
                modifier = Modifier.Companion.wrapContentWidth(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Spacers of 10 dp, an icon of 20 dp and another 10 dp put the name 40 dp after
                // the row's start; a 5 dp spacer trails it.
                Spacer(modifier = Modifier.Companion.width(10.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_snippet_package),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(20.dp)
                )
                Spacer(modifier = Modifier.Companion.width(10.dp))
                // Long names are cut to one line with an ellipsis rather than wrapping.
                Text(
                    text = packageName.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title
                )
                Spacer(modifier = Modifier.Companion.width(5.dp))
            }
        } else {
            VaultsTopBarContent(
                state = vaultsState,
                onBackClick = onBackClick
            )
        }
    }

    @Composable
    operator fun invoke() {
        content()
    }

}
